package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (create-database uri): creates the database at uri; true when created, false when it exists. */
public final class api$create_database extends AFunction {
    static final Var CREATE_DATABASE = RT.var("torvania.peer", "create-database");

    /**
     * Calls the root binding of torvania.peer/create-database; getRawRoot ignores any thread
     * binding of that var.
     */
    public Object invoke(Object uri) {
        return ((IFn) CREATE_DATABASE.getRawRoot()).invoke(uri);
    }
}
