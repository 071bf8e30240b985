package torvania;

import clojure.lang.AFunction;

/** (entid-at db part t-or-date): the smallest entity id of partition part at a t or Date. */
public final class api$entid_at extends AFunction {
    /**
     * tOrDate may be a t or a java.util.Date; the result is an entity id.
     */
    public Object invoke(Object db, Object part, Object tOrDate) {
        return ((Database) db).entidAt(part, tOrDate);
    }
}
