package torvania;

import clojure.lang.*;
import torvania.db.IDbImpl;

/** (attr? db x): whether x (an id or ident) names an attribute of db. */
public final class datalog$attr_QMARK_ extends AFunction {
    public Object invoke(Object db, Object x) {
        // A db that is not an IDbImpl, or a nil x, answers false without a lookup.
        return db instanceof IDbImpl && x != null && ((IDbImpl) db).attr(x) != null;
    }
}
