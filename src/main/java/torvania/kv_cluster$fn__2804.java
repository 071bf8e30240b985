package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.fressian.handlers.WriteHandler;
import torvania.clusterfs.ClusterFS;
import torvania.fulltext.Root;

/**
 * The value of write-handlers: torvania.index's common-write-handlers (the project's values and the
 * index nodes), the log tree node ClusterFS under tag "clusterfs" (level, entries) and the fulltext root node
 * torvania.fulltext.Root under tag "fulltext-root" (files {file-name segid}, t).
 */
public final class kv_cluster$fn__2804 extends AFunction {
	static final Var MERGE = RT.var("clojure.core", "merge"), INDEX = RT.var("torvania.index", "common-write-handlers");

	public Object invoke() {
		WriteHandler cfs = (w, o) -> {
			// The 2 is the field count. It must match the two writes below and the reader's two
			// reads, in the same order.
			w.writeTag("clusterfs", 2);
			w.writeInt(((ClusterFS) o).level);
			w.writeObject(((ClusterFS) o).entries);
		};
		WriteHandler ft = (w, o) -> {
			w.writeTag("fulltext-root", 2);
			// Root writes files before t, while ClusterFS writes its int first; each reader must
			// follow its writer's order.
			w.writeObject(((Root) o).files);
			w.writeInt(((Root) o).t);
		};
		// In merge the later map wins, so these two entries replace whatever common-write-handlers
		// holds for these classes.
		return ((IFn) MERGE.getRawRoot()).invoke(INDEX.getRawRoot(), RT.map(ClusterFS.class, RT.map("clusterfs", cfs),
				Root.class, RT.map("fulltext-root", ft)));
	}
}
