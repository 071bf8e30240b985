package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

/**
 * (create-soft-limited [^long num-entries [^long timeout-minutes]]): a Guava Cache holding its
 * values by soft reference, so the collector frees them under memory pressure; optionally also
 * bounded to num-entries and dropping entries idle for timeout-minutes, as create-limited.
 */
public final class cache$create_soft_limited extends AFunction implements IFn.LO, IFn.LLO
{
	public Object invoke()
	{
		// No size or time bound; values go only under memory pressure or by invalidation.
		return CacheBuilder.newBuilder().softValues().build();
	}

	public Object invoke(Object numEntries)
	{
		return invokePrim(RT.longCast(numEntries));
	}

	public Object invoke(Object numEntries, Object timeoutMinutes)
	{
		return invokePrim(RT.longCast(numEntries), RT.longCast(timeoutMinutes));
	}

	public Object invokePrim(long numEntries)
	{
		// Soft references and maximumSize both apply; whichever acts first removes an entry.
		return CacheBuilder.newBuilder().softValues().maximumSize(numEntries).build();
	}

	public Object invokePrim(long numEntries, long timeoutMinutes)
	{
		// The idle timeout works as in create-limited: each read or write restarts it.
		return CacheBuilder.newBuilder().softValues().maximumSize(numEntries)
			.expireAfterAccess(timeoutMinutes, TimeUnit.MINUTES).build();
	}
}
