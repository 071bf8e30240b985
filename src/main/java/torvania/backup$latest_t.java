package torvania;

import clojure.lang.*;

/** (latest-t uri): the t of the newest backup at a backup URI, nil when it has none. */
public final class backup$latest_t extends AFunction {
    static final Var DESCRIBE = RT.var("torvania.backup", "describe-backups"), CREATE = RT.var("torvania.backup", "create-storage");

    public Object invoke(Object uri) {
        // peek takes the end of describe-backups' result, the last element of a vector. It gives
        // nil when there are no backups.
        return RT.peek(backup$backup_db.call(DESCRIBE, backup$backup_db.call(CREATE, uri)));
    }
}
