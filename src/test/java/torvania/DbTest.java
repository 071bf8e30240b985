/*
 * Builds database values with empty-db and Database.with, then checks tempid resolution, upserts
 * through unique identity attributes, cardinality-one replacement, uniqueness and attribute
 * errors, as-of, since and filtered views, and database functions. Each transaction returns a
 * report map; after pulls :db-after from it, and datoms copies an index walk into a list so tests
 * can index into it and count it. people builds the shared starting state: the schema, then Ann
 * aged 30 with Bob added as a friend through a nested map. Transaction entities are named by 3
 * shifted left 42 ORed with basisT.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.db: database values built by transactions, and their views, as the peer uses them. */
class DbTest {
    /**
     * These are resolved once in load: tempid makes temporary ids, and function builds a database
     * function from a map.
     */
    static IFn emptyDb, tempid, function;
    /**
     * :person/name is unique identity, so a map carrying a name resolves to the existing entity;
     * :person/email is unique value, so two entities cannot share one.
     */
    static final String SCHEMA = "[{:db/ident :person/name :db/valueType :db.type/string"
            + " :db/cardinality :db.cardinality/one :db/unique :db.unique/identity}"
            + " {:db/ident :person/email :db/valueType :db.type/string :db/cardinality :db.cardinality/one"
            + "  :db/unique :db.unique/value}"
            + " {:db/ident :person/age :db/valueType :db.type/long :db/cardinality :db.cardinality/one}"
            + " {:db/ident :person/friend :db/valueType :db.type/ref :db/cardinality :db.cardinality/many"
            + "  :db.install/_attribute :db.part/db}]";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.db"));
        emptyDb = Clojure.var("torvania.db", "empty-db");
        tempid = Clojure.var("torvania.db", "tempid");
        function = Clojure.var("torvania.db", "function");
    }

    static Keyword kw(String s) {
        return Keyword.intern(s);
    }

    static Object get(Object m, String key) {
        return RT.get(m, kw(key));
    }

    static Database after(Object report) {
        return (Database) get(report, "db-after");
    }

    /** Applies EDN tx data; $1 stands for the tempid {:part :db.part/user :idx -1}. */
    static Object with(Database db, String edn) {
        // The text $1 is replaced before reading, so every occurrence in one transaction names the
        // same temporary id.
        return db.with(Clojure.read(edn.replace("$1", "{:part :db.part/user :idx -1}")));
    }

    static List<Datom> datoms(Database db, String index, Object... components) {
        List<Datom> l = new ArrayList<>();
        // The components are the leading index components; for example, eavt with (id,
        // :person/age) walks that entity's age datoms.
        db.datoms(kw(index), RT.seq(components)).forEach(l::add);
        return l;
    }

    /** Schema, then Ann (age 30) with a new friend Bob given as a nested map. */
    static Database people() {
        Database db = after(with((Database) emptyDb.invoke("people"), SCHEMA));
        return after(with(db, "[[:db/add $1 :person/name \"Ann\"]"
                + " {:db/id $1 :person/age 30 :person/friend [{:person/name \"Bob\" :person/email \"bob@x\"}]}]"));
    }

    static long ann(Database db) {
        // Finds Ann through the lookup ref [:person/name "Ann"], which works because name is
        // unique identity.
        return (Long) db.entid(RT.vector(kw("person/name"), "Ann"));
    }

    static ExceptionInfo refused(Database db, String edn) {
        return assertThrows(ExceptionInfo.class, () -> with(db, edn));
    }

    @Test
    void schemaAndDataTransactionResolvesTempids() {
        Database db = after(with((Database) emptyDb.invoke("t"), SCHEMA));
        Map<?, ?> name = (Map<?, ?>) db.attribute(kw("person/name"));
        assertEquals(kw("db.type/string"), name.get(kw("db/valueType")));
        assertEquals(kw("db.unique/identity"), name.get(kw("db/unique")));

        Object ann = tempid.invoke(kw("db.part/user"));
        Object report = db.with(Clojure.read("[[:db/add " + RT.printString(ann) + " :person/name \"Ann\"]"
                + " {:db/id " + RT.printString(ann) + " :person/age 30 :person/friend {:person/name \"Bob\"}}]"));
        Database db2 = after(report);
        long id = (Long) RT.get(get(report, "tempids"), ann);
        // The bits of Ann's resolved id above position 42 hold 4, while the transaction id built
        // below holds 3 there.
        assertEquals(4, id >> 42);
        assertEquals(id, ann(db2));
        assertEquals(30L, datoms(db2, "eavt", id, kw("person/age")).get(0).v);
        Object bob = db2.entid(RT.vector(kw("person/name"), "Bob"));
        // The raet walk starts from Bob and the ref attribute and yields Ann as e, so refs are
        // found from the value side.
        assertEquals(id, datoms(db2, "raet", bob, kw("person/friend")).get(0).e);
        long tx = (3L << 42) | db2.basisT();
        // Every datom of the transaction, including txInstant, carries the one tx id built from
        // db2's basisT.
        assertTrue(((List<?>) get(report, "tx-data")).stream().allMatch(d -> ((Datom) d).tx == tx));
        assertInstanceOf(Date.class, datoms(db2, "eavt", tx, kw("db/txInstant")).get(0).v);

        // No :db/id is given; the unique name "Ann" resolves the map to the existing entity, so
        // tempids maps to Ann's id and her age becomes 31.
        Object upsert = with(db2, "[{:person/name \"Ann\" :person/age 31}]");
        assertTrue(((Map<?, ?>) get(upsert, "tempids")).containsValue(id));
        assertEquals(31L, datoms(after(upsert), "eavt", id, kw("person/age")).get(0).v);
    }

    @Test
    void cardinalityOneReplacesTheOldValueInTheSameTx() {
        Database db = people();
        long ann = ann(db);
        Database db2 = after(db.with(Clojure.read("[[:db/add " + ann + " :person/age 31]]")));
        // Only 31 stays current, because the same transaction retracted 30.
        assertEquals(List.of(31L), datoms(db2, "eavt", ann, kw("person/age")).stream().map(d -> d.v).toList());
        List<Datom> hist = datoms(db2.history(), "eavt", ann, kw("person/age"));
        // History holds three age datoms: 30 asserted, 30 retracted in the second transaction, and
        // 31 asserted.
        assertEquals(3, hist.size());
        assertTrue(hist.stream().anyMatch(d -> d.v.equals(30L) && !d.added && d.tx == ((3L << 42) | db2.basisT())));

        Object again = db2.with(Clojure.read("[[:db/add " + ann + " :person/age 31]]"));
        // Asserting a value that is already current adds no datom.
        assertEquals(1, ((List<?>) get(again, "tx-data")).size(), "only the txInstant datom");
    }

    @Test
    void anIntegerFindsTheLongOfALongAttribute() {
        Database db = after(with(after(with(people(), "[{:db/ident :person/id :db/valueType :db.type/long"
                + " :db/cardinality :db.cardinality/one :db/unique :db.unique/identity}]")), "[{:person/name \"Ann\" :person/id 7}]"));
        // The 7 is a Java Integer, yet it finds the Long 7 stored under the long attribute, both
        // in avet and through a lookup ref.
        assertEquals(ann(db), datoms(db, "avet", kw("person/id"), 7).get(0).e);
        assertEquals(ann(db), db.entid(RT.vector(kw("person/id"), 7)));
        // Upserting by the integer id also resolves to Ann instead of creating a new entity.
        Object upsert = db.with(RT.vector(RT.map(kw("person/id"), 7, kw("person/age"), 31L)));
        assertTrue(((Map<?, ?>) get(upsert, "tempids")).containsValue(ann(db)));
    }

    @Test
    void uniqueValueHeldByAnotherEntityIsRefused() {
        // bob@x already belongs to Bob, so giving it to Ann breaks :db.unique/value, and the
        // message names the attribute.
        ExceptionInfo ex = refused(people(), "[{:person/name \"Ann\" :person/email \"bob@x\"}]");
        assertTrue(ex.getMessage().contains(":person/email"), ex.getMessage());
        assertEquals(kw("db.error/unique-conflict"), ex.getData().valAt(kw("db/error")));
    }

    @Test
    void unknownAttributeIsRefused() {
        ExceptionInfo ex = refused(people(), "[[:db/add $1 :person/shoe 42]]");
        assertTrue(ex.getMessage().contains(":person/shoe"), ex.getMessage());
        assertEquals(kw("db.error/not-an-attribute"), ex.getData().valAt(kw("db/error")));
    }

    @Test
    void asOfSinceAndFilterViews() {
        Database db = people();
        long ann = ann(db), t = db.basisT();
        Database db2 = after(db.with(Clojure.read("[[:db/add " + ann + " :person/age 31]]")));
        long tx2 = (3L << 42) | db2.basisT();

        assertEquals(30L, datoms(db2.asOf(t), "eavt", ann, kw("person/age")).get(0).v);
        Date when = (Date) datoms(db2, "eavt", tx2, kw("db/txInstant")).get(0).v;
        // As of the txInstant of the second transaction gives exactly that transaction's basisT.
        assertEquals(db2.basisT(), db2.asOf(when).asOfT());
        // A date before the epoch precedes every transaction, so asOfT is -1.
        assertEquals(-1L, db2.asOf(new Date(-1)).asOfT());
        Database since = db2.since(t);
        // since(t) keeps only datoms after t, so Ann shows only age 31 and the name index is
        // empty.
        assertEquals(List.of(31L), datoms(since, "eavt", ann).stream().map(d -> d.v).toList());
        assertTrue(datoms(since, "aevt", kw("person/name")).isEmpty());

        IFn notTx2 = new clojure.lang.AFn() {
            // The predicate receives the unfiltered database and each datom; dropping tx2's datoms
            // brings back age 30.
            public Object invoke(Object d, Object datom) {
                assertFalse(((Database) d).isFiltered());
                return ((Datom) datom).tx != tx2;
            }
        };
        Database filtered = db2.filter(notTx2);
        assertTrue(filtered.isFiltered());
        assertEquals(30L, datoms(filtered, "eavt", ann, kw("person/age")).get(0).v);
    }

    @Test
    void databaseFunctionCalledFromTransaction() {
        // The code reads the entity's current age from eavt and adds n; invoked directly on Ann
        // with n 2, it returns tx data setting age 32.
        Object fn = function.invoke(Clojure.read("{:lang :clojure :params [db e n] :code \"[[:db/add e :person/age"
                + " (+ n (:v (first (.datoms ^torvania.Database db :eavt (list e :person/age)))))]]\"}"));
        Database db = people();
        db = after(db.with(RT.vector(RT.map(kw("db/ident"), kw("person/add-years"), kw("db/fn"), fn))));
        long ann = ann(db);
        assertEquals(Clojure.read("[[:db/add " + ann + " :person/age 32]]"),
                db.invoke(kw("person/add-years"), RT.seq(RT.vector(db, ann, 2L))));

        // Invoking the function directly only returned tx data, so Ann is still 30 and the
        // transaction with 5 gives 35.
        Database db2 = after(db.with(Clojure.read("[[:person/add-years " + ann + " 5]]")));
        assertEquals(35L, datoms(db2, "eavt", ann, kw("person/age")).get(0).v);
        // The stored :db/fn value carries its :lang as metadata.
        ILookup meta = (ILookup) ((clojure.lang.IMeta) datoms(db2, "eavt", kw("person/add-years"), kw("db/fn")).get(0).v).meta();
        assertEquals(kw("clojure"), meta.valAt(kw("lang")));
    }
}
