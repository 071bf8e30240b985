package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.Weigher;

/**
 * (create-weight-limited weight f): a Guava Cache whose values, weighed by (f v), total at most
 * weight; the least recently used go first.
 */
public final class cache$create_weight_limited extends AFunction
{
	public Object invoke(Object weight, Object f)
	{
		// (f v) must fit an int, as RT.intCast throws on a larger long; a weight of 0 never
		// counts.
		return CacheBuilder.newBuilder().maximumWeight(RT.longCast(weight))
			.weigher((Weigher<Object, Object>) (k, v) -> RT.intCast(((IFn) f).invoke(v))).build();
	}
}
