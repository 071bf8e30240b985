/*
 * Checks torvania.integrity on a mem database built once before the tests: eighty transactions of
 * people with a noHistory note and a fulltext bio, an index run, a note change, an excision, five
 * more people, a second index run and one transaction left in novelty. check runs an integrity
 * function with *out* captured into the static field out, which each test then reads as the
 * printed report. Tests run the checks on the healthy database, on a copy of its storage with a
 * log segment deleted and one datom removed from an index segment, on diagnostics and segment
 * description, on an unknown database name, on each crosscheck pair and on seq-diffs.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.index.DirNode;
import torvania.index.RootNode;
import torvania.index.TransposedData;
import torvania.kv_cluster.KVCluster;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.integrity over a mem database in storage: a healthy one passes, a spoilt copy is reported, diagnostics print. */
class IntegrityTest {
    static final String URI = "torvania:mem://integrity-people";
    /**
     * Key of each problem map naming its kind.
     */
    static final Keyword PROBLEM = Keyword.intern("problem");
    static final String SCHEMA = "[{:db/ident :person/name :db/valueType :db.type/string :db/cardinality :db.cardinality/one :db/unique :db.unique/identity}"
            + " {:db/ident :person/age :db/valueType :db.type/long :db/cardinality :db.cardinality/one :db/index true}"
            + " {:db/ident :person/friend :db/valueType :db.type/ref :db/cardinality :db.cardinality/many}"
            + " {:db/ident :person/note :db/valueType :db.type/string :db/cardinality :db.cardinality/one :db/noHistory true}"
            + " {:db/ident :person/bio :db/valueType :db.type/string :db/cardinality :db.cardinality/one :db/fulltext true}]";
    /**
     * Overwritten by every check call, so it holds only the latest call's output.
     */
    static String out;

    static Object call(String ns, String f, Object... args) {
        // applyTo spreads the Java varargs as the function's arguments.
        return Clojure.var(ns, f).applyTo(RT.seq(args));
    }

    /** Calls torvania.integrity's f with *out* caught in `out`. */
    static Object check(String f, Object... args) {
        StringWriter w = new StringWriter();
        // Binds *out* to the writer for this thread only; finally pops the binding and sets out
        // even if the call throws.
        Var.pushThreadBindings(RT.map(RT.OUT, w));
        try {
            return call("torvania.integrity", f, args);
        } finally {
            Var.popThreadBindings();
            out = w.toString();
        }
    }

    static Object tx(Connection c, String edn) {
        // deref blocks until the transaction completes, so the next step sees its result.
        return c.transact(Clojure.read(edn)).deref();
    }

    static void index(Connection c) {
        c.requestIndex();
        // Waits until the index covers the current basis t, so only later transactions stay as
        // novelty.
        c.syncIndex(c.db().basisT()).deref();
    }

