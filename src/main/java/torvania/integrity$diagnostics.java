package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.util.Map;

/** (diagnostics uri): peer-diagnostics, storage-diagnostics and db-diagnostics of uri, each printed; returns {:peer :storage :db}. */
public final class integrity$diagnostics extends AFunction {
	public Object invoke(Object uri) {
		// The three run in this order, so peer output prints before storage output and db output.
		return RT.map(kw("peer"), callOwn("peer-diagnostics"), kw("storage"), callOwn("storage-diagnostics", uri), DB, callOwn("db-diagnostics", uri));
	}

	/** Prints title, then each entry of m but items on a line, then each of m's items on a line. Returns m. */
	static Object section(String title, IPersistentMap m, Keyword items) {
		say(title + "\n");
		for (Object o : m) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
			// Entries print in m's own order, which array maps and amap keep as given.
			if (!e.getKey().equals(items)) say("  " + show(e.getKey()) + " " + show(e.getValue()) + "\n");
		}
		// Nil or empty items print no item lines; a nil items key skips no entry above.
		for (Object i : RT.seq(m.valAt(items)) == null ? java.util.List.of() : (Iterable<?>) m.valAt(items)) say("    " + show(i) + "\n");
		return m;
	}
}
