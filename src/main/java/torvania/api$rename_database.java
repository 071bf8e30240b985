package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (rename-database uri new-name): renames the database at uri to new-name. */
public final class api$rename_database extends AFunction {
    static final Var RENAME_DATABASE = RT.var("torvania.peer", "rename-database");

    /**
     * Calls the root binding of torvania.peer/rename-database; newName is passed through
     * unchanged.
     */
    public Object invoke(Object uri, Object newName) {
        return ((IFn) RENAME_DATABASE.getRawRoot()).invoke(uri, newName);
    }
}