    /** Indexed history, a noHistory value changed, an excision, fulltext values, novelty past the trees. */
    @BeforeAll
    static void healthy() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.api"), Clojure.read("torvania.integrity"));
        call("torvania.api", "create-database", URI);
        Connection c = (Connection) call("torvania.api", "connect", URI);
        tx(c, SCHEMA);
        // Person i has age i % 50, a note and a bio; each after the first names p(i-1) as friend
        // by lookup ref, which an earlier transaction created.
        for (int i = 0; i < 80; i++)
            tx(c, "[{:person/name \"p" + i + "\" :person/age " + i % 50 + " :person/note \"n" + i + "\" :person/bio \"likes apples " + i + "\""
                    + (i > 0 ? " :person/friend [:person/name \"p" + (i - 1) + "\"]" : "") + "}]");
        index(c);
        // note is noHistory, so this change leaves no history of the old value.
        tx(c, "[[:db/add [:person/name \"p3\"] :person/note \"changed\"]]");
        // The excision names p7's entity id, resolved from its lookup ref.
        tx(c, "[{:db/excise " + c.db().entid(Clojure.read("[:person/name \"p7\"]")) + "}]");
        for (int i = 0; i < 5; i++) tx(c, "[{:person/name \"q" + i + "\" :person/age " + i + "}]");
        index(c);
        // Left unindexed so the checks also cover novelty past the trees.
        tx(c, "[{:person/name \"late\" :person/age 3}]");
    }

    static List<Object> kinds(Object problems) {
        List<Object> k = new ArrayList<>();
        // Keeps only the problem kinds, so a healthy result is an empty list.
        for (Object p : (Iterable<?>) problems) k.add(RT.get(p, PROBLEM));
        return k;
    }

    @Test
    void healthyDatabasePassesEveryCheck() {
        // Two checks take the URI and two take a map with :uri; each must print ok lines, end with
        // "No problems found." and report nothing.
        Map<String, Object> runs = Map.of("validate-memory-safe", URI, "validate-log-cli", URI,
                "selfcheck-index-cli", RT.map(Keyword.intern("uri"), URI), "crosscheck-log-cli", RT.map(Keyword.intern("uri"), URI));
        for (Map.Entry<String, Object> r : runs.entrySet()) {
            assertEquals(List.of(), kinds(check(r.getKey(), r.getValue())), r.getKey() + ":\n" + out);
            assertTrue(out.contains(" ok\n") && out.endsWith("No problems found.\n") && !out.contains("problem:"), out);
        }
        assertEquals(List.of(), kinds(check("validate-all", URI)), out);
        assertTrue(out.contains("log dir entries against their segments..") && out.contains("\nfulltext ok") && out.contains("garbage"), out);
        Object db = check("get-db", URI);
        // Exactly the one excision and the one noHistory attribute made in setup.
        assertEquals(1, RT.count(check("excisions", db)));
        assertEquals(1, RT.count(check("nohistory-attrs", db)));
    }

    @Test
    void spoiltCopyIsReportedWithTheSegmentAndTheDatom() {
        // A second mem storage whose URI ends in the same database name.
        String copy = "torvania:mem://integrity-spoilt/integrity-people";
        KVCluster src = (KVCluster) call("torvania.kv-cluster", "create-cluster", URI), dst = (KVCluster) call("torvania.kv-cluster", "create-cluster", copy);
        ((kv_cluster$fn__2820.Mem) dst.store).m.putAll(((kv_cluster$fn__2820.Mem) src.store).m);
        // Reads the catalog root, then the database's root by its name.
        Object root = call("torvania.kv-cluster", "get-root", dst, RT.get(call("torvania.kv-cluster", "get-root", dst, "catalog"), "integrity-people"));
        // Follows the log root to its first directory and that directory's first segment id, then
        // deletes that segment from the copy only.
        Object logRoot = KVCluster.decode(dst.get((String) RT.get(root, Keyword.intern("log", "root-id"))));
        Object dir = KVCluster.decode(dst.get((String) RT.get(RT.first(((torvania.clusterfs.ClusterFS) logRoot).entries), Keyword.intern("id"))));
        String seg = (String) RT.get(RT.first(((torvania.clusterfs.ClusterFS) dir).entries), Keyword.intern("id"));
        dst.delete(seg);
        Object eavt = RT.get(KVCluster.decode(dst.get((String) RT.get(root, Keyword.intern("index", "root-id")))), Keyword.intern("eavt"));
        // First segment of the first directory of the eavt tree.
        String segId = (String) ((DirNode) KVCluster.decode(dst.get((String) ((RootNode) KVCluster.decode(dst.get((String) eavt))).dirids[0]))).segids[0];
        TransposedData td = (TransposedData) KVCluster.decode(dst.get(segId));
        // The datom whose value is "p42", the name attribute of person 42.
        Datom victim = (Datom) td.stream().filter(d -> "p42".equals(((Datom) d).v)).findFirst().orElseThrow();
        int n = td.size() - 1;
        // A segment one slot shorter, copying every datom except the victim; ts holds the t taken
        // from each tx id by tOf.
        TransposedData less = new TransposedData(new long[n], new long[n], new Object[n], new long[n], new boolean[n]);
        for (int i = 0, j = 0; i <= n; i++) {
            Datom d = td.datom(i);
            if (d.equals(victim)) continue;
            less.es[j] = d.e;
            less.as[j] = d.a;
            less.vs[j] = d.v;
            less.ts[j] = torvania.db.Db.tOf(d.tx);
            less.ops[j++] = d.added;
        }
        // Overwrites under the same id, so the tree still points to the altered segment.
        dst.put(segId, KVCluster.encode(less));
        Object problems = check("validate-all", copy);
        boolean segment = false, datom = false, logDatom = false;
        for (Object p : (Iterable<?>) problems) {
            // All three must appear: the deleted log segment by id, the datom missing from the
            // index, and the log datom the index lacks.
            segment |= RT.get(p, PROBLEM).equals(Keyword.intern("missing-log-segment")) && seg.equals(RT.get(p, Keyword.intern("segment")));
            datom |= RT.get(p, PROBLEM).equals(Keyword.intern("missing-datom")) && victim.equals(RT.get(p, Keyword.intern("datom")));
            logDatom |= RT.get(p, PROBLEM).equals(Keyword.intern("log-datom-missing")) && victim.equals(RT.get(p, Keyword.intern("datom")));
        }
        assertTrue(segment && datom && logDatom, out);
        assertTrue(out.contains(seg) && out.contains(victim.toString()) && out.contains("problems found."), out);
        assertEquals(List.of(), kinds(check("validate-all", URI)), "the original is untouched");
    }

    @Test
    void diagnosticsPrintPeerStorageDatabaseAndASegment() {
        // Prints Peer, Storage and Database sections and returns a map whose :db holds the db-id.
        Object d = check("diagnostics", URI);
        for (String s : List.of("Peer\n", "Storage\n", "Database\n", ":local-databases", ":catalog", ":index-trees", ":basis-t"))
            assertTrue(out.contains(s), s + " in\n" + out);
        assertNotNull(RT.get(RT.get(d, Keyword.intern("db")), Keyword.intern("db-id")));
        KVCluster c = (KVCluster) call("torvania.kv-cluster", "create-cluster", URI);
        Object root = call("torvania.kv-cluster", "get-root", c, RT.get(RT.get(d, Keyword.intern("db")), Keyword.intern("db-id")));
        Object avet = RT.get(KVCluster.decode(c.get((String) RT.get(root, Keyword.intern("index", "root-id")))), Keyword.intern("avet"));
        // First segment of the first directory of the avet tree.
        String segId = (String) ((DirNode) KVCluster.decode(c.get((String) ((RootNode) KVCluster.decode(c.get((String) avet))).dirids[0]))).segids[0];
        Object seg = check("describe-segment", URI, segId);
        int n = ((TransposedData) KVCluster.decode(c.get(segId))).size();
        assertEquals((long) n, RT.get(seg, Keyword.intern("count")));
        // Each datom prints as #datom[, so splitting the output on it gives count + 1 parts.
        assertTrue(out.contains(":type :index-segment") && out.split("#datom\\[").length == n + 1, out);
    }

    @Test
    void uriOfNoDatabaseGetsAClearMessage() {
        Object problems = check("validate-all", "torvania:mem://integrity-nope");
        // The message names the database and the storage's catalog without the database path.
        assertEquals("No database named \"integrity-nope\" in the catalog of torvania:mem://\n", out);
        assertEquals(List.of(Keyword.intern("no-such-database")), kinds(problems));
    }

    @Test
    void eachCrosscheckFindsADatomOneIndexHoldsAndTheOtherLacks() {
        Database db = (Database) check("get-db", URI);
        // new adds datoms in a transaction db lacks, with a ref to p1 so the ref index holds one
        // too.
        Object report = db.with(Clojure.read("[{:person/name \"new\" :person/age 7 :person/friend [:person/name \"p1\"]}]"));
        Database more = (Database) RT.get(report, Keyword.intern("db-after"));
        long tx = ((Datom) RT.first(RT.get(report, Keyword.intern("tx-data")))).tx;
        // Evaluated with *ns* bound to a new namespace, so defcrosscheck defines
        // crosscheck-raet-aevt there and the macro itself is tested beside the ten pairs already
        // defined.
        Clojure.var("clojure.core", "eval").invoke(Clojure.read("(binding [*ns* (create-ns (quote integrity-test))] (eval (quote (torvania.integrity/defcrosscheck raet aevt))))"));
        List<Object> fns = new ArrayList<>(List.of(Clojure.var("integrity-test", "crosscheck-raet-aevt")));
        for (String p : List.of("eavt-eavt", "aevt-aevt", "avet-avet", "raet-raet", "eavt-aevt", "aevt-eavt", "avet-eavt", "avet-aevt", "raet-aevt", "raet-eavt"))
            fns.add(Clojure.var("torvania.integrity", "crosscheck-" + p));
        for (Object f : fns) {
            // With more first, every reported datom must come from the new transaction; with the
            // arguments swapped nothing is missing.
            Object missing = ((IFn) f).invoke(more, db, null);
            assertTrue(RT.count(missing) > 0, f.toString());
            for (Object p : (Iterable<?>) missing) assertEquals(tx, ((Datom) RT.get(p, Keyword.intern("datom"))).tx, f.toString());
            assertEquals(0, RT.count(((IFn) f).invoke(db, more, null)), f.toString());
        }
    }

    @Test
    void seqDiffsReportsBothSidesOfADifference() {
        // Compared by position: 2 against 3 and [5 "x"] against [6 "y"] differ, 1 and 4 match;
        // each difference gives one :a and one :b entry.
        assertEquals(Clojure.read("[{:only-in :a :value 2} {:only-in :b :value 3} {:only-in :a :value [5 \"x\"]} {:only-in :b :value [6 \"y\"]}]"),
                check("seq-diffs", Clojure.read("[1 2 4 [5 \"x\"]]"), Clojure.read("[1 3 4 [6 \"y\"]]"), null));
        // With a fourth argument of 1, only one entry comes back although both positions differ.
        assertEquals(1, RT.count(check("seq-diffs", Clojure.read("[1 2]"), Clojure.read("[3 4]"), null, 1L)));
    }
}
