package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.Weigher;

/**
 * (create-scaled-weight-limited weight f divisor): create-weight-limited with weight and every
 * (f v) divided by divisor, so that large weights (bytes, say) fit Guava's int weights.
 */
public final class cache$create_scaled_weight_limited extends AFunction
{
	public Object invoke(Object weight, Object f, Object divisor)
	{
		// Both limit and weights are divided by d: weight 1000000000 over divisor 1024 gives
		// 976562, and 5000 bytes weigh 4.
		long d = RT.longCast(divisor);
		return CacheBuilder.newBuilder().maximumWeight(RT.longCast(weight) / d)
			.weigher((Weigher<Object, Object>) (k, v) -> RT.intCast(RT.longCast(((IFn) f).invoke(v)) / d)).build();
	}
}
