package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

/**
 * (create-response-map ^long timeout-minutes): a ConcurrentMap (for pending request -> response
 * entries) that drops each entry timeout-minutes after it was put.
 */
public final class cache$create_response_map extends AFunction implements IFn.LO
{
	public Object invoke(Object timeoutMinutes)
	{
		return invokePrim(RT.longCast(timeoutMinutes));
	}

	public Object invokePrim(long timeoutMinutes)
	{
		// No size bound, so entries go only by age or removal; asMap makes put and remove dispatch
		// as ConcurrentMap.
		return CacheBuilder.newBuilder().expireAfterWrite(timeoutMinutes, TimeUnit.MINUTES).build().asMap();
	}
}
