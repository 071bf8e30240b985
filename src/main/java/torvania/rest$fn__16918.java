package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defonce event-clients (atom {})): db alias "storage/dbname" -> set of event-stream clients
 * (fns of [t text]) that db-events registers and service-queue feeds.
 */
public final class rest$fn__16918 extends AFunction {
    public Object invoke() {
        Var v = RT.var("torvania.rest", "event-clients");
        // As defonce, a reload keeps the atom, so registered clients and their started queues stay
        // known.
        if (v.hasRoot()) return null;
        v.bindRoot(new Atom(PersistentArrayMap.EMPTY));
        return v;
    }
}
