/*
 * Adds the torvania.rest symbol to the Ref held by *loaded-libs* by commuting conj; commute throws
 * outside a transaction, so this runs only within dosync.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.IFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (commute @#'clojure.core/*loaded-libs* conj 'torvania.rest), run inside the load's dosync. */
public final class rest$fn__16913 extends AFunction {
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((Ref) LOADED_LIBS.deref()).commute((IFn) CONJ.getRawRoot(), RT.list(Symbol.intern("torvania.rest")));
    }
}
