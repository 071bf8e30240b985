package torvania;

import clojure.lang.AFunction;

/** (entid db ident): the entity id of an id, ident or lookup ref, or nil. */
public final class api$entid extends AFunction {
    /**
     * Accepts a long id, a keyword ident or a lookup ref [attr value]; returns nil when nothing
     * resolves.
     */
    public Object invoke(Object db, Object ident) {
        return ((Database) db).entid(ident);
    }
}
