package torvania;

import clojure.lang.*;

/** (require-latest-t uri): latest-t, or an ex-info :backup/no-backup saying there is no backup at uri. */
public final class backup$require_latest_t extends AFunction {
    static final Var LATEST = RT.var("torvania.backup", "latest-t");

    public Object invoke(Object uri) {
        Object t = backup$backup_db.call(LATEST, uri);
        // Turns latest-t's nil into an error, so callers always get a t back. The data carries the
        // URI as a string.
        if (t == null) throw new ExceptionInfo("There is no backup at " + uri,
                RT.map(Keyword.intern("db", "error"), Keyword.intern("backup", "no-backup"), Keyword.intern("uri"), String.valueOf(uri)));
        return t;
    }
}
