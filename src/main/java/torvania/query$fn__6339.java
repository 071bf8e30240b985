/*
 * Records torvania.query as loaded by adding its symbol to the loaded-libs ref, so a later require
 * of that namespace skips reloading it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (commute @#'clojure.core/*loaded-libs* conj 'torvania.query), run inside a transaction. */
public final class query$fn__6339 extends AFunction {
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*"), CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute suits here because conj order into the set does not matter.
        return ((Ref) LOADED_LIBS.deref()).commute((IFn) CONJ.getRawRoot(), RT.list(Symbol.intern("torvania.query")));
    }
}
