/*
 * Builds the handler for one storage alias that lists its database names as an EDN vector or as an
 * HTML page of links. names reads the alias's catalog through the peer, and rest$conn checks
 * database names against the same list.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** (catalog storage): the handler listing the names of the databases in a storage (EDN or HTML). */
public final class rest$catalog extends AFunction {
    static final Var GET_CATALOG = RT.var("torvania.peer", "get-catalog");
    static final Var EDN_OR_HTML = RT.var("torvania.rest", "edn-or-html-media");

    public Object invoke(Object storage) {
        return new AFunction() {
            public Object invoke(Object req) {
                // Names are read before negotiation, so an unknown alias fails with 404 even for
                // an unacceptable request.
                List<String> names = names(storage);
                String media = rest$response.negotiate(req, EDN_OR_HTML.getRawRoot());
                if (media == null) return rest$response.notAcceptable(EDN_OR_HTML.getRawRoot());
                if (media.equals(rest$response.EDN)) return rest$response.edn(200, PersistentVector.create(names));
                IPersistentVector ul = RT.vector(Keyword.intern("ul"));
                // For storage mem and name people this adds [:li [:a {:href "/data/mem/people/-/"}
                // "people"]], where the - segment asks for the latest basis.
                for (String n : names)
                    ul = ul.cons(RT.vector(Keyword.intern("li"), RT.vector(Keyword.intern("a"),
                            RT.map(Keyword.intern("href"), "/data/" + storage + "/" + n + "/-/"), n)));
                return rest$response.html(200, rest$html5.page("Storage " + storage, ul));
            }
        };
    }

    /** The sorted names of the databases in the catalog of a storage alias (404 for an unknown alias). */
    static List<String> names(Object storage) {
        ArrayList<String> names = new ArrayList<>();
        for (Object s = RT.seq(((IFn) GET_CATALOG.getRawRoot()).invoke(rest$db_uri.storageUri(storage))); s != null; s = RT.next(s))
            names.add(String.valueOf(RT.first(s)));
        // Sorting gives a stable listing whatever order the catalog returns; an empty catalog
        // yields an empty list.
        Collections.sort(names);
        return names;
    }
}
