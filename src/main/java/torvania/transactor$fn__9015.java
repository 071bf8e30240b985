/*
 * Adds torvania.transactor to clojure.core's set of loaded libraries, so a later require of that
 * namespace treats it as loaded and does not reload it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Registration thunk: (commute @#'clojure.core/*loaded-libs* conj 'torvania.transactor). */
public final class transactor$fn__9015 extends AFunction {
	static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
	static final Var CONJ = RT.var("clojure.core", "conj");

	public Object invoke() {
		// commute throws outside a transaction; inside one, conj adds the symbol without retrying
		// over concurrent updates to the set.
		return ((Ref) LOADED_LIBS.get()).commute((IFn) CONJ.getRawRoot(), RT.list(Symbol.intern("torvania.transactor")));
	}
}
