package torvania;

import clojure.lang.*;

/**
 * (adopt-cluster-cryptf storage kv-cluster): storage encrypting with the cryptf of the cluster (its :cryptf, set for
 * a cluster whose values are encrypted), or storage itself when the cluster has none.
 */
public final class backup_ext$adopt_cluster_cryptf extends AFunction {
    static final Var CRYPTF_STORAGE = RT.var("torvania.backup-ext", "cryptf-storage");

    public Object invoke(Object storage, Object kvCluster) {
        // A nil or absent :cryptf leaves storage unwrapped, so a cluster without encryption reads
        // and writes plain values.
        Object cryptf = RT.get(kvCluster, Keyword.intern("cryptf"));
        return cryptf == null ? storage : ((IFn) CRYPTF_STORAGE.getRawRoot()).invoke(storage, cryptf);
    }
}
