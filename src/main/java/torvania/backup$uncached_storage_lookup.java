package torvania;

import clojure.lang.*;
import torvania.backup.Storage;

/** (uncached-storage-lookup storage): a lookup (torvania.cache) of key -> the bytes stored under it, read from storage each time. */
public final class backup$uncached_storage_lookup extends AFunction {
    static final Var FN_LOOKUP = RT.var("torvania.cache", "fn->lookup");

    public Object invoke(Object storage) {
        return ((IFn) FN_LOOKUP.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object k) {
                Object r = ((Storage) storage).retrieve(k);
                // A missing key gives nil, otherwise the :v buffer as bytes. Nothing is cached, so
                // each lookup reads storage again.
                return r == null ? null : backup$backup_db.bytes(RT.get(r, Keyword.intern("v")));
            }
        });
    }
}
