package torvania;

import clojure.lang.*;

/** (maybe-cancel): throws when the atom in *cancel* holds a value (the reason), i.e. the query was cancelled. */
public final class datalog$maybe_cancel extends AFunction {
    static final Var CANCEL = RT.var("torvania.datalog", "*cancel*");

    public Object invoke() {
        // *cancel* must hold an IDeref; any value but nil or false cancels.
        Object reason = ((IDeref) CANCEL.deref()).deref();
        // The reason is carried in the ex-data under :reason.
        if (RT.booleanCast(reason))
            throw new ExceptionInfo("Query cancelled", RT.map(Keyword.intern("db", "error"),
                    Keyword.intern("db.error", "query-cancelled"), Keyword.intern("reason"), reason));
        return null;
    }
}
