/*
 * Starts peer-service main on a free loopback port in a daemon thread and talks to it over sockets
 * with newline-ended EDN request maps. Client tags each request with a rising :id, reads until the
 * response with that :id arrives, and queues any map carrying :push for push; ok adds the check
 * that there is no :error. fresh creates an in-memory database under a URI that is unique per call
 * and transacts SCHEMA and two people. The tests cover transact, query, paged datoms, entities,
 * as-of and with-list views, pushed reports, errors, and half-closed sockets.
 */
package torvania;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.*;

/** The jobs a client runs over a socket against torvania.peer-service/main, as the client sees them. */
class PeerServiceTest {
    /**
     * Counter behind uri, so that each test gets its own database name.
     */
    static final AtomicInteger N = new AtomicInteger();
    /**
     * Email is a unique identity, so lookup refs such as [:person/email "bob@x"] resolve; friend
     * is a many ref, and address is a component ref, so a nested map becomes its own entity.
     */
    static final String SCHEMA = "[" + attr(":person/name", "string", "one", "")
            + attr(":person/email", "string", "one", ":db/unique :db.unique/identity")
            + attr(":person/friend", "ref", "many", "") + attr(":person/address", "ref", "one", ":db/isComponent true")
            + attr(":address/city", "string", "one", "") + "]";
    static int port;

    /**
     * Builds one attribute map in the tempid-in-:db.part/db form with :db.install/_attribute; more
     * is spliced in raw, so it must be empty or valid EDN key-value pairs.
     */
    static String attr(String ident, String type, String card, String more) {
        return "{:db/id #db/id[:db.part/db] :db/ident " + ident + " :db/valueType :db.type/" + type
                + " :db/cardinality :db.cardinality/" + card + " :db.install/_attribute :db.part/db " + more + "}";
    }

