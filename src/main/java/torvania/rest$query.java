/*
 * Handles the query route: it matches only /api/query, admits GET and POST, and picks EDN or HTML
 * before reading params. The query and its inputs go to torvania.api/q in one call as [q input1
 * input2 ...], each arg passing through input so alias maps become databases. Collection results
 * are paged by limited; EDN gets the printed result, while HTML re-renders the form with the
 * submitted q and args and shows the result below it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Collection;

/**
 * Route table of GET|POST /api/query: runs the :q param over the :args param, where an arg map
 * {:db/alias "storage/db" :as-of .. :since .. :history ..} stands for that database windowed by the
 * map; a collection result is paged by :offset and :limit. EDN, or an HTML page with the query form.
 */
public final class rest$query extends AFunction {
    static final Var Q = RT.var("torvania.api", "q"), DB = RT.var("torvania.api", "db"),
            CONN = RT.var("torvania.rest", "conn"), WINDOWED = RT.var("torvania.rest", "windowed"),
            LIMITED = RT.var("torvania.rest", "limited"), EDN_OR_HTML = RT.var("torvania.rest", "edn-or-html-media");
    static final Keyword TR = Keyword.intern("tr"), TD = Keyword.intern("td"), NAME = Keyword.intern("name");

    public Object invoke(Object req) {
        String[] seg = rest$fn__17439.segments(req);
        if (seg.length != 2 || !seg[0].equals("api") || !seg[1].equals("query")) return null;
        Object refused = rest$request_method_in.refuse(req, rest$fn__17439.GET, rest$fn__17439.POST);
        if (refused != null) return refused;
        String media = rest$response.negotiate(req, EDN_OR_HTML.getRawRoot());
        if (media == null) return rest$response.notAcceptable(EDN_OR_HTML.getRawRoot());
        boolean edn = media.equals(rest$response.EDN);
        // EDN clients must send q, and a missing one throws the 400 ex-info from required; the
        // HTML page may come without q to show an empty form.
        Object q = edn ? rest$response.required(req, "q") : rest$response.param(req, "q");
        Object args = rest$response.param(req, "args");
        Object result = null;
        if (q != null) {
            // The vector keeps argument order, so q comes first and the args follow as given.
            IPersistentVector inputs = PersistentVector.EMPTY.cons(q);
            for (Object s = RT.seq(args); s != null; s = RT.next(s)) inputs = inputs.cons(input(RT.first(s)));
            result = ((IFn) Q.getRawRoot()).applyTo(RT.seq(inputs));
            // Only a java.util.Collection is paged; limited casts :offset and :limit to Number, so
            // they must reach the params as numbers, not strings.
            if (result instanceof Collection) result = ((IFn) LIMITED.getRawRoot()).invoke(result, RT.get(req, rest$response.PARAMS));
        }
        if (edn) return rest$response.edn(200, result);
        Object form = RT.vector(Keyword.intern("form"), RT.map(Keyword.intern("action"), "/api/query"),
                RT.vector(Keyword.intern("p"), "q", RT.vector(Keyword.intern("br")), RT.vector(Keyword.intern("textarea"),
                        RT.map(NAME, "q", Keyword.intern("rows"), "4"), q == null ? "" : RT.printString(q))),
                RT.vector(Keyword.intern("p"), "args", RT.vector(Keyword.intern("br")), RT.vector(Keyword.intern("textarea"),
                        RT.map(NAME, "args", Keyword.intern("rows"), "2"), args == null ? "" : RT.printString(args))),
                RT.vector(Keyword.intern("p"), "offset ", RT.vector(Keyword.intern("input"), RT.map(NAME, "offset")),
                        " limit ", RT.vector(Keyword.intern("input"), RT.map(NAME, "limit")),
                        " ", RT.vector(Keyword.intern("input"), RT.map(Keyword.intern("type"), "submit", Keyword.intern("value"), "Run"))));
        IPersistentVector table = RT.vector(Keyword.intern("table"), RT.map(Keyword.intern("id"), "results"));
        // A non-collection or nil result yields no rows; a row that is itself a collection becomes
        // one cell per element, anything else one cell with the printed value.
        for (Object s = result instanceof Collection ? RT.seq(result) : null; s != null; s = RT.next(s)) {
            IPersistentVector row = RT.vector(TR);
            Object r = RT.first(s);
            if (r instanceof Collection) for (Object c = RT.seq(r); c != null; c = RT.next(c)) row = row.cons(RT.vector(TD, RT.printString(RT.first(c))));
            else row = row.cons(RT.vector(TD, RT.printString(r)));
            table = table.cons(row);
        }
        // Nil and collection results show the table, possibly empty; any other value is printed in
        // a pre block.
        return rest$response.html(200, rest$html5.page("Query", form,
                result == null || result instanceof Collection ? table : RT.vector(Keyword.intern("pre"), RT.printString(result))));
    }

    /** A query input: an alias map becomes its windowed database, anything else stays. */
    static Object input(Object arg) {
        Object alias = arg instanceof IPersistentMap ? RT.get(arg, rest$prep_tx_ret.ALIAS) : null;
        if (alias == null) return arg;
        // Splitting with limit 2 keeps further slashes in the database name, e.g. "dev/my/db"
        // gives storage "dev" and db "my/db"; a value with no slash throws a 400.
        String[] sd = String.valueOf(alias).split("/", 2);
        if (sd.length < 2) throw rest$response.fail(400, ":db/alias must be \"storage/db\", not " + RT.printString(alias));
        // The connection comes from conn by storage and db name, its current database is taken,
        // and windowed gets that database together with the whole arg map.
        Object db = ((IFn) DB.getRawRoot()).invoke(((IFn) CONN.getRawRoot()).invoke(sd[0], sd[1]));
        return ((IFn) WINDOWED.getRawRoot()).invoke(db, arg);
    }
}
