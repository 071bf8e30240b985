package torvania;

import clojure.lang.*;
import torvania.db.IDbImpl;

/**
 * (dbrel db [e a v t added]): the DbRel of db's datoms matching a data pattern's constants (nil = free), with e, t
 * and a ref attribute's v resolved to entity ids and a to the attribute id; the empty relation when one of them
 * names nothing.
 */
public final class datalog$dbrel extends AFunction {
    static final Var RESOLVE = RT.var("torvania.datalog", "resolve-id"), ATTR = RT.var("torvania.datalog", "attr?"),
            NEW = RT.var("torvania.datalog", "->DbRel");
    static final Keyword ID = Keyword.intern("db", "id"), TYPE = Keyword.intern("db", "valueType"), REF = Keyword.intern("db.type", "ref");

    public Object invoke(Object db, Object pattern) {
        Object[] c = new Object[5];
        // Missing positions read as nil, so a shorter pattern leaves them free.
        for (int i = 0; i < 5; i++) c[i] = RT.nth(pattern, i, null);
        IFn resolve = (IFn) RESOLVE.getRawRoot();
        if (c[1] != null) {
            // An attribute db does not know matches no datom, so the result is the empty relation,
            // not an error.
            if (!RT.booleanCast(((IFn) ATTR.getRawRoot()).invoke(db, c[1]))) return PersistentVector.EMPTY;
            IPersistentMap attr = ((IDbImpl) db).attr(c[1]);
            c[1] = attr.valAt(ID);
            // The value is resolved only when the attribute is a ref. Other values are kept as
            // given.
            if (c[2] != null && REF.equals(attr.valAt(TYPE)) && (c[2] = resolve.invoke(db, c[2])) == null) return PersistentVector.EMPTY;
        }
        // Positions 0 (e) and 3 (t) always name entities. One that resolves to nil gives the empty
        // relation.
        for (int i : new int[]{0, 3})
            if (c[i] != null && (c[i] = resolve.invoke(db, c[i])) == null) return PersistentVector.EMPTY;
        return ((IFn) NEW.getRawRoot()).invoke(db, LazilyPersistentVector.createOwning(c));
    }
}
