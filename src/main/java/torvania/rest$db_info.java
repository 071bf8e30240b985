/*
 * view is the shared way the handlers here get their database: it connects, takes the current db
 * value and passes it to windowed with the params plus :basis-t t. The handler describes that view
 * as a map holding the alias and basis t, adding as-of, since and history only when they are set.
 * EDN returns the map; HTML shows it as a table with links to the four indexes' datoms pages, an
 * entity lookup form and the query page.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (db-info storage dbname t): the handler describing a database at basis t (nil for the latest)
 * and the window the params ask for: {:db/alias :basis-t} plus :as-of-t, :since-t, :history.
 */
public final class rest$db_info extends AFunction {
    static final Var CONN = RT.var("torvania.rest", "conn"), WINDOWED = RT.var("torvania.rest", "windowed"),
            EDN_OR_HTML = RT.var("torvania.rest", "edn-or-html-media");
    static final Var DB = RT.var("torvania.api", "db"), BASIS_T = RT.var("torvania.api", "basis-t"),
            AS_OF_T = RT.var("torvania.api", "as-of-t"), SINCE_T = RT.var("torvania.api", "since-t"),
            IS_HISTORY = RT.var("torvania.api", "is-history");
    static final Keyword A = Keyword.intern("a"), HREF = Keyword.intern("href");

    /** The database of storage/dbname at basis t, windowed by the request's params. */
    public static Object view(Object storage, Object dbname, Object t, Object req) {
        // conn fails with 404 for an unknown alias or for a database missing from the catalog,
        // before any windowing.
        Object db = ((IFn) DB.getRawRoot()).invoke(((IFn) CONN.getRawRoot()).invoke(storage, dbname));
        Object params = RT.get(req, rest$response.PARAMS);
        // Assoc replaces any :basis-t param with the path's t; a request without params yields
        // just {:basis-t t}.
        return ((IFn) WINDOWED.getRawRoot()).invoke(db,
                RT.assoc(params == null ? PersistentArrayMap.EMPTY : params, rest$windowed.BASIS_T, t));
    }

    public Object invoke(Object storage, Object dbname, Object t) {
        return new AFunction() {
            public Object invoke(Object req) {
                String media = rest$response.negotiate(req, EDN_OR_HTML.getRawRoot());
                if (media == null) return rest$response.notAcceptable(EDN_OR_HTML.getRawRoot());
                Object db = view(storage, dbname, t, req);
                IPersistentMap info = RT.map(rest$prep_tx_ret.ALIAS, storage + "/" + dbname,
                        rest$prep_tx_ret.BASIS_T_K, ((IFn) BASIS_T.getRawRoot()).invoke(db));
                Object asOf = ((IFn) AS_OF_T.getRawRoot()).invoke(db), since = ((IFn) SINCE_T.getRawRoot()).invoke(db);
                // Keys appear only when set, so a latest, unwindowed view gives just {:db/alias
                // "mem/people" :basis-t 1005}.
                if (asOf != null) info = info.assoc(Keyword.intern("as-of-t"), asOf);
                if (since != null) info = info.assoc(Keyword.intern("since-t"), since);
                // booleanCast treats both nil and false as no history.
                if (RT.booleanCast(((IFn) IS_HISTORY.getRawRoot()).invoke(db))) info = info.assoc(rest$windowed.HISTORY_K, true);
                if (media.equals(rest$response.EDN)) return rest$response.edn(200, info);
                IPersistentVector rows = rest$html5.table(info, RT::printString);
                IPersistentVector links = RT.vector(Keyword.intern("p"), "Datoms: ");
                // Each link is relative to this page and asks for one index with limit 100.
                for (String index : new String[]{"eavt", "aevt", "avet", "raet"})
                    links = links.cons(RT.vector(A, RT.map(HREF, "datoms?index=:" + index + "&limit=100"), index + " "));
                // A form with no method submits by GET, so the input reaches the entity page as
                // ?e=...
                Object entityForm = RT.vector(Keyword.intern("form"), RT.map(Keyword.intern("action"), "entity"), "Entity: ",
                        RT.vector(Keyword.intern("input"), RT.map(Keyword.intern("name"), "e")),
                        RT.vector(Keyword.intern("input"), RT.map(Keyword.intern("type"), "submit", Keyword.intern("value"), "Show")));
                return rest$response.html(200, rest$html5.page(storage + "/" + dbname, rows, links, entityForm,
                        RT.vector(Keyword.intern("p"), RT.vector(A, RT.map(HREF, "/api/query"), "Query"))));
            }
        };
    }
}
