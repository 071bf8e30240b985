package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Var;

/** Storage alias + database name -> database URI, e.g. "mem" "people" -> torvania:mem://people. */
public final class rest$db_uri extends AFunction {
    static final Var STORAGE_MAP = RT.var("torvania.rest", "storage-map");

    /** The URI the storage map holds for alias; an unknown alias is a 404. */
    public static String storageUri(Object storage) {
        // The atom is read on every call, so a change to the storage map takes effect at once.
        Object uri = RT.get(((Atom) STORAGE_MAP.getRawRoot()).deref(), storage);
        if (uri == null)
            throw rest$response.fail(404, "Unknown storage alias: " + storage);
        // The storage map's values must be strings.
        return (String) uri;
    }

    public Object invoke(Object storage, Object dbname) {
        String uri = storageUri(storage);
        // A slash is added only when missing: "x/" or "x" with people both give x/people.
        return uri + (uri.endsWith("/") ? "" : "/") + dbname;
    }
}
