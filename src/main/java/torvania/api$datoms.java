package torvania;

import clojure.lang.ISeq;
import clojure.lang.RestFn;

/** (datoms db index & components): the datoms of index (:eavt :aevt :avet :raet) that start with components. */
public final class api$datoms extends RestFn {
    /**
     * db and index are required. The remaining arguments arrive as one ISeq, or nil when none are
     * given.
     */
    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object db, Object index, Object components) {
        return ((Database) db).datoms(index, (ISeq) components);
    }
}
