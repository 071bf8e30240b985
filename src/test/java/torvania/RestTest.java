/*
 * Loads torvania.rest and calls its routes handler directly with Ring-style request maps, reading
 * the EDN bodies back with clojure.edn. setUp maps the storage name mem to in-memory storage,
 * creates rest-people, transacts SCHEMA, adds Alice and Bob, and makes Alice Bob's friend. The
 * tests share this database, and some of them add more people to it. One test also starts the real
 * Jetty server on a free port.
 */
package torvania;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The REST server's jobs, through the routes handler that -main serves (and once over HTTP). */
class RestTest {
    static IFn routes, readString;
    static Object alice, bob;

    static Keyword k(String n) { return Keyword.intern(n); }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /**
     * Builds a request map with the method, path, query string and an accept header if one is
     * given; an EDN body goes in as a stream with content-type application/edn.
     */
    static Object call(String method, String uri, String qs, String accept, String ednBody) {
        Object req = RT.map(k("request-method"), k(method), k("uri"), uri, k("query-string"), qs,
                k("headers"), accept == null ? RT.map() : RT.map("accept", accept));
        if (ednBody != null)
            req = RT.assoc(RT.assoc(req, k("content-type"), "application/edn"), k("body"),
                    new ByteArrayInputStream(ednBody.getBytes(StandardCharsets.UTF_8)));
        return routes.invoke(req);
    }

    static int status(Object resp) { return ((Number) RT.get(resp, k("status"))).intValue(); }

    /**
     * Responses carry EDN text bodies, which this reads back into data.
     */
    static Object edn(Object resp) { return readString.invoke(RT.get(resp, k("body"))); }

    /**
     * Expects 200 and uses the response body as the failure message.
     */
    static Object get(String uri, String qs) {
        Object resp = call("get", uri, qs, null, null);
        assertEquals(200, status(resp), () -> String.valueOf(RT.get(resp, k("body"))));
        return edn(resp);
    }

    static Object transact(String db, String txData) {
        // Posting tx-data to the database path answers 201 with the transaction report.
        Object resp = call("post", "/data/mem/" + db + "/", null, null, "{:tx-data " + txData + "}");
        assertEquals(201, status(resp), () -> String.valueOf(RT.get(resp, k("body"))));
        return edn(resp);
    }

    static long basisT(Object report) { return ((Number) RT.get(RT.get(report, k("db-after")), k("basis-t"))).longValue(); }

    static final String SCHEMA = "[{:db/ident :person/name :db/valueType :db.type/string :db/cardinality :db.cardinality/one :db/unique :db.unique/identity}"
            + " {:db/ident :person/age :db/valueType :db.type/long :db/cardinality :db.cardinality/one :db/index true}"
            + " {:db/ident :person/friend :db/valueType :db.type/ref :db/cardinality :db.cardinality/many}]";

