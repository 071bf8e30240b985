/*
 * Tests databases kept in key/value storage. Most tests create a torvania:mem database through
 * people(), which transacts SCHEMA and then one person per transaction. Each person befriends the
 * one before, and the transaction reports are kept in order so that their basis t can serve as log
 * bounds. The tests cover tx-range, indexing with sync-index, excision and gc-storage. They
 * compare query answers before and after through IndexTest, and also after a reload by
 * fromStorage, which finds the database through the catalog root of a new cluster. The last test
 * drives a DynamoDB cluster directly: it appends log entries, runs an index job itself, then loads
 * the image from a fresh cluster.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.db.Db;
import torvania.kv_cluster.KVCluster;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

/** Databases in key/value storage: mem databases through torvania.api, and a database image on DynamoDB (dynalite). */
class StorageTest {
    /**
     * Numbers each mem URI and each fresh cluster, so tests never share a database or a cache.
     */
    static final AtomicInteger N = new AtomicInteger();
    /**
     * INDEX_ROOT is :index/root-id, the key in a database root that names its index root.
     */
    static final Keyword DB_AFTER = Keyword.intern("db-after"), TX_DATA = Keyword.intern("tx-data"), T = Keyword.intern("t"),
            DATA = Keyword.intern("data"), INDEX_ROOT = Keyword.intern("index", "root-id");
    /**
     * Name is a unique identity, so person(i) can refer to the person before by the lookup ref
     * [:person/name "p(i-1)"]. Age is indexed.
     */
    static final String SCHEMA = "[{:db/ident :person/name :db/valueType :db.type/string :db/cardinality :db.cardinality/one"
            + " :db/unique :db.unique/identity} {:db/ident :person/age :db/valueType :db.type/long :db/cardinality :db.cardinality/one"
            + " :db/index true} {:db/ident :person/friend :db/valueType :db.type/ref :db/cardinality :db.cardinality/many}]";
    /**
     * Ages are i % 50, so 20 ages in each block of 50 match; 300 people give 6 × 20 = 120 answers.
     */
    static final String QUERY = "[:find ?n ?a :where [?p :person/age ?a] [(< ?a 20)] [?p :person/name ?n]]";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.api"), Clojure.read("torvania.kv-cluster"),
                Clojure.read("torvania.clusterfs"), Clojure.read("torvania.ddb"));
    }

    static Object call(String ns, String f, Object... args) {
        return ((IFn) Clojure.var(ns, f)).applyTo(RT.seq(args));
    }

    static Object api(String f, Object... args) {
        return call("torvania.api", f, args);
    }

    static Object deref(Object future) {
        return ((clojure.lang.IDeref) future).deref();
    }

    /** Person i's transaction: name, age, and a friend, the person before. */
    static String person(int i) {
        // Example: person(0) has age 0 and no friend; person(51) has age 1 and the friend p50.
        return "[{:person/name \"p" + i + "\" :person/age " + i % 50 + (i > 0 ? " :person/friend [:person/name \"p" + (i - 1) + "\"]" : "") + "}]";
    }

    /** A new mem database of the schema and n people, a transaction each; the reports in order. */
    static Connection people(String uri, int n, List<Object> reports) {
        api("create-database", uri);
        Connection conn = (Connection) api("connect", uri);
        // The schema's report comes first, so person i's report is reports.get(i + 1).
        reports.add(deref(api("transact", conn, Clojure.read(SCHEMA))));
        for (int i = 0; i < n; i++) reports.add(deref(api("transact", conn, Clojure.read(person(i)))));
        return conn;
    }

    static String uri() {
        return "torvania:mem://storage-" + N.incrementAndGet();
    }

    static long t(Object report) {
        // A report's t is the basis t of its :db-after value.
        return ((Database) RT.get(report, DB_AFTER)).basisT();
    }

    @Test
    void txRangeGivesEachTransactionsDatoms() {
        List<Object> reports = new ArrayList<>();
        Connection conn = people(uri(), 300, reports);
        Object log = api("log", conn);
        List<Object> got = new ArrayList<>();
        ((Iterable<?>) api("tx-range", log, t(reports.get(20)), t(reports.get(280)))).forEach(got::add);
        // The start is inclusive and the end exclusive: from report 20 up to report 280 gives 280
        // − 20 = 260 transactions, one per report.
        assertEquals(260, got.size());
        for (int i = 0; i < got.size(); i++) {
            assertEquals(t(reports.get(20 + i)), RT.get(got.get(i), T));
            assertEquals(RT.get(reports.get(20 + i), TX_DATA), RT.get(got.get(i), DATA));
        }
        // Null bounds give the whole log: the schema plus 300 people makes 301.
        assertEquals(301, RT.count(RT.seq(api("tx-range", log, null, null))));
    }

    @Test
    void txRangeFromAfterItsEndIsEmpty() {
        List<Object> reports = new ArrayList<>();
        Connection conn = people(uri(), 40, reports);
        // Starting at a later t than the end gives an empty range, which RT.seq turns into null.
        assertNull(RT.seq(api("tx-range", api("log", conn), t(reports.get(30)), t(reports.get(10)))));
    }

    @Test
    void indexedDatabaseAnswersAsBefore() {
        List<Object> reports = new ArrayList<>();
        String uri = uri();
        Connection conn = people(uri, 300, reports);
        // One age is changed and another retracted, so the trees must also hold an update and a
        // retraction.
        deref(api("transact", conn, Clojure.read("[[:db/add [:person/name \"p3\"] :person/age 77] [:db/retract [:person/name \"p4\"] :person/age 4]]")));
        Database before = conn.db();
        Object q = api("q", Clojure.read(QUERY), before);
        // reports.get(150) is person 149's transaction, so the as-of view checks that history
        // before that point survives indexing.
        long mid = t(reports.get(150));
        List<Object> all = IndexTest.answers(before), asOf = IndexTest.answers((Database) api("as-of", before, mid));
        api("request-index", conn);
        // sync-index blocks until indexing has reached before's basis t.
        Db after = (Db) deref(api("sync-index", conn, before.basisT()));
        assertEquals(before.basisT(), after.indexedT());
        assertEquals(0, after.novelty(Db.EAVT).count(), "every datom is in the trees");
        IndexTest.same(all, IndexTest.answers(after));
        IndexTest.same(asOf, IndexTest.answers((Database) api("as-of", after, mid)));
        assertEquals(q, api("q", Clojure.read(QUERY), after));
        // a peer loading it from storage: the trees, then the log past them
        deref(api("transact", conn, Clojure.read(person(300))));
        // Person 300 is transacted after indexing, so a reload finds it only in the log.
        IndexTest.same(IndexTest.answers(conn.db()), IndexTest.answers(fromStorage(uri)));
    }

    /** The database of a mem URI as a new cluster (with no cached values) over its storage loads it. */
    static Database fromStorage(String uri) {
        Object cluster = call("torvania.kv-cluster", "create-cluster", uri + "?fresh=" + N.incrementAndGet());
        Object id = RT.get(call("torvania.kv-cluster", "get-root", cluster, "catalog"), uri.substring(uri.lastIndexOf('/') + 1));
        return (Database) call("torvania.peer", "load-db-from-basis", cluster, call("torvania.kv-cluster", "olookup", cluster), id, null);
    }

    @Test
    void excisedEntityIsGoneFromEveryIndex() {
        Connection conn = people(uri(), 30, new ArrayList<>());
        // e is p7's entity id.
        Object e = conn.db().entid(Clojure.read("[:person/name \"p7\"]"));
        Object r = deref(api("transact", conn, Clojure.read("[{:db/excise " + e + "}]")));
        // sync-excise waits until the excision of transaction r has been applied.
        Database db = (Database) deref(api("sync-excise", conn, t(r)));
        for (Database v : List.of(db, db.history())) {
            // EAVT is looked up by the prefix [e]. In the other indexes e is not the leading part,
            // so they are scanned in full.
            assertFalse(v.datoms(Keyword.intern("eavt"), RT.seq(RT.vector(e))).iterator().hasNext());
            for (String o : List.of("aevt", "avet", "raet"))
                for (Datom d : v.datoms(Keyword.intern(o), null)) assertNotEquals(e, d.e, o);
        }
        assertNull(db.entid(Clojure.read("[:person/name \"p7\"]")));
        // p8 is still found, so only the excised entity was removed.
        assertNotNull(db.entid(Clojure.read("[:person/name \"p8\"]")));
    }

    @Test
    void gcRemovesWhatIndexingReplacedAndNothingLive() {
        String uri = uri();
        Connection conn = people(uri, 200, new ArrayList<>());
        api("request-index", conn);
        deref(api("sync-index", conn, conn.db().basisT()));
        KVCluster cluster = (KVCluster) call("torvania.kv-cluster", "create-cluster", uri);
        Object id = RT.get(call("torvania.kv-cluster", "get-root", cluster, "catalog"), uri.substring(uri.lastIndexOf('/') + 1));
        // Reads the index root from the first indexing, then the root of its EAVT tree.
        String oldRoot = (String) RT.get(call("torvania.kv-cluster", "get-root", cluster, id), INDEX_ROOT);
        String oldEavt = (String) ((Map<?, ?>) KVCluster.decode(cluster.get(oldRoot))).get(Keyword.intern("eavt"));
        // One more change and a second indexing replace both the index root and the EAVT tree.
        deref(api("transact", conn, Clojure.read("[[:db/add [:person/name \"p3\"] :person/age 77]]")));
        api("request-index", conn);
        deref(api("sync-index", conn, conn.db().basisT()));
        List<Object> live = IndexTest.answers(conn.db());
        // The cutoff is a minute ahead, so anything the second indexing replaced counts as older
        // than it.
        deref(api("gc-storage", conn, new Date(System.currentTimeMillis() + 60000)));
        assertNull(cluster.get(oldRoot));
        assertNull(cluster.get(oldEavt));
        IndexTest.same(live, IndexTest.answers(conn.db()));
        IndexTest.same(live, IndexTest.answers(fromStorage(uri)));
        // 202 is the schema, 200 people and the age change: gc leaves the log whole.
        assertEquals(202, RT.count(RT.seq(api("tx-range", api("log", conn), null, null))));
    }

    @Test
    void ddbClusterRoundTripsADatabaseImage() throws Exception {
        // A per-run table name keeps runs apart on the shared server.
        String table = "torvania-storage-" + System.nanoTime();
        Object client = call("torvania.ddb", "client");
        call("torvania.ddb", "create-table", client, Clojure.read("{:tableName \"" + table + "\" :keySchema [{:attributeName \"id\" :keyType :HASH}]"
                + " :attributeDefinitions [{:attributeName \"id\" :attributeType :S}] :provisionedThroughput {:readCapacityUnits 1 :writeCapacityUnits 1}}"));
        String uri = "torvania:ddb://us-east-1/" + table + "/people";
        // The storage is ddb in us-east-1, using the new table, and create-database registers
        // "people" and returns its id.
        Object cluster = call("torvania.kv-cluster", "create-cluster", uri), id = call("torvania.kv-cluster", "create-database", cluster, "people");
        Database db = (Database) call("torvania.db", "empty-db", id);
        // i = -1 transacts the schema and 0 to 69 the people: 71 transactions, the count checked
        // on the reload.
        for (int i = -1; i < 70; i++) {   // as a transactor: each transaction logged, an indexing job half way
            Object r = db.with(Clojure.read(i < 0 ? SCHEMA : person(i)));
            Database after = (Database) RT.get(r, DB_AFTER);
            // Each log entry holds the new t, the previous basis t as :prev-t, and the datoms.
            call("torvania.clusterfs", "append", cluster, id, RT.map(T, after.basisT(), Keyword.intern("prev-t"), db.basisT(), DATA, RT.get(r, TX_DATA)));
            db = after;
            // After person 40, index-job writes the trees to storage and the db value is switched
            // to them at its current basis t.
            if (i == 40) {
                Object idx = call("torvania.kv-cluster", "index-job", cluster, id, db);
                db = ((Db) db).withIndex(idx, call("torvania.kv-cluster", "olookup", cluster), db.basisT());
            }
        }
        // A new cluster with no cached values has to read everything from the table.
        Object fresh = call("torvania.kv-cluster", "create-cluster", uri + "?fresh=1");
        // The root has an index root, so the index job recorded its trees there.
        assertNotNull(RT.get(call("torvania.kv-cluster", "get-root", fresh, id), INDEX_ROOT));
        Object olookup = call("torvania.kv-cluster", "olookup", fresh);
        assertEquals(71, RT.count(RT.seq(call("torvania.clusterfs", "tx-range", olookup, id, null, null))));
        Database loaded = (Database) call("torvania.peer", "load-db-from-basis", fresh, olookup, id, null);
        assertEquals(db.basisT(), loaded.basisT());
        // Matching nextT shows the reload also restored the id and t counter past the last
        // transaction.
        assertEquals(db.nextT(), loaded.nextT());
        IndexTest.same(IndexTest.answers(db), IndexTest.answers(loaded));
    }
}
