package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;

/**
 * (create-computing f max-size): a Guava LoadingCache of at most max-size entries that computes
 * the value of a key once, with (f k), and keeps it. Read it with gcache-get (or get-from-cache).
 */
public final class cache$create_computing extends AFunction
{
	public Object invoke(Object f, Object maxSize)
	{
		// Once full, Guava evicts entries, and an evicted key is computed again on its next read.
		// f must not return nil.
		return CacheBuilder.newBuilder().maximumSize(RT.longCast(maxSize))
			.build(CacheLoader.from((Object k) -> ((IFn) f).invoke(k)));
	}
}
