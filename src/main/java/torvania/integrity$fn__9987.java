/*
 * Marks torvania.integrity as loaded, so a later require finds the symbol and skips reloading it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Registration thunk: (commute @#'clojure.core/*loaded-libs* conj 'torvania.integrity). */
public final class integrity$fn__9987 extends AFunction {
	static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*"), CONJ = RT.var("clojure.core", "conj");

	public Object invoke() {
		// Ref.commute needs a running transaction; called outside one it throws.
		return ((Ref) LOADED_LIBS.get()).commute((IFn) CONJ.getRawRoot(), RT.list(Symbol.intern("torvania.integrity")));
	}
}
