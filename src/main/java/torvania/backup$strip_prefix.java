package torvania;

import clojure.lang.AFunction;

/** (strip-prefix prefix k): k without the "prefix/" subkey put before it (k itself when it has none). */
public final class backup$strip_prefix extends AFunction {
    static String strip(Object prefix, Object k) {
        // p is "prefix/", or "" for an empty prefix. Prefix "db" turns "db/roots/5" into
        // "roots/5".
        String p = backup$subkey.key(prefix, ""), s = String.valueOf(k);
        return s.startsWith(p) ? s.substring(p.length()) : s;
    }

    public Object invoke(Object prefix, Object k) {
        return strip(prefix, k);
    }
}
