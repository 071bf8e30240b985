package torvania;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

/**
 * Macro (floop [x coll] & body): a parallel for-each: body runs for each x of coll in a future, and
 * the vector of results comes back once all are done. Expands to
 * (mapv deref (mapv (fn [x] (future ~@body)) coll)).
 */
public final class index$floop extends RestFn {
	/**
	 * The three required arguments are the macro's implicit &form and &env plus the binding
	 * vector. body is the rest.
	 */
	public int getRequiredArity() {
		return 3;
	}

	protected Object doInvoke(Object form, Object env, Object bindings, Object body) {
		Object fn = RT.list(Symbol.intern("clojure.core", "fn"), RT.vector(RT.nth(bindings, 0)),
				RT.listStar(Symbol.intern("clojure.core", "future"), (ISeq) body));
		// The inner mapv is eager, so every future starts before the outer mapv derefs the first
		// one.
		return RT.list(Symbol.intern("clojure.core", "mapv"), Symbol.intern("clojure.core", "deref"),
				RT.list(Symbol.intern("clojure.core", "mapv"), fn, RT.nth(bindings, 1)));
	}
}
