package torvania;

import clojure.lang.*;

/** (defonce ^:private unit-rel #{[]}): the relation of the one empty tuple, where evaluation starts without inputs. */
public final class datalog$fn__5695 extends AFunction {
    public Object invoke() {
        Var v = RT.var("torvania.datalog", "unit-rel");
        // As with defonce, an existing root is kept and nil is returned.
        if (v.hasRoot()) return null;
        v.setMeta(RT.map(Keyword.intern("private"), Boolean.TRUE));
        v.bindRoot(RT.set(PersistentVector.EMPTY));
        return v;
    }
}
