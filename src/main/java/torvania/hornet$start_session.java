package torvania;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** (start-session factory creds & args): (start-session* factory creds args), a started ClientSession. */
public final class hornet$start_session extends RestFn {
	static final Var START_SESSION_STAR = RT.var("torvania.hornet", "start-session*");

	public int getRequiredArity() {
		// factory and creds are required; anything after them arrives in args as a seq of option
		// keys and values.
		return 2;
	}

	protected Object doInvoke(Object factory, Object creds, Object args) {
		return ((IFn) START_SESSION_STAR.getRawRoot()).invoke(factory, creds, args);
	}
}
