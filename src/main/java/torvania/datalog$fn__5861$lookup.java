package torvania;

import clojure.lang.*;
import java.util.ArrayList;
import torvania.db.IDbImpl;

/**
 * The datoms of db matching a bound [e a v t added] (nil = free; e, t and ref values may be idents or lookup refs,
 * a an ident), read through datoms() from the index the bound positions allow: e -> :eavt; a and v -> :avet when
 * the attribute is indexed or unique, else :raet when it is a ref; a -> :aevt; otherwise a full :eavt scan. The
 * components are the bound prefix of the index order; every bound position is then matched.
 */
public final class datalog$fn__5861$lookup extends AFunction {
    static final Var RESOLVE = RT.var("torvania.datalog", "resolve-id"), MATCHF = RT.var("torvania.datalog", "matchf"),
            ORDERS = RT.var("torvania.datalog", "index-orders");
    static final Keyword ID = Keyword.intern("db", "id"), TYPE = Keyword.intern("db", "valueType"), REF = Keyword.intern("db.type", "ref"),
            UNIQUE = Keyword.intern("db", "unique"), INDEX = Keyword.intern("db", "index"), EAVT = Keyword.intern("eavt"),
            AEVT = Keyword.intern("aevt"), AVET = Keyword.intern("avet"), RAET = Keyword.intern("raet");
    final IDbImpl db;

    datalog$fn__5861$lookup(Object db) {
        this.db = (IDbImpl) db;
    }

    public Object invoke(Object bound) {
        // Missing trailing positions read as nil, so a short pattern [e a] leaves v, t and added
        // free.
        Object[] b = new Object[5];
        for (int i = 0; i < 5; i++) b[i] = RT.nth(bound, i, null);
        ArrayList out = new ArrayList();
        IFn resolve = (IFn) RESOLVE.getRawRoot();
        // An e or t that resolves to nothing cannot match any datom, so no index is read.
        if (b[0] != null && (b[0] = resolve.invoke(db, b[0])) == null) return out;
        if (b[3] != null && (b[3] = resolve.invoke(db, b[3])) == null) return out;
        IPersistentMap attr = null;
        if (b[1] != null) {
            // An unknown attribute matches nothing; otherwise a is replaced by its :db/id.
            if ((attr = db.attr(b[1])) == null) return out;
            b[1] = attr.valAt(ID);
        }
        boolean ref = attr != null && REF.equals(attr.valAt(TYPE));
        Object vid = null; // v's entity id when the attribute is free: matches the datoms of ref attributes
        // Numbers are used as they are; only other values may need resolving.
        if (b[2] != null && !(b[2] instanceof Number)) {
            // A ref attribute needs v as an entity id; with a free attribute a keyword or vector v
            // may be either a literal or an entity.
            if (ref) { if ((b[2] = resolve.invoke(db, b[2])) == null) return out; }
            else if (attr == null && (b[2] instanceof Keyword || b[2] instanceof IPersistentVector)) vid = resolve.invoke(db, b[2]);
        }
        // Example: a and v bound on a unique attribute -> :avet; on a non-indexed ref -> :raet; a
        // alone -> :aevt.
        Keyword index = b[0] != null ? EAVT : b[1] == null ? EAVT : b[2] == null ? AEVT
                : attr.valAt(UNIQUE) != null || RT.booleanCast(attr.valAt(INDEX)) ? AVET : ref ? RAET : AEVT;
        ArrayList comps = new ArrayList();
        // Only the leading run of bound positions forms the prefix; with e and v bound but a free,
        // :eavt gets just [e].
        for (ISeq s = RT.seq(((IPersistentMap) ORDERS.getRawRoot()).valAt(index)); s != null; s = s.next()) {
            Object c = b[((Number) s.first()).intValue()];
            if (c == null) break;
            comps.add(c);
        }
        Object[] m = b.clone();
        // v is left out of the match when vid is set, because either v itself or vid may match.
        if (vid != null) m[2] = null;
        IFn match = (IFn) ((IFn) MATCHF.getRawRoot()).invoke(m);
        for (Datom d : db.datoms(index, RT.seq(comps))) {
            if (!RT.booleanCast(match.invoke(d))) continue;
            // Keeps a datom whose v equals the raw value, or equals vid on a ref attribute.
            if (vid != null && !Util.equiv(d.v, b[2]) && !(Util.equiv(d.v, vid) && REF.equals(RT.get(db.attr(d.a), TYPE)))) continue;
            out.add(d);
        }
        return out;
    }
}
