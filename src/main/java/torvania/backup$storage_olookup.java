package torvania;

import clojure.lang.*;
import torvania.kv_cluster.KVCluster;

/**
 * (storage-olookup storage backup-version): a lookup of segment id -> the decoded node the backup holds for it
 * (the key of its version's layout, the cluster's codec).
 */
public final class backup$storage_olookup extends AFunction {
    static final Var FN_LOOKUP = RT.var("torvania.cache", "fn->lookup"), GET = RT.var("torvania.cache", "get-from-cache"),
            UNCACHED = RT.var("torvania.backup", "uncached-storage-lookup");

    public Object invoke(Object storage, Object version) {
        IFn key = backup$backup_k_factory.of(RT.longCast(version));
        // Bytes are read from storage uncached. fn->lookup wraps the decoding fn below.
        Object raw = ((IFn) UNCACHED.getRawRoot()).invoke(storage);
        return ((IFn) FN_LOOKUP.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object id) {
                // The segment id is mapped to its backup key, the bytes are fetched, and they are
                // decoded with the cluster codec.
                return KVCluster.decode(((IFn) GET.getRawRoot()).invoke(raw, key.invoke(id), null));
            }
        });
    }
}