    @BeforeAll
    static void start() throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.peer-service"));
        // Binds port 0 to learn a free port, then closes the socket so main can bind that port.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        // main takes its arguments as a list of strings; the daemon flag keeps this thread from
        // holding the JVM open after the tests end.
        Thread t = new Thread(() -> Clojure.var("torvania.peer-service", "main").invoke(List.of(String.valueOf(port))));
        t.setDaemon(true);
        t.start();
        // Retries a connect every 100 ms and rethrows the last error once i passes 100, which is
        // about 10 seconds.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (IOException e) {
                if (i > 100) throw e;
                Thread.sleep(100);
            }
        }
    }

    static Object get(Object m, String... path) {
        // Each path element is read as EDN, so ":a" becomes a keyword; RT.get returns null on a
        // missing key or a null map, so a broken path ends in null rather than an exception.
        for (String k : path) m = RT.get(m, Clojure.read(k));
        return m;
    }

    /** One socket session: requests written as EDN, responses read by :id, pushes kept aside. */
    static final class Client implements AutoCloseable {
        /**
         * edn/read with {:eof nil} returns nil at end of stream instead of throwing, and the loops
         * treat that nil as a closed session.
         */
        static final IFn READ = Clojure.var("clojure.edn", "read");
        final Socket s;
        final Writer out;
        final PushbackReader in;
        final Deque<Object> pushes = new ArrayDeque<>();
        /**
         * Last id sent; it is a plain int, so one Client is used from one thread.
         */
        int ids;

        Client() throws IOException {
            s = new Socket(InetAddress.getLoopbackAddress(), port);
            // Reads give up after 30 seconds, so a missing answer fails the test instead of
            // hanging it.
            s.setSoTimeout(30000);
            out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            in = new PushbackReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        }

        /** Sends the request map req with :id n added and returns the response to it. */
        Object call(String req) throws IOException {
            int id = ++ids;
            // req must start with '{', because its first character is dropped and the :id pair is
            // put in its place; for example, {:op :q} with id 3 becomes {:id 3 :op :q}.
            out.write("{:id " + id + " " + req.substring(1) + "\n");
            out.flush();
            while (true) {
                Object x = READ.invoke(Clojure.read("{:eof nil}"), in);
                assertNotNull(x, "session closed");
                // Non-push responses to other ids are dropped; :id is compared as a Long because
                // EDN reads integers as longs.
                if (get(x, ":push") != null) pushes.add(x);
                else if (Long.valueOf(id).equals(get(x, ":id"))) return x;
            }
        }

        /** The :result of a request that must succeed. */
        Object ok(String req) throws IOException {
            Object r = call(req);
            // The supplier builds the message only when the assertion fails.
            assertNull(get(r, ":error"), () -> "error: " + r);
            return get(r, ":result");
        }

        Object push() throws IOException {
            // Reads from the socket only when no push was queued by an earlier call; any non-push
            // message read here is discarded.
            while (pushes.isEmpty()) {
                Object x = READ.invoke(Clojure.read("{:eof nil}"), in);
                assertNotNull(x, "session closed");
                if (get(x, ":push") != null) pushes.add(x);
            }
            return pushes.poll();
        }

        public void close() throws IOException {
            s.close();
        }
    }

    /** A new database with the schema and Ann (friend Bob, address in Oslo) and Bob; its cxid. */
    static long fresh(Client c, String uri) throws IOException {
        Object r = c.ok("{:op :create-db :uri \"" + uri + "\"}");
        assertEquals(true, get(r, ":created"));
        // The cxid names the connection in later :transact and :q requests.
        long cx = (Long) get(r, ":cxid");
        c.ok("{:op :transact :cxid " + cx + " :tx-data " + SCHEMA + "}");
        // Bob gets tempid -1 so that Ann's :person/friend can point to him within the same
        // transaction, and Ann's address map becomes a component entity.
        c.ok("{:op :transact :cxid " + cx + " :tx-data [{:db/id #db/id[:db.part/user -1] :person/name \"Bob\""
                + " :person/email \"bob@x\"} {:person/name \"Ann\" :person/email \"ann@x\" :person/friend #db/id[:db.part/user -1]"
                + " :person/address {:address/city \"Oslo\"}}]}");
        return cx;
    }

    static String uri() {
        return "torvania:mem://psvc-test-" + N.incrementAndGet();
    }

    static final String NAMES = "[:find ?n :where [?e :person/name ?n]]";

    @Test
    void createTransactAndQuery() throws Exception {
        String u = uri();
        try (Client c = new Client()) {
            long cx = fresh(c, u);
            Object r = c.ok("{:op :transact :cxid " + cx + " :tx-data [[:db/add #db/id[:db.part/user -7] :person/name \"Cy\"]]}");
            // :t rises with each transaction, so the value after must exceed the value before.
            assertTrue((Long) get(r, ":db-after", ":t") > (Long) get(r, ":db-before", ":t"));
            assertEquals(cx, get(r, ":db-after", ":cxid"));
            // Finds the entity id given to tempid -7 by building the same tempid value that keys
            // the :tempids map.
            Object e = RT.get(get(r, ":tempids"), Clojure.var("torvania.api", "tempid").invoke(Clojure.read(":db.part/user"), -7L));
            assertTrue(((Collection<?>) get(r, ":tx-data")).stream().anyMatch(d -> RT.nth(d, 0).equals(e) && "Cy".equals(RT.nth(d, 2))));
            Object q = c.ok("{:op :q :query " + NAMES + " :args [{:cxid " + cx + "}]}");
            // The order of :items is not fixed, so the results are compared as sets.
            assertEquals(Set.of(List.of("Ann"), List.of("Bob"), List.of("Cy")), new HashSet<>((Collection<?>) get(q, ":items")));
            // The absence of :iter-id means the whole result fit in one page.
            assertNull(get(q, ":iter-id"));
            // create-db on a URI that already exists answers :created false.
            assertEquals(false, get(c.ok("{:op :create-db :uri \"" + u + "\"}"), ":created"));
        }
    }

    @Test
    void datomsInPagesUntilTheEnd() throws Exception {
        try (Client c = new Client()) {
            long cx = fresh(c, uri());
            StringBuilder tx = new StringBuilder("[");
            // These 248 names plus Ann and Bob make 250 name datoms, which the test expects in
            // pages of 100, 100 and 50.
            for (int i = 0; i < 248; i++) tx.append("{:person/name \"p").append(i).append("\"}");
            c.ok("{:op :transact :cxid " + cx + " :tx-data " + tx + "]}");
            Object page = c.ok("{:op :datoms :db {:cxid " + cx + "} :index :aevt :components [:person/name]}");
            List<Integer> sizes = new ArrayList<>();
            Set<Object> names = new HashSet<>();
            Object id = null;
            while (true) {
                for (Object d : (Collection<?>) get(page, ":items")) names.add(RT.nth(d, 2));
                sizes.add(RT.count(get(page, ":items")));
                if (get(page, ":iter-id") == null) break;
                // Kept so the id of the last page can be reused after the end, where a :next on it
                // must answer an error.
                id = get(page, ":iter-id");
                page = c.ok("{:op :next :iter-id " + id + "}");
            }
            assertEquals(List.of(100, 100, 50), sizes);
            assertEquals(250, names.size());
            assertNotNull(get(c.call("{:op :next :iter-id " + id + "}"), ":error", ":message"));
        }
    }

    @Test
    void entitiesTouchedAndUntouched() throws Exception {
        try (Client c = new Client()) {
            long cx = fresh(c, uri());
            String db = "{:cxid " + cx + "}";
            // Without :touch, an entity comes back as just {:db/id n}.
            Object bob = get(c.ok("{:op :entities :db " + db + " :eids [[:person/email \"bob@x\"]]}"), ":items");
            long bobId = (Long) get(RT.first(bob), ":db/id");
            assertEquals(RT.vector(RT.map(Clojure.read(":db/id"), bobId)), bob);
            Object ann = RT.first(get(c.ok("{:op :entities :db " + db + " :eids [[:person/email \"ann@x\"]] :touch true}"), ":items"));
            assertEquals("Ann", get(ann, ":person/name"));
            // Touching expands Ann's own attributes: the many ref friend stays a set of {:db/id}
            // maps, while the component address comes back expanded with its city.
            assertEquals(Set.of(RT.map(Clojure.read(":db/id"), bobId)), get(ann, ":person/friend"));
            assertEquals("Oslo", get(ann, ":person/address", ":address/city"));
        }
    }

    @Test
    void asOfAnEarlierTAndWithAWithlist() throws Exception {
        try (Client c = new Client()) {
            long cx = fresh(c, uri());
            Object r = c.ok("{:op :transact :cxid " + cx + " :tx-data [[:db/add [:person/email \"ann@x\"] :person/name \"Anna\"]]}");
            // The t before the rename; :asof at this t shows the old name.
            long t = (Long) get(r, ":db-before", ":t");
            String q = "{:op :q :query [:find ?n :in $ ?m :where [?e :person/email ?m] [?e :person/name ?n]] :args [";
            String ann = " \"ann@x\"]}";
            assertEquals(List.of(List.of("Ann")), get(c.ok(q + "{:cxid " + cx + " :asof " + t + "}" + ann), ":items"));
            assertEquals(List.of(List.of("Anna")), get(c.ok(q + "{:cxid " + cx + "}" + ann), ":items"));
            // :withlist applies its transactions for this query only, and the following plain
            // query still sees Anna, so nothing was stored.
            assertEquals(List.of(List.of("Annie")), get(c.ok(q + "{:cxid " + cx
                    + " :withlist [[[:db/add [:person/email \"ann@x\"] :person/name \"Annie\"]]]}" + ann), ":items"));
            assertEquals(List.of(List.of("Anna")), get(c.ok(q + "{:cxid " + cx + "}" + ann), ":items"));
        }
    }

    @Test
    void pushedReportOfAnotherClientsTransaction() throws Exception {
        String u = uri();
        try (Client a = new Client(); Client b = new Client()) {
            long cx = fresh(a, u);
            // create-db on the same URI from a second client returns the same cxid, so b can
            // transact on a's database.
            assertEquals(cx, get(b.ok("{:op :create-db :uri \"" + u + "\"}"), ":cxid"));
            Object r = b.ok("{:op :transact :cxid " + cx + " :tx-data [{:person/name \"Dee\"}]}");
            Object p;
            // Skips the pushes for a's own earlier transactions until the one whose :db-after
            // matches b's report.
            do p = a.push(); while (!get(r, ":db-after").equals(get(p, ":db-after")));
            assertEquals(Clojure.read(":tx-report"), get(p, ":push"));
            assertEquals(cx, get(p, ":cxid"));
            assertEquals(get(r, ":tx-data"), get(p, ":tx-data"));
        }
    }

    @Test
    void unknownOpAndMalformedQueryAreErrorsAndTheSessionGoesOn() throws Exception {
        try (Client c = new Client()) {
            long cx = fresh(c, uri());
            // Each error answer leaves the session open; the final ok query shows that later
            // requests still work.
            assertTrue(((String) get(c.call("{:op :frobnicate}"), ":error", ":message")).contains(":frobnicate"));
            // ?x in :find is bound by no clause, and the test expects this to be reported as
            // :db.error/invalid-query.
            assertEquals(Clojure.read(":db.error/invalid-query"), get(c.call("{:op :q :query [:find ?x :where [?e :person/name ?n]]"
                    + " :args [{:cxid " + cx + "}]}"), ":error", ":data", ":db/error"));
            // An unknown cxid answers an error whose data carries :cxid.
            assertNotNull(get(c.call("{:op :q :query " + NAMES + " :args [{:cxid 999}]}"), ":error", ":data", ":cxid"));
            assertEquals(2, RT.count(get(c.ok("{:op :q :query " + NAMES + " :args [{:cxid " + cx + "}]}"), ":items")));
        }
    }

    @Test
    void answersReachAClientThatHalfClosesItsSendingSide() throws Exception {
        // Forty rounds alternate between a valid request and a map with an odd number of forms,
        // whose :id has no value, so it cannot be read.
        for (int i = 0; i < 40; i++) {
            boolean malformed = i % 2 == 1;
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                s.setSoTimeout(30000);
                s.getOutputStream().write(((malformed ? "{:op :create-db :id}" : "{:op :create-db :id 1 :uri \"" + uri() + "\"}")
                        + "\n").getBytes(StandardCharsets.UTF_8));
                // Closes only the sending side before reading; the server must still write its
                // answer to the receiving side, which stays open.
                s.shutdownOutput();
                Object x = Client.READ.invoke(Clojure.read("{:eof nil}"), new PushbackReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)));
                assertNotNull(x, "no answer in round " + i);
                if (malformed) assertTrue(((String) get(x, ":error", ":message")).startsWith("Request not read"));
                else assertEquals(true, get(x, ":result", ":created"));
            }
        }
    }
}
