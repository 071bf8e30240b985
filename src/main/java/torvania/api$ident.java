package torvania;

import clojure.lang.AFunction;

/** (ident db eid): the keyword ident of an entity id. */
public final class api$ident extends AFunction {
    /**
     * Goes the other way from entid: an entity id in, its keyword ident out.
     */
    public Object invoke(Object db, Object eid) {
        return ((Database) db).ident(eid);
    }
}
