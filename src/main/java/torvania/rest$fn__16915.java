package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce storage-map (atom {})): storage alias -> storage URI, set by set-storage-map. */
public final class rest$fn__16915 extends AFunction {
    public Object invoke() {
        Var v = RT.var("torvania.rest", "storage-map");
        // As defonce, a reload keeps the existing atom and its aliases and returns nil.
        if (v.hasRoot()) return null;
        v.bindRoot(new Atom(PersistentArrayMap.EMPTY));
        return v;
    }
}
