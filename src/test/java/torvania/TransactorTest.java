/*
 * Starts one transactor on a new DynamoDB table before all tests and stops it after them. Each
 * test creates a database under its own name through people(), so tests share the transactor but
 * not their data. Peers reach the transactor over HornetQ on a loopback port, found by briefly
 * opening a ServerSocket on port 0. Tests cover transactions and tempids, a second peer's sync,
 * indexing on request, catalog rename and delete, the peer's unsent-queue limit, and peers while
 * the transactor is down. peerJobs repeats the main jobs on any storage with a transactor of its
 * own; RiakKvTest calls it.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.db.Db;

import static org.junit.jupiter.api.Assertions.*;

/** A transactor on a DynamoDB storage (dynalite), in this process on loopback, and peers reaching it over HornetQ. */
class TransactorTest {
    static final String SCHEMA = "[{:db/ident :person/name :db/valueType :db.type/string :db/cardinality :db.cardinality/one"
            + " :db/unique :db.unique/identity} {:db/ident :person/age :db/valueType :db.type/long :db/cardinality :db.cardinality/one}]";
    /**
     * Query for the set of all names, as 1-tuples.
     */
    static final Object NAMES = Clojure.read("[:find ?n :where [?e :person/name ?n]]");
    /**
     * The :db/error key in an ExceptionInfo's data tells which failure it was.
     */
    static final Keyword DB_ERROR = Keyword.intern("db", "error");
    /**
     * Ends with "/", so a database name can be appended directly.
     */
    static String storage;
    /**
     * Reassigned by startTransactor when the down test starts the transactor again.
     */
    static Object transactor;

    static Object call(String ns, String f, Object... args) {
        return ((IFn) Clojure.var(ns, f)).applyTo(RT.seq(args));
    }

    static Object api(String f, Object... args) {
        return call("torvania.api", f, args);
    }

    static Object deref(Object future) {
        return ((IDeref) future).deref();
    }

