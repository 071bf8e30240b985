package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.ExecutionException;

/**
 * gcache-get for a LoadingCache: the cached value, computed once by the cache's loader when absent.
 * A failure of the loader reaches the caller as the loader threw it, and nothing is cached.
 */
public final class cache$fn__1757 extends AFunction
{
	public Object invoke(Object c, Object k)
	{
		try
		{
			return ((LoadingCache) c).get(k);
		}
		catch (ExecutionException | UncheckedExecutionException | ExecutionError e)
		{
			// The cause is rethrown unwrapped, so callers catch the loader's own exception; a
			// failed load caches nothing.
			throw Util.sneakyThrow(e.getCause());
		}
	}
}
