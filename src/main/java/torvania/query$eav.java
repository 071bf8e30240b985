package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.IDbImpl;

/**
 * (eav db e a): the value of attribute a (id or ident) on entity e; a set for cardinality-many,
 * entities for ref values (ref-val); nil when e has none or a is no attribute.
 */
public final class query$eav extends AFunction {
    static final Var REF_VAL = RT.var("torvania.query", "ref-val");
    static final Keyword EAVT = Keyword.intern("eavt"), DB_ID = Keyword.intern("db", "id"),
            VALUE_TYPE = Keyword.intern("db", "valueType"), REF = Keyword.intern("db.type", "ref"),
            CARDINALITY = Keyword.intern("db", "cardinality"), MANY = Keyword.intern("db.cardinality", "many");

    public Object invoke(Object db, Object e, Object a) {
        IPersistentMap attr = ((IDbImpl) db).attr(a);
        // An unknown attribute gives nil without reading any datoms.
        if (attr == null) return null;
        Boolean ref = REF.equals(attr.valAt(VALUE_TYPE));
        boolean many = MANY.equals(attr.valAt(CARDINALITY));
        IFn refVal = (IFn) REF_VAL.getRawRoot();
        ITransientCollection vs = PersistentHashSet.EMPTY.asTransient();
        // The datoms are looked up by the attribute's :db/id, so passing a as an ident or as an id
        // finds the same datoms.
        for (Datom d : ((IDbImpl) db).datoms(EAVT, RT.list(e, attr.valAt(DB_ID)))) {
            Object v = refVal.invoke(db, ref, d.v);
            // For cardinality-one, the first datom in eavt order wins.
            if (!many) return v;
            vs = vs.conj(v);
        }
        Object s = vs.persistent();
        // Having no values gives nil, never an empty set.
        return RT.count(s) == 0 ? null : s;
    }
}
