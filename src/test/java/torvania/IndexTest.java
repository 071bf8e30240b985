/*
 * Tests torvania.index against an in-memory KVStore. Datom segments are transposed, written with
 * the common write handlers and read back with the index read handlers; the four index comparators
 * are checked on a hand-built set of datoms. merge-db is run on a 3000-person database to fold
 * datoms up to a chosen t into trees stored in the store. Each merged result is joined back to its
 * database with withIndex and compared view by view, plain and history, against the database it
 * came from. The index is then reloaded from the store by its root id, and init-index and
 * load-index are checked for repeat calls and version refusal.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.db.Db;
import torvania.kv_cluster.KVStore;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.index: segments through the handlers, the index orders, and the indexing job under a database value. */
class IndexTest {
    static IFn var(String ns, String name) {
        return Clojure.var(ns, name);
    }

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.index"));
    }

    static Object val(String name) {
        return ((clojure.lang.IDeref) Clojure.var("torvania.index", name)).deref();
    }

    static Keyword kw(String s) {
        return Keyword.intern(s);
    }

    /** A KVStore over a map, as the in-process store keeps values. */
    static final class MemStore implements KVStore {
        /**
         * ConcurrentHashMap keeps single gets and puts consistent across threads; cas is
         * synchronized so its comparison and its put happen together.
         */
        final Map<String, byte[]> m = new ConcurrentHashMap<>();

        public byte[] get(String key) {
            return m.get(key);
        }

        public void put(String key, byte[] value) {
            m.put(key, value);
        }

        public synchronized boolean cas(String key, byte[] expected, byte[] value) {
            // Arrays.equals compares contents and treats two nulls as equal, so cas with expected
            // null succeeds only when the key is absent.
            if (!Arrays.equals(m.get(key), expected)) return false;
            m.put(key, value);
            return true;
        }

        public void delete(String key) {
            m.remove(key);
        }
    }

    /** The object lookup over store: id -> node decoded with index-read-handlers. */
    static Object olookup(KVStore store) {
        // Store values are fressian bytes; decode turns each into a node with the index read
        // handlers, and the lookup key is the string id passed to store.get.
        IFn decode = (IFn) var("torvania.fressian", "val->obj").invoke(val("index-read-handlers"));
        // fn->lookup wraps the function as the lookup the index code takes; olookup is called
        // again wherever one is needed, each time over the same store.
        return var("torvania.cache", "fn->lookup").invoke(new AFn() {
            public Object invoke(Object k) {
                return decode.invoke(store.get((String) k));
            }
        });
    }

    static Object cmpi(String order) {
        // Comparator values are named by order plus "-cmpi", so "eavt" reads eavt-cmpi.
        return val(order + "-cmpi");
    }

    @Test
    void segmentWrittenAndReadBackIsEqual() {
        // Values span keyword, string, date, UUID, BigInteger, BigDecimal, URI, double and a
        // nested collection, so each value type goes through the handlers; tx values are 3L << 42
        // combined with a small number.
        List<Object> ds = List.of(new Datom(1L << 42 | 5, 10, kw("a/b"), 3L << 42 | 7, true),
                new Datom(2, 11, "s", 3L << 42 | 8, false), new Datom(3, 12, new Date(9), 3L << 42 | 9, true),
                new Datom(4, 13, UUID.randomUUID(), 3L << 42 | 9, true), new Datom(5, 14, new BigInteger("123456789012345678901"), 3L << 42 | 9, true),
                new Datom(6, 15, new BigDecimal("1.50"), 3L << 42 | 9, true), new Datom(7, 16, URI.create("http://x/y"), 3L << 42 | 9, true),
                new Datom(8, 17, 2.5, 3L << 42 | 9, true), new Datom(9, 18, Clojure.read("[:k {:m #{1 \"two\"}} (sym)]"), 3L << 42 | 9, true));
        Object td = var("torvania.index", "transpose").invoke(ds);
        Object bytes = var("torvania.index", "fress").invoke(td, val("common-write-handlers"));
        Object back = ((IFn) var("torvania.fressian", "val->obj").invoke(val("index-read-handlers")))
                .invoke(bytes);
        // The read-back value must be TransposedData, equal both to the transposed form and to the
        // original datom list.
        assertInstanceOf(torvania.index.TransposedData.class, back);
        assertEquals(td, back);
        assertEquals(ds, back);
    }

    @Test
    void comparatorsOrderDatomsAsEachIndexNeeds() {
        // a and c share e 1 but a has attribute 20 and c attribute 10; d differs from c only in tx
        // (4 against 3) and added; b has e 2, attribute 10, value 9.
        Datom a = new Datom(1, 20, 5L, 3L << 42 | 2, true), b = new Datom(2, 10, 9L, 3L << 42 | 1, true),
                c = new Datom(1, 10, 7L, 3L << 42 | 3, true), d = new Datom(1, 10, 7L, 3L << 42 | 4, false);
        List<Datom> all = List.of(a, b, c, d);
        // eavt puts e 1 first, attribute 10 before 20, giving c, d, a, b; aevt and avet put
        // attribute 10 first, giving c, d, b then a; raet orders by value first, 5, 7, 7, 9,
        // giving a, c, d, b; c precedes d by tx.
        Map<String, List<Datom>> expected = Map.of("eavt", List.of(c, d, a, b), "aevt", List.of(c, d, b, a),
                "avet", List.of(c, d, b, a), "raet", List.of(a, c, d, b));
        expected.forEach((order, want) -> {
            List<Datom> got = new ArrayList<>(all);
            @SuppressWarnings("unchecked") Comparator<Object> cmp = (Comparator<Object>) cmpi(order);
            got.sort(cmp);
            assertEquals(want, got, order);
        });
    }

    static Database tx(Database db, String edn) {
        // with leaves db unchanged and returns a report; only its db-after is kept.
        return (Database) RT.get(db.with(Clojure.read(edn)), kw("db-after"));
    }

    /** Everything a value answers: every index in full, plain and history. */
    static List<Object> answers(Database db) {
        // Eight lists: the four orders of db, then the same four of its history view.
        List<Object> out = new ArrayList<>();
        for (Database v : List.of(db, db.history()))
            for (String o : List.of("eavt", "aevt", "avet", "raet")) {
                List<Datom> l = new ArrayList<>();
                // A null component seq asks for the whole index.
                v.datoms(kw(o), null).forEach(l::add);
                out.add(l);
            }
        return out;
    }

    static final String SCHEMA = "[{:db/ident :person/name :db/valueType :db.type/string :db/cardinality :db.cardinality/one"
            + " :db/unique :db.unique/identity} {:db/ident :person/age :db/valueType :db.type/long"
            + " :db/cardinality :db.cardinality/one :db/index true} {:db/ident :person/friend :db/valueType :db.type/ref"
            + " :db/cardinality :db.cardinality/many}]";

    /** Fails naming the first view and position where two answer lists differ. */
    static void same(List<Object> want, List<Object> got) {
        // Runs over want's size; a position past the end of either list reads as null, so a length
        // difference is reported at the first missing position.
        for (int i = 0; i < want.size(); i++) {
            List<?> w = (List<?>) want.get(i), g = (List<?>) got.get(i);
            for (int j = 0; j < Math.max(w.size(), g.size()); j++) {
                Object x = j < w.size() ? w.get(j) : null, y = j < g.size() ? g.get(j) : null;
                if (!java.util.Objects.equals(x, y))
                    fail("view " + i + " at " + j + " of " + w.size() + "/" + g.size() + ": " + x + " vs " + y);
            }
        }
    }

    /** n people p<from>.. in one transaction, each a friend of the one before. */
    static Database people(Database db, int from, int n) {
        StringBuilder b = new StringBuilder("[");
        // Temp ids are -(i+1), and person i after the first names -i as friend, which is person
        // i-1's temp id; ages are i % 90, so p95 is 5.
        for (int i = from; i < from + n; i++)
            b.append("{:db/id {:part :db.part/user :idx -").append(i + 1).append("} :person/name \"p").append(i)
                    .append("\" :person/age ").append(i % 90)
                    .append(i > from ? " :person/friend {:part :db.part/user :idx -" + i + "}" : "").append("}");
        return tx(db, b.append("]").toString());
    }

    /** A database of 3000 people over two transactions, then ages changed and retracted. */
    static Database sample() {
        // Two batches of 1500 give p0 to p2999; p1500 starts the second batch and so has no
        // friend.
        Database db = people(people(tx((Database) var("torvania.db", "empty-db").invoke("people"), SCHEMA), 0, 1500), 1500, 1500);
        // p2000 has age 2000 % 90 = 20, so the retraction matches the stored value; p7 changes
        // from 7 to 99.
        return tx(db, "[[:db/add [:person/name \"p7\"] :person/age 99] [:db/retract [:person/name \"p2000\"] :person/age 20]]");
    }

    static Map<?, ?> mergeDb(KVStore store, Database db, long asOfT) {
        return (Map<?, ?>) var("torvania.index", "merge-db").invoke(store, olookup(store), db, asOfT);
    }

    @Test
    void mergingNoveltyKeepsEveryDatomOnceAndTheAnswers() {
        Database db = sample();
        long t1 = db.basisT() - 1;   // before the last transaction: its datoms stay novelty
        MemStore store = new MemStore();
        // Merges datoms up to t1 into trees written to store; r carries each order's tree root,
        // the index root id and garbage ids.
        Map<?, ?> r = mergeDb(store, db, t1);
        // The indexed value must answer exactly as db does, both at its basis and as of an earlier
        // t.
        Db idx = ((Db) db).withIndex(r, olookup(store), t1);
        same(answers(db), answers(idx));
        same(answers(db.asOf(t1 - 1)), answers(idx.asOf(t1 - 1)));
        Datom last = null;   // the last transaction the trees hold, found again by its instant as the memory finds it
        // Scans :db/txInstant datoms in aevt; the last whose entity t is at most t1 is the newest
        // transaction the trees hold, and its value is that instant.
        for (Datom d : db.datoms(kw("aevt"), RT.seq(RT.vector(kw("db/txInstant"))))) if (Db.tOf(d.e) <= t1) last = d;
        // asOf by that instant must resolve to the same t whether it is read from novelty or from
        // the trees.
        assertEquals(db.asOf(last.v).asOfT(), idx.asOf(last.v).asOfT());
        for (int o = 0; o < 4; o++) {
            // ORDERS gives the order name for each novelty index o, 0 to 3.
            Object tree = var("torvania.index", "lookup-index").invoke(olookup(store), cmpi(index$attr_datoms.ORDERS[o]),
                    r.get(kw(index$attr_datoms.ORDERS[o])));
            List<Datom> inTree = new ArrayList<>();
            for (Object d : (Iterable<?>) RT.seq(tree)) inTree.add((Datom) d);
            // The split is exact: trees hold t at most t1, novelty holds t above t1, and their
            // counts add up to db's whole novelty, so no datom is lost or duplicated.
            assertTrue(inTree.stream().allMatch(d -> Db.tOf(d.tx) <= t1));
            assertTrue(idx.novelty(o).stream().allMatch(d -> Db.tOf(((Datom) d).tx) > t1));
            assertEquals(((Db) db).novelty(o).count(), inTree.size() + idx.novelty(o).count());
        }

        // Transacts on the indexed value, changing an indexed age and adding an entity with a ref
        // to p5.
        Database db2 = tx(idx, "[[:db/add [:person/name \"p3\"] :person/age 42] {:person/name \"new\" :person/friend [:person/name \"p5\"]}]");
        // A second merge into the same store up to the new basis; nodes it replaces are listed as
        // garbage ids.
        Map<?, ?> r2 = mergeDb(store, db2, db2.basisT());
        assertFalse(((List<?>) r2.get(kw("garbage-ids"))).isEmpty());
        Db idx2 = ((Db) db2).withIndex(r2, olookup(store), db2.basisT());
        same(answers(db2), answers(idx2));
        // Rebuilds the index from the store alone, starting at its root id.
        Object loaded = var("torvania.index", "load-index").invoke(olookup(store), r2.get(kw("index-root-id")));
        // An empty database given the loaded index and its t must match db2 in answers, basis t,
        // next t and attribute definition.
        Db fromStore = ((Db) var("torvania.db", "empty-db").invoke("people")).withIndex(loaded, olookup(store), db2.basisT());
        same(answers(db2), answers(fromStore));
        assertEquals(db2.basisT(), fromStore.basisT());
        assertEquals(db2.nextT(), fromStore.nextT());
        assertEquals(db2.attribute(kw("person/age")), fromStore.attribute(kw("person/age")));
    }

    @Test
    void initIndexOnceAndOnlyKnownVersionsLoad() {
        MemStore store = new MemStore();
        // A second init-index on the same store must return the same id.
        Object id = var("torvania.index", "init-index").invoke(store);
        assertEquals(id, var("torvania.index", "init-index").invoke(store));
        Map<?, ?> m = (Map<?, ?>) var("torvania.index", "load-index").invoke(olookup(store), id);
        // A new index has t -1 and an empty eavt tree.
        assertEquals(-1L, m.get(kw("t")));
        assertNull(RT.seq(m.get(kw("eavt"))));
        // Writes a root stamped version 3 under id "future"; load-index must refuse it with a
        // message naming the version.
        var("torvania.index", "write-vals").invoke(store, RT.map("future", RT.map(kw("version"), 3L)));
        clojure.lang.ExceptionInfo ex = assertThrows(clojure.lang.ExceptionInfo.class,
                () -> var("torvania.index", "load-index").invoke(olookup(store), "future"));
        assertTrue(ex.getMessage().contains("version"), ex.getMessage());
    }
}
