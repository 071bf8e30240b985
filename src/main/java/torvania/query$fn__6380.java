package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

/** The entity interface form: makes Entity (what EntityMap implements) resolvable by its short name in torvania.query. */
public final class query$fn__6380 extends AFunction {
    public Object invoke() {
        // This affects name resolution only inside torvania.query.
        return Namespace.findOrCreate(Symbol.intern("torvania.query")).importClass(Entity.class);
    }
}
