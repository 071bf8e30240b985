package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.Executors;

/**
 * (defonce ^:private read-ahead-executor ...): the daemon thread pool read-ahead runs its
 * prefetches on. Threads start only when a read-ahead is submitted.
 */
public final class cache$fn__1695 extends AFunction
{
	static final Var EXECUTOR = RT.var("torvania.cache", "read-ahead-executor");

	public Object invoke()
	{
		// A reload keeps the existing pool and its threads instead of starting another.
		if (EXECUTOR.hasRoot()) return null;
		EXECUTOR.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
		EXECUTOR.bindRoot(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "torvania.cache/read-ahead");
			// Daemon threads, so pending read-aheads never keep the JVM from exiting.
			t.setDaemon(true);
			return t;
		}));
		return EXECUTOR;
	}
}
