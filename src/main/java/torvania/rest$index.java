/*
 * Routes the root path and static assets: an empty path yields the storage listing, a two-segment
 * path starting with "static" yields a classpath resource, and any other path returns null. Both
 * routes first call rest$request_method_in.refuse, which gives a 405 for non-GET methods, and go
 * on only when it returns null. The listing reads the shared storage-map atom, picks EDN or HTML
 * through rest$response, and builds the HTML as nested keyword vectors rendered by
 * rest$html5.page.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Route table of the home: GET / lists the storage aliases (EDN, or an HTML page linking each
 * catalog and the query page); GET /static/NAME serves the classpath resource torvania/rest/NAME.
 */
public final class rest$index extends AFunction {
    static final Var STORAGE_MAP = RT.var("torvania.rest", "storage-map"), LOAD_RESOURCE = RT.var("torvania.rest", "load-resource"),
            EDN_OR_HTML = RT.var("torvania.rest", "edn-or-html-media");

    public Object invoke(Object req) {
        String[] seg = rest$fn__17439.segments(req);
        if (seg.length == 0) {
            Object refused = rest$request_method_in.refuse(req, rest$fn__17439.GET);
            return refused != null ? refused : storages(req);
        }
        if (seg.length == 2 && seg[0].equals("static")) {
            Object refused = rest$request_method_in.refuse(req, rest$fn__17439.GET);
            return refused != null ? refused : ((IFn) LOAD_RESOURCE.getRawRoot()).invoke(req, "torvania/rest/" + seg[1]);
        }
        // Null means this table has no route for the path.
        return null;
    }

    /** The sorted storage aliases, as an EDN vector or an HTML page. */
    public static Object storages(Object req) {
        String media = rest$response.negotiate(req, EDN_OR_HTML.getRawRoot());
        // A null media type means no offered type fits the Accept header, which is answered with a
        // 406.
        if (media == null) return rest$response.notAcceptable(EDN_OR_HTML.getRawRoot());
        ArrayList<String> aliases = new ArrayList<>();
        // Each map entry is an [alias uri] pair, so the first of the entry is the alias key;
        // String.valueOf turns a non-string key into text.
        for (Object s = RT.seq(((Atom) STORAGE_MAP.getRawRoot()).deref()); s != null; s = RT.next(s))
            aliases.add(String.valueOf(RT.first(RT.first(s))));
        // Sorting gives the listing a fixed order that does not depend on how the map iterates.
        Collections.sort(aliases);
        if (media.equals(rest$response.EDN)) return rest$response.edn(200, PersistentVector.create(aliases));
        IPersistentVector ul = RT.vector(Keyword.intern("ul"));
        for (String a : aliases)
            ul = ul.cons(RT.vector(Keyword.intern("li"), RT.vector(Keyword.intern("a"), RT.map(Keyword.intern("href"), "/data/" + a + "/"), a)));
        return rest$response.html(200, rest$html5.page("Torvania storages", ul,
                RT.vector(Keyword.intern("p"), RT.vector(Keyword.intern("a"), RT.map(Keyword.intern("href"), "/api/query"), "Query"))));
    }
}
