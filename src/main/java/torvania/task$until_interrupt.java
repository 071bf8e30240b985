package torvania;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

/**
 * Macro (until-interrupt & body): runs body over and over until the thread is interrupted;
 * an InterruptedException thrown by body (e.g. from a sleep or a blocking take) also stops it.
 * Expands to (try (while (not (Thread/interrupted)) ~@body) (catch InterruptedException e nil)).
 */
public final class task$until_interrupt extends RestFn {
	public int getRequiredArity() {
		// The two required arguments are the macro's implicit form and environment.
		return 2;
	}

	protected Object doInvoke(Object form, Object env, Object body) {
		// The unique name keeps the catch binding from clashing with symbols in body.
		Symbol e = Symbol.intern("e__" + RT.nextID() + "__auto__");
		// Thread/interrupted clears the flag it tests, so the flag is off once the loop stops.
		Object test = RT.list(Symbol.intern("clojure.core", "not"), RT.list(Symbol.intern("java.lang.Thread", "interrupted")));
		Object loop = RT.listStar(Symbol.intern("clojure.core", "while"), test, (ISeq) body);
		// The catch yields nil.
		Object handler = RT.list(Symbol.intern("catch"), Symbol.intern("java.lang.InterruptedException"), e, null);
		return RT.list(Symbol.intern("try"), loop, handler);
	}
}
