package torvania;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

/**
 * Macro (with-log name & body): runs body and returns its value, logging name and the time it took
 * at FINE level to the java.util.logging logger "torvania.index". Expands to
 * (let [start (System/nanoTime) ret (do ~@body)] (.fine (Logger/getLogger "torvania.index") (str name " took " ms " ms")) ret).
 */
public final class index$with_log extends RestFn {
	/**
	 * The macro receives form and env before name, so three leading arguments are required and
	 * body is the rest.
	 */
	public int getRequiredArity() {
		return 3;
	}

	protected Object doInvoke(Object form, Object env, Object name, Object body) {
		// A fresh id per expansion keeps start and ret from clashing with names used inside body.
		long id = RT.nextID();
		Symbol start = Symbol.intern("start__" + id + "__auto__"), ret = Symbol.intern("ret__" + id + "__auto__");
		// quot rounds down to whole milliseconds, so 2999999 ns logs as 2.
		Object ms = RT.list(Symbol.intern("clojure.core", "quot"),
				RT.list(Symbol.intern("clojure.core", "-"), RT.list(Symbol.intern("java.lang.System", "nanoTime")), start), 1000000L);
		Object log = RT.list(Symbol.intern(".fine"), RT.list(Symbol.intern("java.util.logging.Logger", "getLogger"), "torvania.index"),
				RT.list(Symbol.intern("clojure.core", "str"), name, " took ", ms, " ms"));
		// With an empty body, (do) yields nil and that is returned.
		Object bindings = RT.vector(start, RT.list(Symbol.intern("java.lang.System", "nanoTime")),
				ret, RT.listStar(Symbol.intern("do"), (ISeq) body));
		return RT.list(Symbol.intern("clojure.core", "let"), bindings, log, ret);
	}
}
