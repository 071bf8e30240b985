package torvania;

import clojure.lang.AFunction;

/** (s3-storage-path base k): the object key of storage key k under the base prefix ("base/k", just k for an empty base). */
public final class s3backup$s3_storage_path extends AFunction {
    static String path(Object base, Object k) {
        // The key layout is exactly the one backup$subkey.key builds.
        return backup$subkey.key(base, k);
    }

    public Object invoke(Object base, Object k) {
        return path(base, k);
    }
}
