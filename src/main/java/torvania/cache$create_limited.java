package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

/**
 * (create-limited ^long num-entries [^long timeout-minutes]): a Guava Cache of at most num-entries
 * entries, each dropped when unread and unwritten for timeout-minutes.
 */
public final class cache$create_limited extends AFunction implements IFn.LO, IFn.LLO
{
	public Object invoke(Object numEntries)
	{
		// Boxed arguments are unboxed into the primitive path, so both arities share one builder.
		return invokePrim(RT.longCast(numEntries));
	}

	public Object invoke(Object numEntries, Object timeoutMinutes)
	{
		return invokePrim(RT.longCast(numEntries), RT.longCast(timeoutMinutes));
	}

	public Object invokePrim(long numEntries)
	{
		return CacheBuilder.newBuilder().maximumSize(numEntries).build();
	}

	public Object invokePrim(long numEntries, long timeoutMinutes)
	{
		// A read or a write restarts the timer: with timeout 10, an entry read every 9 minutes
		// never expires.
		return CacheBuilder.newBuilder().maximumSize(numEntries).expireAfterAccess(timeoutMinutes, TimeUnit.MINUTES).build();
	}
}
