package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import torvania.peer$fn__8185.Watcher;

/** (create-t-watcher f) / (create-t-watcher f db): a TWatcher whose t of a database is (f db), holding db. */
public final class peer$create_t_watcher extends AFunction {
    /** The t of a database value: its basis t. */
    static final IFn BASIS_T = new AFunction() {
        public Object invoke(Object db) {
            return ((Database) db).basisT();
        }
    };

    public Object invoke(Object f) {
        // With no db given, the watcher starts without a database.
        return invoke(f, null);
    }

    public Object invoke(Object f, Object db) {
        return new Watcher((IFn) f, db);
    }
}