    @BeforeAll
    static void setUp() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.rest"));
        // routes is a var holding the handler, so it is dereferenced once here.
        routes = (IFn) ((clojure.lang.IDeref) Clojure.var("torvania.rest", "routes")).deref();
        readString = Clojure.var("clojure.edn", "read-string");
        Clojure.var("torvania.rest", "set-storage-map").invoke(RT.map("mem", "torvania:mem://"));
        call("post", "/data/mem/", "db-name=rest-people", null, null);
        transact("rest-people", SCHEMA);
        Object tempids = RT.get(transact("rest-people", "[{:db/id #db/id[:db.part/user -1] :person/name \"Alice\" :person/age 30}"
                + " {:db/id #db/id[:db.part/user -2] :person/name \"Bob\" :person/age 40}]"), k("tempids"));
        // The :tempids map is keyed by the negative tempid numbers as longs.
        alice = RT.get(tempids, -1L);
        bob = RT.get(tempids, -2L);
        // The entity ids are spliced into the tx-data text as plain numbers.
        transact("rest-people", "[[:db/add " + bob + " :person/friend " + alice + "]]");
    }

    @Test
    void createsDatabaseAndTransactsSchemaAndData() {
        assertEquals(201, status(call("post", "/data/mem/", "db-name=rest-shop", null, null)));
        // Creating a name that already exists answers 200 instead of 201.
        assertEquals(200, status(call("post", "/data/mem/", "db-name=rest-shop", null, null)));
        transact("rest-shop", "[{:db/ident :item/sku :db/valueType :db.type/string :db/cardinality :db.cardinality/one}]");
        Object report = transact("rest-shop", "[{:db/id #db/id[:db.part/user -7] :item/sku \"A-1\"}]");
        assertNotNull(RT.get(RT.get(report, k("tempids")), -7L));
        assertEquals("mem/rest-shop", RT.get(RT.get(report, k("db-after")), k("db/alias")));
        assertTrue(RT.count(RT.get(report, k("tx-data"))) >= 1);
    }

    @Test
    void listsTheCatalog() {
        // The catalog is a collection of names; calling some with a set finds rest-people anywhere
        // in it.
        assertTrue(RT.booleanCast(Clojure.var("clojure.core", "some").invoke(RT.set("rest-people"), get("/data/mem/", null))));
    }

    @Test
    void describesTheLatestDatabase() {
        // A - in the path stands for the latest database.
        Object info = get("/data/mem/rest-people/-/", null);
        assertEquals("mem/rest-people", RT.get(info, k("db/alias")));
        assertTrue(((Number) RT.get(info, k("basis-t"))).longValue() > 0);
    }

    @Test
    void pagesTheDatomsOfEachIndex() {
        for (String index : new String[]{"eavt", "aevt", "avet", "raet"}) {
            Object two = get("/data/mem/rest-people/-/datoms", "index=:" + index + "&limit=2");
            assertEquals(2, RT.count(two), index);
            // offset=1&limit=1 must return the second datom of the first page, so paging is
            // consistent for each index.
            assertEquals(RT.nth(two, 1), RT.nth(get("/data/mem/rest-people/-/datoms", "index=:" + index + "&offset=1&limit=1"), 0), index);
        }
    }

    @Test
    void readsAnIndexRange() {
        // Of the ages in the shared database, only 40 lies between 35 and 50.
        Object range = get("/data/mem/rest-people/-/datoms", "index=:avet&a=:person/age&start=35&end=50");
        assertEquals(1, RT.count(range));
        assertEquals(40L, RT.get(RT.nth(range, 0), k("v")));
    }

    @Test
    void showsAnEntity() {
        Object bobMap = get("/data/mem/rest-people/-/entity", "e=" + bob);
        assertEquals("Bob", RT.get(bobMap, k("person/name")));
        // Refs come back as {:db/id n} maps, held in a set because friend is cardinality many.
        assertEquals(RT.set(RT.map(k("db/id"), alice)), RT.get(bobMap, k("person/friend")));
        // e also accepts a URL-encoded lookup ref, and one that matches no entity answers 404.
        assertEquals(bob, RT.get(get("/data/mem/rest-people/-/entity", "e=" + enc("[:person/name \"Bob\"]")), k("db/id")));
        assertEquals(404, status(call("get", "/data/mem/rest-people/-/entity", "e=" + enc("[:person/name \"Zed\"]"), null, null)));
    }

    @Test
    void queriesWithArgumentsAsEdnAndHtml() {
        String qs = "q=" + enc("[:find ?a :in $ ?n :where [?e :person/name ?n] [?e :person/age ?a]]")
                + "&args=" + enc("[{:db/alias \"mem/rest-people\"} \"Alice\"]");
        assertEquals(RT.vector(RT.vector(30L)), get("/api/query", qs));
        // An Accept header that prefers text/html gets an HTML page with a form and the results as
        // table cells.
        Object page = call("get", "/api/query", qs, "text/html,*/*;q=0.8", null);
        assertEquals("text/html;charset=UTF-8", RT.get(RT.get(page, k("headers")), "Content-Type"));
        String html = (String) RT.get(page, k("body"));
        assertTrue(html.startsWith("<!DOCTYPE html>") && html.contains("<form") && html.contains("<td>30</td>"), html);
    }

    @Test
    void windowsAsOfSinceAndHistory() {
        Object made = transact("rest-people", "[{:db/id #db/id[:db.part/user -1] :person/name \"Carol\" :person/age 50}]");
        Object carol = RT.get(RT.get(made, k("tempids")), -1L);
        // The basis-t of the transaction that made Carol, so a view as of it still shows age 50.
        long t1 = basisT(made);
        transact("rest-people", "[[:db/add " + carol + " :person/age 51]]");
        assertEquals(50L, RT.get(get("/data/mem/rest-people/-/entity", "e=" + carol + "&as-of=" + t1), k("person/age")));
        // The t can also go in the path in place of the -.
        assertEquals(50L, RT.get(get("/data/mem/rest-people/" + t1 + "/entity", "e=" + carol), k("person/age")));
        Object since = get("/data/mem/rest-people/-/datoms", "index=:eavt&e=" + carol + "&since=" + t1);
        // since t1 keeps only the datoms added after t1, which here is just the age 51 assertion.
        assertEquals(1, RT.count(since));
        assertEquals(51L, RT.get(RT.nth(since, 0), k("v")));
        Object history = get("/data/mem/rest-people/-/datoms", "index=:eavt&e=" + carol + "&a=:person/age&history=true");
        // History keeps every datom: 50 added, 50 retracted and 51 added, which makes three, with
        // at least one :added false.
        assertEquals(3, RT.count(history));
        assertTrue(RT.booleanCast(Clojure.var("clojure.core", "some").invoke(Clojure.var("clojure.core", "false?"), Clojure.var("clojure.core", "map").invoke(k("added"), history))));
    }

    @Test
    void streamsTransactionsAsServerSentEvents() throws Exception {
        Object resp = call("get", "/events/mem/rest-people", null, "text/event-stream", null);
        assertEquals(200, status(resp));
        // The body is a stream that is closed when the test ends.
        try (Closeable body = (Closeable) RT.get(resp, k("body"))) {
            BufferedReader in = new BufferedReader(new InputStreamReader((java.io.InputStream) body, StandardCharsets.UTF_8));
            // The first event is the current database, followed by the blank line that ends a
            // server-sent event.
            assertTrue(in.readLine().startsWith("data: {"), "the database first");
            assertEquals("", in.readLine());
            transact("rest-people", "[{:person/name \"Dave\"}]");
            String event = in.readLine();
            assertTrue(event.startsWith("data: ") && event.contains("\"Dave\""), event);
        }
    }

    @Test
    void answersCorsPreflightFromWhitelistedOrigin() {
        // A JVM-wide property naming the one allowed origin; it stays set for the tests that
        // follow.
        System.setProperty("torvania.rest.origins", "http://app.example");
        Object ok = routes.invoke(RT.map(k("request-method"), k("options"), k("uri"), "/data/mem/", k("headers"),
                RT.map("origin", "http://app.example", "access-control-request-method", "POST")));
        assertEquals(200, status(ok));
        assertEquals("http://app.example", RT.get(RT.get(ok, k("headers")), "Access-Control-Allow-Origin"));
        Object other = routes.invoke(RT.map(k("request-method"), k("get"), k("uri"), "/data/mem/", k("headers"), RT.map("origin", "http://evil.example")));
        // A request from any other origin gets no allow-origin header.
        assertNull(RT.get(RT.get(other, k("headers")), "Access-Control-Allow-Origin"));
    }

    @Test
    void harmlessMistakesGet400And404() {
        // A truncated EDN query makes the reader's EOF error come back in a 400 body.
        Object bad = call("get", "/api/query", "q=" + enc("[:find ?e :where [?e"), null, null);
        assertEquals(400, status(bad));
        assertTrue(((String) RT.get(bad, k("body"))).contains("EOF"), String.valueOf(RT.get(bad, k("body"))));
        assertEquals(404, status(call("get", "/data/nowhere/", null, null, null)));
        // An unknown storage name and an unknown database both answer 404.
        assertEquals(404, status(call("get", "/data/mem/nosuchdb/-/", null, null, null)));
    }

    @Test
    void servesOverHttpWhenStarted() throws Exception {
        // Port 0 lets Jetty pick a port, which is read back from the first connector.
        Server server = (Server) Clojure.var("torvania.rest", "start").invoke(0);
        try {
            int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/data/mem/").openConnection();
            c.setRequestProperty("Accept", "application/edn");
            assertEquals(200, c.getResponseCode());
            // The live server lists rest-people, the database made through routes in setUp.
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"rest-people\""));
        } finally {
            server.stop();
        }
    }
}
