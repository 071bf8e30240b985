/*
 * Builds the handler that looks up the :e param in the windowed view, touches the entity and
 * copies its attributes, plus :db/id, into a map. plain turns nested entities into {:db/id id} and
 * other non-map, non-vector collections into sets, recursively. EDN gets the map; HTML gets a
 * two-column table in which cell links such id maps to their entity pages.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Collection;
import java.util.Map;

/**
 * (db-entity storage dbname t): the handler showing the touched entity of the :e param (id, ident
 * or lookup ref) as a map; referenced entities appear as {:db/id id}.
 */
public final class rest$db_entity extends AFunction {
    static final Var ENTITY = RT.var("torvania.api", "entity"), TOUCH = RT.var("torvania.api", "touch"),
            EDN_OR_HTML = RT.var("torvania.rest", "edn-or-html-media");
    static final Keyword DB_ID = Keyword.intern("db", "id");

    public Object invoke(Object storage, Object dbname, Object t) {
        return new AFunction() {
            public Object invoke(Object req) {
                String media = rest$response.negotiate(req, EDN_OR_HTML.getRawRoot());
                if (media == null) return rest$response.notAcceptable(EDN_OR_HTML.getRawRoot());
                Object e = rest$response.required(req, "e");
                Object ent = ((IFn) ENTITY.getRawRoot()).invoke(rest$db_info.view(storage, dbname, t, req), e);
                // A nil lookup becomes a 404 naming the printed param, so keyword idents keep
                // their colon.
                if (ent == null) throw rest$response.fail(404, "No entity " + RT.printString(e));
                Entity entity = (Entity) ((IFn) TOUCH.getRawRoot()).invoke(ent);
                // :db/id is read with get and put in first rather than taken from keySet.
                IPersistentMap m = RT.map(DB_ID, entity.get(DB_ID));
                for (Object k : entity.keySet()) m = m.assoc(k, plain(entity.get(k)));
                if (media.equals(rest$response.EDN)) return rest$response.edn(200, m);
                IPersistentVector rows = rest$html5.table(m, rest$db_entity::cell);
                return rest$response.html(200, rest$html5.page("Entity " + entity.get(DB_ID) + " of " + storage + "/" + dbname, rows));
            }
        };
    }

    static Object plain(Object v) {
        if (v instanceof Entity) return RT.map(DB_ID, ((Entity) v).get(DB_ID));
        // Maps, vectors and scalars pass through; other collections are rebuilt as sets, e.g. a
        // set of entities 5 and 6 becomes #{{:db/id 5} {:db/id 6}}.
        if (!(v instanceof Collection) || v instanceof Map || v instanceof IPersistentVector) return v;
        IPersistentSet out = PersistentHashSet.EMPTY;
        for (Object x : (Collection<?>) v) out = (IPersistentSet) out.cons(plain(x));
        return out;
    }

    /** A value cell: references link to their entity page, everything else prints. */
    static Object cell(Object v) {
        if (v instanceof IPersistentSet) {
            IPersistentVector out = RT.vector();
            // Each element is followed by a space, so a set of references shows as links separated
            // by spaces.
            for (Object s = RT.seq(v); s != null; s = RT.next(s)) out = out.cons(cell(RT.first(s))).cons(" ");
            return out;
        }
        // Only a one-entry map holding :db/id counts as a reference: {:db/id 5} links to
        // entity?e=5, while {:db/id 5 :x 1} just prints.
        Object id = v instanceof Map && ((Map<?, ?>) v).size() == 1 ? RT.get(v, DB_ID) : null;
        return id == null ? RT.printString(v)
                : RT.vector(Keyword.intern("a"), RT.map(Keyword.intern("href"), "entity?e=" + id), RT.printString(v));
    }
}
