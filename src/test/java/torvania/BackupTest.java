/*
 * Backs up in-memory databases to temporary file: directories and S3 buckets, then restores them
 * into new databases and compares query results. people() creates or extends a source database
 * with one transaction per person and waits for indexing, so that segments exist to copy. b() and
 * call() reach the Clojure functions by name. Tests cover restoring the latest or an earlier t,
 * the command-line functions with captured output, incremental copying, encrypted databases,
 * refused locations and schemes, and a tree walk that reaches each stored segment once.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.*;
import com.amazonaws.services.s3.AmazonS3;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import javax.crypto.KeyGenerator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.s3backup.S3Storage;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.backup and torvania.backup-cli: mem databases backed up to file: and s3:// (-Dtorvania.s3.endpoint) and restored. */
class BackupTest {
    /**
     * Keys of the backup status map and of the backup job's key list.
     */
    static final Keyword COPIED = Keyword.intern("copied"), SKIPPED = Keyword.intern("skipped"), KS = Keyword.intern("ks");
    static final String SCHEMA = "[{:db/ident :person/name :db/valueType :db.type/string :db/cardinality :db.cardinality/one"
            + " :db/unique :db.unique/identity} {:db/ident :person/age :db/valueType :db.type/long :db/cardinality :db.cardinality/one}]";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.api"), Clojure.read("torvania.backup"),
                Clojure.read("torvania.backup-cli"), Clojure.read("torvania.dpi"));
    }

    static Object call(String ns, String f, Object... args) {
        return Clojure.var(ns, f).applyTo(RT.seq(args));
    }

    static Object b(String f, Object... args) {
        return call("torvania.backup", f, args);
    }

    /** Adds people from..to-1 (a transaction each) to the database uri, created with the schema when new; indexes. */
    static Connection people(String uri, int from, int to) {
        // create-database is true only when it made the database, so the schema is transacted once
        // and later calls just add people.
        if (RT.booleanCast(call("torvania.api", "create-database", uri)))
            ((IDeref) ((Connection) call("torvania.api", "connect", uri)).transact(Clojure.read(SCHEMA))).deref();
        Connection conn = (Connection) call("torvania.api", "connect", uri);
        for (int i = from; i < to; i++) ((IDeref) conn.transact(Clojure.read("[{:person/name \"p" + i + "\" :person/age " + i + "}]"))).deref();
        // Requests indexing and waits until the index covers the current basis-t, so index
        // segments exist when a backup runs.
        conn.requestIndex();
        ((IDeref) conn.syncIndex(conn.db().basisT())).deref();
        return conn;
    }

    static Object q(Object db) {
        return call("torvania.api", "q", Clojure.read("[:find ?n ?a :where [?p :person/name ?n] [?p :person/age ?a]]"), db);
    }

    static Database db(String uri) {
        return ((Connection) call("torvania.api", "connect", uri)).db();
    }

    static String loc() throws Exception {
        // Each call returns a new temporary directory, so locations never hold earlier tests'
        // backups.
        return "file:" + Files.createTempDirectory("torvania-backup");
    }

    static String bucket() {
        String bucket = "torvania-backup-" + System.nanoTime();
        ((AmazonS3) ((S3Storage) b("create-storage", "s3://" + bucket + "/x")).s3).createBucket(bucket);
        return bucket;
    }

    /**
     * Returns the ExceptionInfo so callers can check its message.
     */
    static ExceptionInfo refused(Runnable r) {
        return assertThrows(ExceptionInfo.class, r::run);
    }

    @Test
    void restoresTheLatestAndAnEarlierBackupFromFile() throws Exception {
        String uri = "torvania:mem://bk-src1/src1-people", loc = loc();
        Connection conn = people(uri, 0, 10);
        long t1 = conn.db().basisT();
        b("backup", uri, loc, false, null);
        people(uri, 10, 50);
        long t2 = conn.db().basisT();
        b("backup", uri, loc, false, null);
        // Each backup records its t, so the location lists t1 then t2.
        assertEquals(RT.vector(t1, t2), b("describe-backups", b("create-storage", loc)));
        b("restore", loc, "torvania:mem://bk-dst1/dst1-latest", null, null);
        assertEquals(t2, db("torvania:mem://bk-dst1/dst1-latest").basisT());
        assertEquals(q(conn.db()), q(db("torvania:mem://bk-dst1/dst1-latest")));
        // A t of null restores the latest backup; passing t1 restores the earlier one, with its 10
        // people.
        b("restore", loc, "torvania:mem://bk-dst1/dst1-early", null, t1);
        assertEquals(t1, db("torvania:mem://bk-dst1/dst1-early").basisT());
        assertEquals(q(conn.db().asOf(t1)), q(db("torvania:mem://bk-dst1/dst1-early")));
        assertEquals(10, RT.count(q(db("torvania:mem://bk-dst1/dst1-early"))));
    }

    @Test
    void backsUpToS3AndRestoresThroughTheCli() {
        String uri = "torvania:mem://bk-src2/src2-people", loc = "s3://" + bucket() + "/backups/people";
        Connection conn = people(uri, 0, 40);
        StringWriter out = new StringWriter();
        // Binds *out* to a StringWriter so the command-line output can be checked; the finally
        // pops the binding even when an assertion fails.
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try {
            Object status = call("torvania.backup-cli", "backup", RT.map(Keyword.intern("from-db-uri"), uri, Keyword.intern("to-backup-uri"), loc));
            assertEquals(conn.db().basisT(), RT.get(status, Keyword.intern("t")));
            call("torvania.backup-cli", "list-backups", RT.map(Keyword.intern("backup-uri"), loc));
            call("torvania.backup-cli", "restore", RT.map(Keyword.intern("from-backup-uri"), loc, Keyword.intern("to-db-uri"), "torvania:mem://bk-dst2/dst2-people"));
        } finally {
            Var.popThreadBindings();
        }
        // The bucket is new, so the first backup copies every segment of the connection's backup
        // job.
        assertTrue(out.toString().contains("Done: copied " + RT.count(RT.get(b("create-backup-job", conn), KS)) + " segments"), out.toString());
        assertTrue(out.toString().contains("t " + conn.db().basisT() + "\n"), out.toString());
        assertEquals(q(conn.db()), q(db("torvania:mem://bk-dst2/dst2-people")));
    }

    @Test
    void aLaterBackupCopiesOnlyNewSegments() throws Exception {
        String uri = "torvania:mem://bk-src3/src3-people", loc = loc();
        Connection conn = people(uri, 0, 40);
        HashSet<Object> before = new HashSet<>((List<?>) RT.get(b("create-backup-job", conn), KS));
        // The first backup to an empty location copies every key in the job.
        assertEquals((long) before.size(), RT.get(b("backup", uri, loc, false, null), COPIED));
        people(uri, 40, 80);
        HashSet<Object> now = new HashSet<>((List<?>) RT.get(b("create-backup-job", conn), KS)), added = new HashSet<>(now);
        added.removeAll(before);
        Object status = b("backup", uri, loc, false, null);
        assertEquals((long) added.size(), RT.get(status, COPIED));
        // The second backup copies only keys absent before and skips the rest: with B old keys and
        // N now, it copies N - B and skips B.
        assertEquals((long) now.size() - added.size(), RT.get(status, SKIPPED));
        assertTrue(added.size() > 0 && now.size() > added.size());
    }

    @Test
    void encryptedDatabaseRestoresWithItsKeysOnly() throws Exception {
        String uri = "torvania:mem://bk-src4/src4-people", loc = loc();
        IPersistentMap keys = RT.map(Keyword.intern("bucket"), bucket(), Keyword.intern("base"), "keys", Keyword.intern("hmac-alg"), "HmacSHA256",
                Keyword.intern("encryption-key"), KeyGenerator.getInstance("AES").generateKey(), Keyword.intern("hmac-key"),
                KeyGenerator.getInstance("HmacSHA256").generateKey());
        people(uri, 0, 0);
        call("torvania.dpi", "create-database", keys.assoc(Keyword.intern("uri"), uri));
        Connection conn = people(uri, 0, 20);
        b("backup", uri, loc, false, null);
        // Restoring without the keys is refused with a message naming encryption.
        assertTrue(refused(() -> b("restore", loc, "torvania:mem://bk-dst4/dst4-plain", null, null)).getMessage().contains("encrypted"));
        call("torvania.dpi", "restore-database", keys.assoc(Keyword.intern("from-storage-uri"), loc).assoc(Keyword.intern("to-uri"), "torvania:mem://bk-dst4/dst4-people"));
        assertEquals(q(conn.db()), q(db("torvania:mem://bk-dst4/dst4-people")));
        IPersistentMap other = keys.assoc(Keyword.intern("encryption-key"), KeyGenerator.getInstance("AES").generateKey())
                .assoc(Keyword.intern("hmac-key"), KeyGenerator.getInstance("HmacSHA256").generateKey());
        // Different keys fail on the MAC check instead of yielding wrong data.
        assertTrue(refused(() -> call("torvania.dpi", "restore-database", other.assoc(Keyword.intern("from-storage-uri"), loc)
                .assoc(Keyword.intern("to-uri"), "torvania:mem://bk-dst4/dst4-other"))).getMessage().contains("MAC check failed"));
        // The restored target already exists, so creating it again returns false.
        assertEquals(false, call("torvania.dpi", "create-database", keys.assoc(Keyword.intern("uri"), "torvania:mem://bk-dst4/dst4-people")));
    }

    @Test
    void unknownSchemeIsRefused() {
        assertTrue(refused(() -> b("backup", "torvania:mem://bk-src1/src1-people", "ftp://host/backups", false, null)).getMessage()
                .contains("Unsupported backup URI ftp://host/backups"));
    }

    @Test
    void emptyLocationHasNoBackup() throws Exception {
        String loc = loc();
        assertTrue(refused(() -> b("restore", loc, "torvania:mem://bk-dst5/dst5-people", null, null)).getMessage().contains("There is no backup at " + loc));
    }

    @Test
    void aLocationHoldsTheBackupsOfOneDatabase() throws Exception {
        String loc = loc();
        people("torvania:mem://bk-src6/src6-one", 0, 3);
        people("torvania:mem://bk-src6/src6-two", 0, 3);
        b("backup", "torvania:mem://bk-src6/src6-one", loc, false, null);
        // A location is tied to the first database backed up there, so the second is refused and
        // only one backup is listed.
        assertTrue(refused(() -> b("backup", "torvania:mem://bk-src6/src6-two", loc, false, null)).getMessage().contains("holds the backups of database src6-one-"));
        assertEquals(1, RT.count(b("describe-backups", b("create-storage", loc))));
    }

    @Test
    void treeWalkReachesEverySegmentOnce() {
        Connection conn = people("torvania:mem://bk-walk/walk-people", 0, 40);   // a log segment and an index
        List<?> ks = (List<?>) RT.get(b("create-backup-job", conn), KS);
        // Every key in the in-memory cluster named bk-walk, as held by its store.
        HashSet<Object> stored = new HashSet<>(kv_cluster$fn__2820.STORES.get("bk-walk").m.keySet());
        // Equal sizes for the list and its set mean the walk produced no duplicate keys.
        assertEquals(ks.size(), new HashSet<>(ks).size());
        assertTrue(stored.containsAll(ks));
        stored.removeAll(ks);
        // After removing the walked keys, only catalog and the database id remain, so the walk
        // reached every other stored segment.
        assertEquals(new HashSet<>(List.of("catalog", ((peer$fn__8319.LocalConnection) conn).dbId)), stored);
    }
}