    @BeforeAll
    static void start() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.api"), Clojure.read("torvania.transactor"), Clojure.read("torvania.ddb"));
        // Points the atom in torvania.hornet/work-dir at a new temporary directory, so this run's
        // files start empty.
        call("clojure.core", "reset!", ((IDeref) Clojure.var("torvania.hornet", "work-dir")).deref(), Files.createTempDirectory("transactor").toString());
        String table = "torvania-transactor-" + System.nanoTime();
        call("torvania.ddb", "create-table", call("torvania.ddb", "client"), Clojure.read("{:tableName \"" + table + "\" :keySchema"
                + " [{:attributeName \"id\" :keyType :HASH}] :attributeDefinitions [{:attributeName \"id\" :attributeType :S}]"
                + " :provisionedThroughput {:readCapacityUnits 1 :writeCapacityUnits 1}}"));
        storage = "torvania:ddb://us-east-1/" + table + "/";
        startTransactor();
    }

    static void startTransactor() throws Exception {
        int port;
        // The socket closes at the end of the block, which frees the port it got for the
        // transactor to bind.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        transactor = call("torvania.transactor", "start", storage, "127.0.0.1", String.valueOf(port));
    }

    @AfterAll
    static void stop() throws Exception {
        ((Future<?>) call("torvania.common", "async-shutdown", transactor)).get();
    }

    /** A new database with the schema and Ann, and a connection to it. */
    static Connection people(String db) {
        // true means a new database was created; the same name again gives false.
        assertEquals(true, api("create-database", storage + db));
        Connection conn = (Connection) api("connect", storage + db);
        deref(api("transact", conn, Clojure.read(SCHEMA)));
        deref(api("transact", conn, Clojure.read("[{:person/name \"Ann\" :person/age 31}]")));
        return conn;
    }

    static Object names(Object db) {
        return api("q", NAMES, db);
    }

    static Object error(Throwable e) {
        // Reads :db/error from the exception's data; e must be an ExceptionInfo.
        return ((ExceptionInfo) e).getData().valAt(DB_ERROR);
    }

    @Test
    void peerCreatesTransactsAndQueries() throws Exception {
        Connection conn = people("jobs");
        assertEquals(false, api("create-database", storage + "jobs"));
        // The report queue is taken before transacting, so it receives this transaction's report.
        // The tempid is in :db.part/user.
        Object reports = api("tx-report-queue", conn), id = call("torvania.db", "tempid", Keyword.intern("db.part", "user"));
        Object r = deref(api("transact", conn, RT.vector(RT.map(Keyword.intern("db", "id"), id, Keyword.intern("person", "name"), "Bob"))));
        Database after = (Database) RT.get(r, Keyword.intern("db-after"));
        // resolve-tempid maps the tempid to the entity id that the lookup ref finds for Bob.
        assertEquals(after.entid(Clojure.read("[:person/name \"Bob\"]")), api("resolve-tempid", after, RT.get(r, Keyword.intern("tempids")), id));
        assertEquals(Clojure.read("#{[\"Ann\"] [\"Bob\"]}"), names(api("db", conn)));
        // poll returns null after 10 s with no report, which then fails the next assertion.
        Object report = ((java.util.concurrent.BlockingQueue<?>) reports).poll(10, TimeUnit.SECONDS);
        assertEquals(RT.get(r, Keyword.intern("tx-data")), RT.get(report, Keyword.intern("tx-data")));
    }

    @Test
    void secondPeerSeesNewDataAfterSync() {
        Connection conn = people("shared");
        // The peer parameter gives a second, separate connection to the same database.
        Connection other = (Connection) api("connect", storage + "shared?peer=2");
        assertNotSame(conn, other);
        deref(api("transact", conn, Clojure.read("[{:person/name \"Cy\"}]")));
        // sync returns a value at least as recent as the transactor's, so it matches conn's basis
        // t.
        Database db = (Database) deref(api("sync", other));
        assertEquals(conn.db().basisT(), db.basisT());
        assertEquals(Clojure.read("#{[\"Ann\"] [\"Cy\"]}"), names(db));
    }

    @Test
    void indexingRequestedByAPeerReachesItsValueAndStorage() {
        Connection conn = people("indexed");
        long t = conn.db().basisT();
        api("request-index", conn);
        Db db = (Db) deref(api("sync-index", conn, t));
        // At least t, since indexing may cover more than was asked.
        assertTrue(db.indexedT() >= t);
        assertEquals(0, db.novelty(Db.EAVT).count(), "every datom is in the trees");
        Database fresh = ((Connection) api("connect", storage + "indexed?peer=fresh")).db();
        // A new peer's indexedT is exactly t, so it took the trees from storage and not from its
        // own indexing.
        assertEquals(t, ((Db) fresh).indexedT(), "a new peer loads the trees from storage");
        assertEquals(names(db), names(fresh));
    }

    /**
     * The jobs of a peer on storage (a URI whose db part is empty; query "" or "?k=v&..." for every URI): a
     * transactor on it in this process, a peer creates db, transacts, queries and has it indexed, a second
     * peer loads the trees and sees new data after sync; the transactor is stopped. Returns the db's URI.
     */
    static String peerJobs(String storage, String query, String db) throws Exception {
        // Loads its namespaces itself, because other classes call it without this class's
        // @BeforeAll.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.api"), Clojure.read("torvania.transactor"));
        call("clojure.core", "reset!", ((IDeref) Clojure.var("torvania.hornet", "work-dir")).deref(), Files.createTempDirectory("transactor").toString());
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Object tx = call("torvania.transactor", "start", storage + query, "127.0.0.1", String.valueOf(port));
        try {
            // Example: storage ".../tv/", db "people" and query "?interface=http&zk=..." give
            // ".../tv/people?interface=http&zk=...".
            String uri = storage + db + query;
            assertEquals(true, api("create-database", uri));
            Connection conn = (Connection) api("connect", uri);
            deref(api("transact", conn, Clojure.read(SCHEMA)));
            deref(api("transact", conn, Clojure.read("[{:person/name \"Ann\"}]")));
            assertEquals(Clojure.read("#{[\"Ann\"]}"), names(conn.db()));
            long t = conn.db().basisT();
            api("request-index", conn);
            assertTrue(((Db) deref(api("sync-index", conn, t))).indexedT() >= t);
            // Joins peer=2 with "&" onto an existing query, or starts one with "?".
            Connection other = (Connection) api("connect", uri + (query.isEmpty() ? "?" : "&") + "peer=2");
            // The second peer's indexedT equals t, so it loaded the trees that the first peer's
            // request produced.
            assertEquals(t, ((Db) other.db()).indexedT());
            deref(api("transact", conn, Clojure.read("[{:person/name \"Bob\"}]")));
            assertEquals(Clojure.read("#{[\"Ann\"] [\"Bob\"]}"), names(deref(api("sync", other))));
            return uri;
        } finally {
            ((Future<?>) call("torvania.common", "async-shutdown", tx)).get();
        }
    }

    static java.util.Collection<?> catalog() {
        // The catalog's entries as a set, so membership can be checked.
        return (java.util.Collection<?>) call("clojure.core", "set", call("torvania.peer", "get-catalog", storage));
    }

    @Test
    void catalogListsRenamesAndDeletes() {
        people("old-name");
        assertTrue(catalog().contains("old-name"));
        assertEquals(true, api("rename-database", storage + "old-name", "new-name"));
        assertEquals(Clojure.read("#{[\"Ann\"]}"), names(((Connection) api("connect", storage + "new-name")).db()));
        // After the rename the old name no longer connects.
        assertEquals(Keyword.intern("peer", "db-not-found"), error(assertThrows(ExceptionInfo.class, () -> api("connect", storage + "old-name"))));
        assertEquals(true, api("delete-database", storage + "new-name"));
        assertEquals(Keyword.intern("peer", "db-not-found"), error(assertThrows(ExceptionInfo.class, () -> api("connect", storage + "new-name"))));
        assertFalse(catalog().contains("new-name") || catalog().contains("old-name"));
        // Deleting a name that no longer exists returns false.
        assertEquals(false, api("delete-database", storage + "new-name"));
    }

    @Test
    void unsentQueueRefusesPastItsLimit() throws Exception {
        Connection conn = people("busy");
        // A database function that sleeps ms milliseconds and adds no datoms.
        Object sleep = call("torvania.db", "function", Clojure.read("{:lang :clojure :params [db ms] :code \"(do (Thread/sleep ms) [])\"}"));
        deref(api("transact", conn, RT.vector(RT.map(Keyword.intern("db", "ident"), Keyword.intern("sleep"), Keyword.intern("db", "fn"), sleep))));
        // This transaction keeps the transactor busy for 1500 ms, so the ones after it cannot be
        // sent.
        ListenableFuture slow = (ListenableFuture) api("transact", conn, Clojure.read("[[:sleep 1500]]"));
        Thread.sleep(300);   // the sender waits for the transactor's reply; what follows stays unsent
        long max = RT.longCast(((IDeref) Clojure.var("torvania.peer", "MAX_UNSENT_QUEUE")).deref());
        List<ListenableFuture> queued = new ArrayList<>();
        // Fills the unsent queue exactly to MAX_UNSENT_QUEUE.
        for (long i = 0; i < max; i++) queued.add((ListenableFuture) api("transact", conn, Clojure.read("[{:person/age " + i + "}]")));
        // One past the limit: it is refused at once, within the second allowed, and not queued.
        ListenableFuture refused = (ListenableFuture) api("transact", conn, Clojure.read("[{:person/age -1}]"));
        ExecutionException e = assertThrows(ExecutionException.class, () -> refused.get(1, TimeUnit.SECONDS));
        assertEquals(Keyword.intern("peer", "queue-exceeded"), error(e.getCause()));
        // The slow transaction and every queued one still complete once the transactor is free.
        slow.get(10, TimeUnit.SECONDS);
        for (ListenableFuture f : queued) f.get(30, TimeUnit.SECONDS);
    }

    @Test
    void withoutTransactorReadsWorkAndTransactionsFail() throws Exception {
        Connection conn = people("alone");
        ((Future<?>) call("torvania.common", "async-shutdown", transactor)).get();
        try {
            ListenableFuture f = (ListenableFuture) api("transact", conn, Clojure.read("[{:person/name \"Dee\"}]"));
            ExecutionException e = assertThrows(ExecutionException.class, () -> f.get(10, TimeUnit.SECONDS));
            assertEquals(Keyword.intern("peer", "transactor-unavailable"), error(e.getCause()));
            // A peer that connects after the shutdown still reads Ann from storage.
            Connection late = (Connection) api("connect", storage + "alone?peer=late");
            assertEquals(Clojure.read("#{[\"Ann\"]}"), names(late.db()));
            e = assertThrows(ExecutionException.class, () -> ((ListenableFuture) api("transact", late, Clojure.read("[]"))).get(10, TimeUnit.SECONDS));
            assertEquals(Keyword.intern("peer", "transactor-unavailable"), error(e.getCause()));
            // create-database throws directly, not through a future.
            assertEquals(Keyword.intern("peer", "transactor-unavailable"), error(assertThrows(ExceptionInfo.class,
                    () -> api("create-database", storage + "never"))));
        } finally {
            // Starts a transactor again even if an assertion failed, so later tests have one.
            startTransactor();
        }
        // the transactor back (on another port): the connection finds it again
        deref(api("transact", conn, Clojure.read("[{:person/name \"Dee\"}]")));
        assertEquals(Clojure.read("#{[\"Ann\"] [\"Dee\"]}"), names(conn.db()));
    }
}
