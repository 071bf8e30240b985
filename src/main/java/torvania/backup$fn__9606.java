package torvania;

import clojure.lang.*;
import torvania.clusterfs.ClusterFS;

/** child-node-ids of a log tree node (ClusterFS): the :id of each of its entries {:t :id :count}. */
public final class backup$fn__9606 extends AFunction {
    static Object ids(ClusterFS n) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // Entry order is kept; create-backup-job's lastT takes the last entry as the newest.
        for (ISeq s = RT.seq(n.entries); s != null; s = s.next()) out = out.conj(RT.get(s.first(), Keyword.intern("id")));
        return out.persistent();
    }

    public Object invoke(Object node) {
        return ids((ClusterFS) node);
    }
}
