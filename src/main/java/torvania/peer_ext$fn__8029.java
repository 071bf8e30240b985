/*
 * Each invoke adds the namespace symbol to the set held in the loaded-libs Ref, which is what lets
 * a later require treat it as already loaded.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Registers the namespace: (commute @#'clojure.core/*loaded-libs* conj 'torvania.peer-ext). */
public final class peer_ext$fn__8029 extends AFunction {
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute works only inside a running transaction (dosync); called outside one, it throws
        // IllegalStateException.
        return ((Ref) LOADED_LIBS.deref()).commute((clojure.lang.IFn) CONJ.getRawRoot(), RT.list(Symbol.intern("torvania.peer-ext")));
    }
}
