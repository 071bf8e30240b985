package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** A datom as the plain map {:e :a :v :tx :added}. */
public final class rest$datom__GT_map extends AFunction {
    static final Keyword E = Keyword.intern("e"), A = Keyword.intern("a"), V = Keyword.intern("v"),
            TX = Keyword.intern("tx"), ADDED = Keyword.intern("added");

    public Object invoke(Object d) {
        // Components are read by keyword, so a missing one becomes nil instead of failing.
        return RT.map(E, RT.get(d, E), A, RT.get(d, A), V, RT.get(d, V), TX, RT.get(d, TX), ADDED, RT.get(d, ADDED));
    }
}
