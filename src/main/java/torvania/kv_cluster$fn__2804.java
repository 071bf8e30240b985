package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.fressian.handlers.WriteHandler;
import torvania.clusterfs.ClusterFS;

/**
 * The value of write-handlers: torvania.index's common-write-handlers (the project's values and the
 * index nodes) and the log tree node ClusterFS under tag "clusterfs" (level, entries).
 */
public final class kv_cluster$fn__2804 extends AFunction {
	static final Var MERGE = RT.var("clojure.core", "merge"), INDEX = RT.var("torvania.index", "common-write-handlers");

	public Object invoke() {
		WriteHandler cfs = (w, o) -> {
			w.writeTag("clusterfs", 2);
			w.writeInt(((ClusterFS) o).level);
			w.writeObject(((ClusterFS) o).entries);
		};
		return ((IFn) MERGE.getRawRoot()).invoke(INDEX.getRawRoot(), RT.map(ClusterFS.class, RT.map("clusterfs", cfs)));
	}
}
