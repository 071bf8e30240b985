package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * (read-ahead lookup k): prefetches k on the read-ahead pool, (get-from-cache lookup k nil), so the
 * lookup's caches hold it when it is asked for. Returns the Future of that read.
 */
public final class cache$read_ahead extends AFunction
{
	static final Var EXECUTOR = RT.var("torvania.cache", "read-ahead-executor");
	static final Var GET_FROM_CACHE = RT.var("torvania.cache", "get-from-cache");

	public Object invoke(Object lookup, Object k)
	{
		// The read runs on the executor thread. Its value is discarded, and an exception from it
		// shows only through the returned Future's get.
		return ((ExecutorService) EXECUTOR.getRawRoot())
			.submit((Callable<Object>) () -> ((IFn) GET_FROM_CACHE.getRawRoot()).invoke(lookup, k, null));
	}
}
