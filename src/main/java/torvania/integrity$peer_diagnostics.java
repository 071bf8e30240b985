/*
 * Collects facts about the running process and prints them as one section: the loaded torvania
 * namespaces and the local database names, each sorted by a TreeSet, memory figures from Runtime,
 * and the size of the peer's Guava connection cache.
 */
package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import com.google.common.cache.Cache;
import java.util.TreeSet;

/** (peer-diagnostics): this process as a peer, printed and returned: JVM, memory, Clojure, the torvania namespaces loaded, the local databases, the connections cached. */
public final class integrity$peer_diagnostics extends AFunction {
	public Object invoke() {
		Runtime rt = Runtime.getRuntime();
		TreeSet<String> nss = new TreeSet<>(), local = new TreeSet<>();
		// The var holds a ref, so two derefs reach the set of lib symbols.
		for (ISeq s = RT.seq(((IDeref) RT.var("clojure.core", "*loaded-libs*").deref()).deref()); s != null; s = s.next())
			if (s.first().toString().startsWith("torvania.")) nss.add(s.first().toString());
		for (ISeq s = RT.keys(((IDeref) RT.var("torvania.peer", "local-dbs").getRawRoot()).deref()); s != null; s = s.next())
			local.add(String.valueOf(s.first()));
		// Shifting right by 20 gives whole mebibytes, rounded down: 3221225472 bytes gives 3072.
		// With a null items key, section prints every entry.
		return integrity$diagnostics.section("Peer", amap(kw("java"), System.getProperty("java.version") + " " + System.getProperty("java.vm.name"),
				kw("processors"), (long) rt.availableProcessors(), kw("memory-mb"), RT.map(kw("max"), rt.maxMemory() >> 20, kw("total"),
						rt.totalMemory() >> 20, kw("free"), rt.freeMemory() >> 20), kw("clojure"), callVar(RT.var("clojure.core", "clojure-version")),
				kw("namespaces"), PersistentVector.create(nss), kw("local-databases"), PersistentVector.create(local), kw("connections"),
				((Cache<?, ?>) RT.var("torvania.peer", "connection-cache").getRawRoot()).size()), null);
	}
}
