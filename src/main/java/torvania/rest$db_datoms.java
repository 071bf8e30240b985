/*
 * Builds the handler that returns the datoms of one database view. It negotiates the media type,
 * then opens the view of storage/dbname at basis t, windowed by the params. It reads either an
 * AVET range or an index prefix, caps the result with limited and turns each datom into a plain
 * map. EDN gets that vector of maps; HTML gets a datoms table whose entity column links to the
 * entity page.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (db-datoms storage dbname t): the handler for datoms of an index, or of an index range when
 * :start or :end is given, windowed and paged by the params, as EDN maps or an HTML table.
 */
public final class rest$db_datoms extends AFunction {
    static final Var GET_DATOMS = RT.var("torvania.rest", "get-datoms"), GET_RANGE = RT.var("torvania.rest", "get-range"),
            LIMITED = RT.var("torvania.rest", "limited"), DATOM_TO_MAP = RT.var("torvania.rest", "datom->map"),
            DATOMS_TABLE = RT.var("torvania.rest", "datoms-table"), EDN_OR_HTML = RT.var("torvania.rest", "edn-or-html-media");

    public Object invoke(Object storage, Object dbname, Object t) {
        return new AFunction() {
            public Object invoke(Object req) {
                // Negotiating first means an unacceptable request never opens a connection.
                String media = rest$response.negotiate(req, EDN_OR_HTML.getRawRoot());
                if (media == null) return rest$response.notAcceptable(EDN_OR_HTML.getRawRoot());
                Object db = rest$db_info.view(storage, dbname, t, req);
                Object params = RT.get(req, rest$response.PARAMS);
                // Either bound alone selects a range, e.g. {:a :person/age :end 30} goes to
                // get-range with an open start.
                boolean range = RT.get(params, rest$get_range.START) != null || RT.get(params, rest$get_range.END) != null;
                Object datoms = ((IFn) (range ? GET_RANGE : GET_DATOMS).getRawRoot()).invoke(params, db);
                ITransientCollection maps = PersistentVector.EMPTY.asTransient();
                for (Object s = RT.seq(((IFn) LIMITED.getRawRoot()).invoke(datoms, params)); s != null; s = RT.next(s))
                    maps = maps.conj(((IFn) DATOM_TO_MAP.getRawRoot()).invoke(RT.first(s)));
                Object data = maps.persistent();
                if (media.equals(rest$response.EDN)) return rest$response.edn(200, data);
                // The index name titles the page and becomes the table id, e.g. :eavt gives
                // "eavt".
                String index = range ? "avet-range" : rest$response.name(RT.get(params, Keyword.intern("index")));
                Object table = ((IFn) DATOMS_TABLE.getRawRoot()).invoke(index, data, new AFunction() {
                    public Object invoke(Object e) {
                        // The relative href resolves beside this page, so the link stays under the
                        // same storage, database and basis path.
                        return RT.vector(Keyword.intern("a"), RT.map(Keyword.intern("href"), "entity?e=" + e), String.valueOf(e));
                    }
                });
                return rest$response.html(200, rest$html5.page("Datoms of " + storage + "/" + dbname + " " + index, table));
            }
        };
    }
}
