/*
 * Runs at namespace load so Clojure code can name EntityMap and build one through a var.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import torvania.query.EntityMap;

/** (deftype EntityMap ...): imports torvania.query.EntityMap into the ns and defines ->EntityMap [db eid]. */
public final class query$fn__6383 extends AFunction {
    public Object invoke() {
        Namespace.findOrCreate(Symbol.intern("torvania.query")).importClass(EntityMap.class);
        // Given a root value, RT.var interns ->EntityMap in torvania.query and sets that root,
        // replacing any earlier one on reload.
        Var v = RT.var("torvania.query", "->EntityMap", new AFunction() {
            public Object invoke(Object db, Object eid) {
                return new EntityMap(db, eid);
            }
        });
        // setMeta replaces all of the var's metadata with only :arglists, the parameter list that
        // doc shows.
        v.setMeta(RT.map(Keyword.intern("arglists"), RT.list(RT.vector(Symbol.intern("db"), Symbol.intern("eid")))));
        return v;
    }
}
