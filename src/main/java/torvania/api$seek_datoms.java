package torvania;

import clojure.lang.ISeq;
import clojure.lang.RestFn;

/** (seek-datoms db index & components): the datoms of index from the position components give to its end. */
public final class api$seek_datoms extends RestFn {
    public int getRequiredArity() {
        return 2;
    }

    /**
     * Unlike datoms, the result keeps going past entries that stop matching components, to the end
     * of the index.
     */
    protected Object doInvoke(Object db, Object index, Object components) {
        return ((Database) db).seekDatoms(index, (ISeq) components);
    }
}
