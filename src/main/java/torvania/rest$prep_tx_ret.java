/*
 * Converts a transaction report into plain data for printing as EDN: the two database values
 * become maps of the alias and their basis-t, each datom goes through datom->map, and tempid keys
 * are replaced by their :idx when they have one. The alias is built as "storage/dbname" from the
 * two arguments. rest$service_queue uses it for every report it sends out.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A transaction report made printable: each database as {:db/alias :basis-t}, the datoms as maps
 * and the tempids keyed by their negative index (the tempid map itself when it has none).
 */
public final class rest$prep_tx_ret extends AFunction {
    static final Var BASIS_T = RT.var("torvania.api", "basis-t");
    static final Var DATOM_TO_MAP = RT.var("torvania.rest", "datom->map");
    static final Keyword DB_BEFORE = Keyword.intern("db-before"), DB_AFTER = Keyword.intern("db-after"),
            TX_DATA = Keyword.intern("tx-data"), TEMPIDS = Keyword.intern("tempids"),
            ALIAS = Keyword.intern("db", "alias"), BASIS_T_K = Keyword.intern("basis-t"), IDX = Keyword.intern("idx");

    public Object invoke(Object txRet, Object storage, Object dbname) {
        String alias = storage + "/" + dbname;
        ITransientCollection datoms = PersistentVector.EMPTY.asTransient();
        for (Object s = RT.seq(RT.get(txRet, TX_DATA)); s != null; s = RT.next(s))
            datoms = datoms.conj(((IFn) DATOM_TO_MAP.getRawRoot()).invoke(RT.first(s)));
        IPersistentMap tempids = PersistentArrayMap.EMPTY;
        for (Object s = RT.seq(RT.get(txRet, TEMPIDS)); s != null; s = RT.next(s)) {
            IMapEntry e = (IMapEntry) RT.first(s);
            // A key without :idx gives null here and is kept as is; e.g. a tempid with :idx -1
            // mapped to entity id 42 ends up as the entry {-1 42}.
            Object idx = RT.get(e.key(), IDX);
            tempids = tempids.assoc(idx == null ? e.key() : idx, e.val());
        }
        return RT.map(DB_BEFORE, dbRef(alias, RT.get(txRet, DB_BEFORE)), DB_AFTER, dbRef(alias, RT.get(txRet, DB_AFTER)),
                TX_DATA, datoms.persistent(), TEMPIDS, tempids);
    }

    /**
     * Reduces a database value to its alias and the basis-t that torvania.api/basis-t reports for
     * it.
     */
    static Object dbRef(String alias, Object db) {
        return RT.map(ALIAS, alias, BASIS_T_K, ((IFn) BASIS_T.getRawRoot()).invoke(db));
    }
}
