package torvania;

import clojure.lang.AFunction;

/** (subkey prefix k): the storage key of k under prefix, "prefix/k" (k itself for an empty prefix). */
public final class backup$subkey extends AFunction {
    static String key(Object prefix, Object k) {
        // Prefix "roots" and t 7 give "roots/7". A nil prefix returns k as a string.
        return prefix == null || "".equals(prefix) ? String.valueOf(k) : prefix + "/" + k;
    }

    public Object invoke(Object prefix, Object k) {
        return key(prefix, k);
    }
}
