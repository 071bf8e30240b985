/*
 * Creates a new in-memory database for each test through torvania.api, with a fulltext :person/bio
 * and a plain :person/note, and runs fulltext queries against it. The tests check word matching
 * and show that replaced or retracted values drop out while older database values still find their
 * own. They also check that a database rebuilt from storage finds words from both the stored
 * fulltext root and the log after it. Each transaction waits up to 10 seconds on the future that
 * transact returns.
 */
package torvania;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.RT;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.*;

/** Fulltext attributes of a torvania:mem:// database, indexed by the peer and searched from queries. */
class FulltextTest {
    /**
     * Counter that gives each fresh database its own URI, so tests share no state.
     */
    static final AtomicInteger N = new AtomicInteger();
    /**
     * The fulltext function binds each match as an [entity value] tuple; ?w is the search string.
     */
    static final String FIND = "[:find ?e ?v :in $ ?w :where [(fulltext $ :person/bio ?w) [[?e ?v]]]]";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.api"));
    }

    static Object k(String edn) {
        return Clojure.read(edn);
    }

    static Object api(String f, Object... args) {
        return Clojure.var("torvania.api", f).applyTo(RT.seq(args));
    }

    static Object tx(Connection c, String edn) throws Exception {
        return ((Future<?>) api("transact", c, k(edn))).get(10, TimeUnit.SECONDS);
    }

    /** A new database with :person/bio (fulltext) and :person/note (plain string); Ann's bio and note. */
    static Connection fresh() throws Exception {
        String u = "torvania:mem://fulltext-test-" + N.incrementAndGet();
        api("create-database", u);
        Connection c = (Connection) api("connect", u);
        tx(c, "[{:db/ident :person/bio :db/valueType :db.type/string"
                + " :db/cardinality :db.cardinality/one :db/fulltext true :db.install/_attribute :db.part/db}"
                + " {:db/ident :person/note :db/valueType :db.type/string"
                + " :db/cardinality :db.cardinality/one :db.install/_attribute :db.part/db}]");
        tx(c, "[{:db/ident :ann :person/bio \"Ann sails boats\" :person/note \"sails too\"}]");
        return c;
    }

    @Test
    void aQueryFindsAWordOfAFulltextValue() throws Exception {
        Connection c = fresh();
        Object db = api("db", c), ann = api("entid", db, k(":ann"));
        // "sail*" matches "sails" as a prefix, and "BOATS" matches regardless of case.
        assertEquals(RT.set(RT.vector(ann, "Ann sails boats")), api("q", k(FIND), db, "sail*"));
        assertEquals(RT.set(RT.vector(ann, "Ann sails boats")), api("q", k(FIND), db, "BOATS"));
        assertEquals(RT.set(), api("q", k(FIND), db, "planes"));
        // A four-variable binding also yields the tx and a score, and the score must be positive.
        Object hit = RT.first(api("q", k("[:find ?e ?v ?tx ?s :where [(fulltext $ :person/bio \"boats\") [[?e ?v ?tx ?s]]]]"), db));
        assertTrue(((Number) RT.nth(hit, 3)).doubleValue() > 0);
        assertEquals(RT.set(), api("q", k("[:find ?e :where [(fulltext $ :person/note \"too\") [[?e]]]]"), db),
                "only :db/fulltext attributes are indexed");
    }

    @Test
    void aRetractedOrReplacedValueIsNoLongerFound() throws Exception {
        Connection c = fresh();
        Object before = api("db", c);
        tx(c, "[{:db/id :ann :person/bio \"Ann rides horses\"}]");
        Object db = api("db", c);
        assertEquals(RT.set(), api("q", k(FIND), db, "boats"));
        assertEquals(1, RT.count(api("q", k(FIND), db, "horses")));
        // The database value taken before the change still finds "boats" and not "horses".
        assertEquals(1, RT.count(api("q", k(FIND), before, "boats")), "an earlier value still finds its own");
        assertEquals(RT.set(), api("q", k(FIND), before, "horses"));
        tx(c, "[[:db/retract :ann :person/bio \"Ann rides horses\"]]");
        assertEquals(RT.set(), api("q", k(FIND), api("db", c), "horses"));
    }

    @Test
    void aDatabaseLoadedFromStorageFindsWordsIndexedBeforeAndPast() throws Exception {
        Connection c = fresh();
        // Rebuilds the URI that fresh just used from the counter's current value.
        String u = "torvania:mem://fulltext-test-" + N.get();
        // Indexing is requested and awaited up to the current basisT, so Ann's bio goes into the
        // stored fulltext root; Bob is transacted afterwards and exists only in the log.
        api("request-index", c);
        ((Future<?>) api("sync-index", c, c.db().basisT())).get(10, TimeUnit.SECONDS);
        tx(c, "[{:db/ident :bob :person/bio \"Bob flies kites\"}]");
        Database loaded = StorageTest.fromStorage(u);
        assertEquals(1, RT.count(api("q", k(FIND), loaded, "boats")), "from the fulltext root stored by the indexing job");
        assertEquals(1, RT.count(api("q", k(FIND), loaded, "kites")), "from the log replayed past it");
    }
}
