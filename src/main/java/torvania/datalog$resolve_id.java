package torvania;

import clojure.lang.*;

/** (resolve-id db x): the entity id of x (an id, ident or lookup ref) in db, nil when there is none. */
public final class datalog$resolve_id extends AFunction {
    public Object invoke(Object db, Object x) {
        // Numbers are returned without checking that the entity exists; other numeric types are
        // narrowed to long.
        if (x == null || x instanceof Long) return x;
        if (x instanceof Number) return RT.longCast(x);
        return ((Database) db).entid(x);
    }
}
