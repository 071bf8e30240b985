package torvania;

import clojure.lang.ISeq;
import clojure.lang.RestFn;

/** (invoke db eid-or-ident & args): calls the database function stored under eid-or-ident with args. */
public final class api$invoke extends RestFn {
    /**
     * db and eid-or-ident are required. Extra arguments reach the function as one ISeq, or nil
     * when there are none.
     */
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object db, Object eidOrIdent, Object args) {
        return ((Database) db).invoke(eidOrIdent, (ISeq) args);
    }
}
