/*
 * Exercises the public functions of torvania.api from Java, resolving each one by name through
 * Clojure.var and applying it to a seq of arguments. Most tests start from fresh(), which creates
 * a uniquely named in-memory database with a three-attribute schema, and many then add Ann and Bob
 * through people(). The helpers wrap EDN reading, map lookups, tempid resolution and bounded waits
 * on futures. Only the last test carries an @Order, which places it after every other test because
 * it shuts the library down.
 */
package torvania;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.*;

/** The jobs of torvania.api on torvania:mem:// databases, as a program using the library runs them. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApiTest {
    /**
     * Counter shared by the whole class so that each generated database URI or name gets a number
     * no earlier call used, and tests never meet another test's data.
     */
    static final AtomicInteger N = new AtomicInteger();

    /**
     * Requires torvania.api once before any test, so the var lookups in api and root find loaded
     * functions.
     */
    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.api"));
    }

    /**
     * Reads EDN text, so keywords, vectors, maps and sets built here compare equal to the values
     * the library returns.
     */
    static Object k(String edn) {
        return Clojure.read(edn);
    }

    /**
     * Resolves the var on every call and applies it to args as a seq; passing no args applies the
     * function to an empty seq.
     */
    static Object api(String f, Object... args) {
        return Clojure.var("torvania.api", f).applyTo(RT.seq(args));
    }

    /**
     * Returns the function object itself rather than calling it, so tests can invoke its
     * primitive-typed invokePrim directly.
     */
    static Object root(String f) {
        return ((IDeref) Clojure.var("torvania.api", f)).deref();
    }

    static Object get(Object m, String key) {
        return RT.get(m, k(key));
    }

    /**
     * Waits at most 10 seconds, so a stuck transaction fails the test with TimeoutException
     * instead of hanging it; a failed future throws ExecutionException with the cause inside.
     */
    static Object await(Object fut) throws Exception {
        return ((Future<?>) fut).get(10, SECONDS);
    }

    static String uri() {
        return "torvania:mem://api-test-" + N.incrementAndGet();
    }

    /**
     * The more text is spliced raw into the map, so it must be empty or whole key/value pairs,
     * e.g. ":db/index true"; :db/id is set afterwards to a fresh tempid in :db.part/db.
     */
    static Object attr(String ident, String type, String card, String more) {
        return RT.assoc(k("{:db/ident " + ident + " :db/valueType :db.type/" + type + " :db/cardinality :db.cardinality/"
                + card + " :db.install/_attribute :db.part/db " + more + "}"), k(":db/id"), api("tempid", k(":db.part/db")));
    }

    /** A new database holding :person/name (unique), :person/age (indexed) and :person/friend (refs). */
    static Connection fresh() throws Exception {
        String u = uri();
        api("create-database", u);
        Connection c = (Connection) api("connect", u);
        // All three attributes go in one transaction, and awaiting it means the schema is
        // installed before the connection is returned.
        await(api("transact", c, RT.vector(attr(":person/name", "string", "one", ":db/unique :db.unique/identity"),
                attr(":person/age", "long", "one", ":db/index true"), attr(":person/friend", "ref", "many", ""))));
        return c;
    }

    static Object add(Object e, String a, Object v) {
        return RT.vector(k(":db/add"), e, k(a), v);
    }

    /**
     * Resolves against the report's own :db-after and :tempids, so it only works with the report
     * of the transaction that used the tempid.
     */
    static long id(Object report, Object tempid) {
        return (Long) api("resolve-tempid", get(report, ":db-after"), get(report, ":tempids"), tempid);
    }

    /** Ann (30) and Bob (40) in one transaction, Ann a friend of Bob; their ids. */
    static long[] people(Connection c) throws Exception {
        // Two tempids made without a number denote two distinct new entities.
        Object a = api("tempid", k(":db.part/user")), b = api("tempid", k(":db.part/user"));
        Object r = await(api("transact", c, RT.vector(add(a, ":person/name", "Ann"), add(a, ":person/age", 30L),
                add(b, ":person/name", "Bob"), add(b, ":person/age", 40L), add(a, ":person/friend", b))));
        // Ids are returned in the order Ann, Bob; tests index them as p[0] and p[1].
        return new long[] {id(r, a), id(r, b)};
    }

    static List<Datom> list(Object datoms) {
        List<Datom> l = new ArrayList<>();
        for (Object d : (Iterable<?>) datoms) l.add((Datom) d);
        return l;
    }

    /**
     * Joins the message of each throwable down the cause chain, one per line, because a name in an
     * error may sit in a cause wrapped by await's ExecutionException.
     */
    static String messages(Throwable t) {
        StringBuilder s = new StringBuilder();
        for (; t != null; t = t.getCause()) s.append(t.getMessage()).append('\n');
        return s.toString();
    }

    @Test
    void createDeleteRenameByUri() {
        // rename-database takes a bare name, not a URI, so renaming u to name + "b" moves the
        // database to u + "b".
        String name = "api-admin-" + N.incrementAndGet(), u = "torvania:mem://" + name;
        assertEquals(true, api("create-database", u));
        // A second create on an existing URI returns false instead of throwing.
        assertEquals(false, api("create-database", u));
        assertEquals(true, api("rename-database", u, name + "b"));
        // The old URI no longer exists after the rename, so deleting it returns false.
        assertEquals(false, api("delete-database", u));
        assertEquals(true, api("delete-database", u + "b"));
        assertEquals(false, api("delete-database", u + "b"));
    }

    @Test
    void transactTempidsAsyncListenerReportQueueAndSync() throws Exception {
        Connection c = fresh();
        // Two tempids with the same number -1 in the same partition stand for one entity, so both
        // resolve to the same id below.
        Object t = api("tempid", k(":db.part/user"), -1L), same = api("tempid", k(":db.part/user"), -1L);
        Object r = await(api("transact", c, RT.vector(add(t, ":person/name", "Cy"), add(same, ":person/age", 7L))));
        long cy = id(r, t);
        assertEquals(cy, id(r, same));
        // Partition 4 is the one entid-at uses for :db.part/user in the query test.
        assertEquals(4L, api("part", cy));
        assertEquals(cy, api("entid", get(r, ":db-after"), RT.vector(k(":person/name"), "Cy")));

        // The queue is taken before the transaction so that its report is captured; the report is
        // matched by basis-t rather than by identity.
        BlockingQueue<?> q = (BlockingQueue<?>) api("tx-report-queue", c);
        Object r2 = await(api("transact", c, RT.vector(RT.map(k(":person/name"), "Eve"))));
        Object seen = q.poll(10, SECONDS);
        assertEquals(api("basis-t", get(r2, ":db-after")), api("basis-t", get(seen, ":db-after")));
        api("remove-tx-report-queue", c);

        Object fut = api("transact-async", c, RT.vector(RT.map(k(":person/name"), "Dee")));
        // Naming the executor's thread lets the test prove that the listener ran on the executor
        // it was given.
        ExecutorService ex = Executors.newSingleThreadExecutor(run -> new Thread(run, "listener"));
        CompletableFuture<String> ran = new CompletableFuture<>();
        api("add-listener", fut, new AFn() {
            public Object invoke() {
                return ran.complete(Thread.currentThread().getName());
            }
        }, ex);
        assertEquals("listener", ran.get(10, SECONDS));
        ex.shutdown();
        // The queue was removed before Dee's transaction, so nothing may arrive on it within 300
        // ms.
        assertNull(q.poll(300, TimeUnit.MILLISECONDS));

        long last = (Long) api("basis-t", get(await(fut), ":db-after"));
        // sync without a t and sync with a t both yield a database whose basis is at least the
        // last transaction's.
        assertTrue((Long) api("basis-t", await(api("sync", c))) >= last);
        assertTrue((Long) api("basis-t", await(api("sync", c, last))) >= last);
    }

    @Test
    void queryEntitiesIdentsIdsAndFunctions() throws Exception {
        Connection c = fresh();
        long[] p = people(c);
        Database db = (Database) api("db", c);
        // The :in clause binds ?min to 35, and only Bob's age of 40 is greater.
        assertEquals(k("#{[\"Bob\"]}"), api("q",
                k("[:find ?n :in $ ?min :where [?e :person/age ?a] [(> ?a ?min)] [?e :person/name ?n]]"), db, 35L));

        Entity ann = (Entity) api("entity", db, p[0]);
        assertEquals("Ann", ann.get(k(":person/name")));
        // :person/friend is cardinality many, so the value is a collection of entities; its first
        // and only element is Bob.
        assertEquals("Bob", ((Entity) RT.first(ann.get(k(":person/friend")))).get(k(":person/name")));
        assertTrue(((Entity) api("touch", ann)).keySet().containsAll(List.of(k(":person/name"), k(":person/age"))));
        assertEquals(db.basisT(), ((Database) api("entity-db", ann)).basisT());
        assertEquals(k(":person/name"), ((Entity) api("entity", db, k(":person/name"))).get(k(":db/ident")));

        Object nameAttr = api("attribute", db, k(":person/name"));
        assertEquals(k(":db.type/string"), get(nameAttr, ":db/valueType"));
        assertEquals(k(":db.unique/identity"), get(nameAttr, ":db/unique"));
        assertEquals(k(":person/name"), api("ident", db, api("entid", db, k(":person/name"))));
        assertEquals(p[0], api("entid", db, RT.vector(k(":person/name"), "Ann")));
        // An entity id is the partition shifted left 42 bits OR'd with t: (4 << 42) | 5 =
        // 17592186044421.
        assertEquals((4L << 42) | 5, api("entid-at", db, k(":db.part/user"), 5L));
        assertEquals(4L, api("part", p[1]));

        // t->tx puts 3 in the partition bits, giving (3 << 42) | 9 = 13194139533321, and tx->t
        // strips them back to 9.
        assertEquals((3L << 42) | 9, ((IFn.LO) root("t->tx")).invokePrim(9));
        assertEquals(9L, ((IFn.OL) root("tx->t")).invokePrim((3L << 42) | 9));
        // Ann's name was asserted in the last transaction, so its tx maps to the database's
        // basis-t and back.
        long tx = list(api("datoms", db, k(":eavt"), p[0], k(":person/name"))).get(0).tx;
        assertEquals(db.basisT(), api("tx->t", tx));
        assertEquals(tx, api("t->tx", db.basisT()));

        UUID u = (UUID) api("squuid");
        long ms = (Long) api("squuid-time-millis", u);
        assertNotEquals(u, api("squuid"));
        // The embedded time is whole seconds, so the millis end in 000, and the value must fall
        // within 10 s of now.
        assertEquals(0, ms % 1000);
        assertTrue(Math.abs(System.currentTimeMillis() - ms) < 10_000);

        Object f = api("function", k("{:lang :clojure :params [db e n] :code \"[[:db/add e :person/age n]]\"}"));
        // Installs the function as an entity with ident :set-age, so a transaction can call it as
        // [:set-age e n].
        await(api("transact", c, RT.vector(RT.map(k(":db/id"), api("tempid", k(":db.part/user")),
                k(":db/ident"), k(":set-age"), k(":db/fn"), f))));
        await(api("transact", c, RT.vector(RT.vector(k(":set-age"), p[0], 31L))));
        Database now = (Database) api("db", c);
        assertEquals(31L, ((Entity) api("entity", now, p[0])).get(k(":person/age")));
        // invoke calls the stored function directly and returns the data it builds, [[:db/add bob
        // :person/age 41]].
        assertEquals(RT.vector(add(p[1], ":person/age", 41L)), api("invoke", now, k(":set-age"), now, p[1], 41L));
    }

    @Test
    void asOfAndSinceByTAndByDate() throws Exception {
        Connection c = fresh();
        long ann = people(c)[0];
        long t1 = (Long) api("basis-t", api("db", c));
        // The 20 ms sleeps on each side put the Date strictly between the two transactions, so
        // both the t and the Date select the same point.
        Thread.sleep(20);
        Date between = new Date();
        Thread.sleep(20);
        await(api("transact", c, RT.vector(add(ann, ":person/age", 31L))));
        Database db = (Database) api("db", c);
        for (Object point : new Object[] {t1, between}) {
            // as-of sees Ann's age at the point, 30; since sees only datoms added later, the
            // single age 31.
            Database asOf = (Database) api("as-of", db, point), since = (Database) api("since", db, point);
            assertEquals(30L, ((Entity) api("entity", asOf, ann)).get(k(":person/age")));
            assertEquals(k("#{[31]}"), api("q", k("[:find ?a :where [?e :person/age ?a]]"), since));
        }
        // The t accessors return a Number, so the value is widened to long before comparing.
        assertEquals(t1, ((Number) api("as-of-t", api("as-of", db, t1))).longValue());
        assertEquals(t1, ((Number) api("since-t", api("since", db, t1))).longValue());
    }

    @Test
    void historyShowsTheCardinalityOneRetraction() throws Exception {
        Connection c = fresh();
        long ann = people(c)[0];
        await(api("transact", c, RT.vector(add(ann, ":person/age", 31L))));
        Database h = (Database) api("history", api("db", c));
        assertEquals(true, api("is-history", h));
        List<Datom> ds = list(api("datoms", h, k(":eavt"), ann, k(":person/age")));
        // Three age datoms: 30 asserted, 30 retracted when 31 replaced it, and 31 asserted.
        assertEquals(3, ds.size());
        assertEquals(1, ds.stream().filter(d -> !d.added && d.v.equals(30L)).count());
        assertEquals(List.of(31L), list(api("datoms", api("db", c), k(":eavt"), ann, k(":person/age")))
                .stream().map(d -> d.v).toList());
    }

    @Test
    void filterHidesDatomsFromQueryAndEntity() throws Exception {
        Connection c = fresh();
        long[] p = people(c);
        Database db = (Database) api("db", c);
        // The predicate gets the database and a datom, and keeps only datoms whose entity is not
        // Bob.
        Database f = (Database) api("filter", db, new AFn() {
            public Object invoke(Object d, Object datom) {
                return ((Datom) datom).e != p[1];
            }
        });
        assertEquals(true, api("is-filtered", f));
        assertEquals(k("#{[\"Ann\"]}"), api("q", k("[:find ?n :where [?e :person/name ?n]]"), f));
        Object hidden = api("entity", f, p[1]);
        // A filtered-out entity may come back as null or as an entity without attributes, so
        // either is accepted.
        assertTrue(hidden == null || ((Entity) hidden).get(k(":person/name")) == null);
        assertEquals("Bob", ((Entity) api("entity", db, p[1])).get(k(":person/name")));
    }

    @Test
    void withAndBasisAccessors() throws Exception {
        Connection c = fresh();
        Database db = (Database) api("db", c);
        Object zed = RT.vector(k(":person/name"), "Zed");
        // with applies the data to this database value only; the next assertion checks that the
        // connection's database lacks Zed.
        Database after = (Database) get(api("with", db, RT.vector(RT.map(k(":person/name"), "Zed"))), ":db-after");
        assertNotNull(api("entid", after, zed));
        assertNull(api("entid", api("db", c), zed));
        assertTrue((Long) api("basis-t", after) > (Long) api("basis-t", db));
        assertTrue((Long) api("next-t", db) > (Long) api("basis-t", db));
        // A plain database has no as-of or since point and is neither a history nor a filtered
        // view.
        assertNull(api("as-of-t", db));
        assertNull(api("since-t", db));
        assertEquals(false, api("is-history", db));
        assertEquals(false, api("is-filtered", db));
    }

    @Test
    void datomsAndSeekDatomsOnEachIndexAndIndexRange() throws Exception {
        Connection c = fresh();
        long[] p = people(c);
        Database db = (Database) api("db", c);
        Object name = k(":person/name"), age = k(":person/age"), friend = k(":person/friend");
        long nameId = (Long) api("entid", db, name), friendId = (Long) api("entid", db, friend);
        assertEquals(List.of("Ann"), list(api("datoms", db, k(":eavt"), p[0], name)).stream().map(d -> d.v).toList());
        assertEquals(Set.of("Ann", "Bob"), Set.copyOf(list(api("datoms", db, k(":aevt"), name)).stream().map(d -> d.v).toList()));
        assertEquals(p[0], list(api("datoms", db, k(":avet"), age, 30L)).get(0).e);
        // :raet is looked up by the referenced entity, Bob, and yields the datom Ann
        // :person/friend Bob.
        Datom ref = list(api("datoms", db, k(":raet"), p[1])).get(0);
        assertEquals(List.of(p[0], friendId), List.of(ref.e, ref.a));

        assertEquals(p[0], list(api("seek-datoms", db, k(":eavt"), p[0])).get(0).e);
        assertEquals(nameId, list(api("seek-datoms", db, k(":aevt"), name)).get(0).a);
        // seek-datoms starts at the first datom at or after age 35, which is Bob's 40.
        assertEquals(40L, list(api("seek-datoms", db, k(":avet"), age, 35L)).get(0).v);
        assertEquals(p[1], list(api("seek-datoms", db, k(":raet"), p[1])).get(0).v);

        // The range includes its start and excludes its end, so ages 30 to 40 give Ann's 30 but
        // not Bob's 40.
        List<Datom> range = list(api("index-range", db, age, 30L, 40L));
        assertEquals(List.of(p[0]), range.stream().map(d -> d.e).toList());
    }

    @Test
    void unknownAttributeFailsNamingItAndNeverCreatedDbFailsClearly() throws Exception {
        Connection c = fresh();
        Exception e = assertThrows(Exception.class,
                () -> await(api("transact", c, RT.vector(RT.map(k(":person/nope"), 1L)))));
        assertTrue(messages(e).contains("person/nope"), messages(e));
        // A failed transaction leaves the connection usable for the next one.
        assertNotNull(await(api("transact", c, RT.vector(RT.map(k(":person/name"), "Still")))));

        String never = "never-" + N.incrementAndGet();
        // Connecting to a database that was never created throws, and the name appears somewhere
        // in the cause chain.
        Exception e2 = assertThrows(Exception.class, () -> api("connect", "torvania:mem://" + never));
        assertTrue(messages(e2).contains(never), messages(e2));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void releaseOneConnectionThenShutdown() throws Exception {
        Connection one = fresh(), other = fresh();
        // Releasing one connection leaves the other connection working.
        api("release", one);
        assertNotNull(await(api("transact", other, RT.vector(RT.map(k(":person/name"), "Kept")))));
        // After shutdown, a new database can still be created and connected to.
        api("shutdown", false);
        String u = uri();
        assertEquals(true, api("create-database", u));
        assertNotNull(api("db", api("connect", u)));
    }
}
