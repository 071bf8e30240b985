package torvania;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * (matches-origin-whitelist? whitelist origin): whether a CORS origin is allowed: an entry equal
 * to it or "*". The server's whitelist is the system property torvania.rest.origins (-main -o).
 */
public final class rest$matches_origin_whitelist_QMARK_ extends AFunction {
    public static final String PROPERTY = "torvania.rest.origins";

    public Object invoke(Object whitelist, Object origin) {
        // A request without an Origin header never matches, even when "*" is listed.
        if (origin == null) return Boolean.FALSE;
        for (Object s = RT.seq(whitelist); s != null; s = RT.next(s))
            if ("*".equals(RT.first(s)) || origin.equals(RT.first(s))) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /** The configured whitelist: the comma-separated entries of torvania.rest.origins. */
    public static Object whitelist() {
        String p = System.getProperty(PROPERTY, "").trim();
        return p.isEmpty() ? PersistentVector.EMPTY : PersistentVector.create((Object[]) p.split("\\s*,\\s*"));
    }
}
