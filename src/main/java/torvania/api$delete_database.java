package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (delete-database uri): deletes the database at uri; true when deleted, false when absent. */
public final class api$delete_database extends AFunction {
    static final Var DELETE_DATABASE = RT.var("torvania.peer", "delete-database");

    /**
     * Calls the root binding of torvania.peer/delete-database, so thread-bound overrides of that
     * var are not seen.
     */
    public Object invoke(Object uri) {
        return ((IFn) DELETE_DATABASE.getRawRoot()).invoke(uri);
    }
}
