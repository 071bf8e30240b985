package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import org.fressian.handlers.ReadHandler;
import torvania.clusterfs.ClusterFS;
import torvania.fulltext.Root;

/**
 * The value of read-handlers, what a cluster's olookup decodes with: torvania.index's
 * index-read-handlers, "clusterfs" and "fulltext-root" (a torvania.fulltext.Root node, no index opened).
 * A namespace storing values of its own types in a cluster adds its tags with
 * (alter-var-root #'read-handlers merge {...}).
 */
public final class kv_cluster$fn__2810 extends AFunction {
	static final Var MERGE = RT.var("clojure.core", "merge"), INDEX = RT.var("torvania.index", "index-read-handlers");

	public Object invoke() {
		// Reads level, then entries, the order the "clusterfs" write handler uses.
		ReadHandler cfs = (r, tag, n) -> new ClusterFS(r.readInt(), (IPersistentVector) r.readObject());
		// Reads files, then t, matching the writer; the third Root field starts null.
		ReadHandler ft = (r, tag, n) -> new Root((IPersistentMap) r.readObject(), r.readInt(), null);
		// In merge the later map wins, so these two tags override any index read handler under the
		// same tag.
		return ((IFn) MERGE.getRawRoot()).invoke(INDEX.getRawRoot(), RT.map("clusterfs", cfs, "fulltext-root", ft));
	}
}
