package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.RT;

/**
 * (report-val-fn-fail t raw k), private: a lookup-transformer val-fn threw t on the raw value
 * stored for k; throws ex-info {:key k :raw raw} naming the key, with t as its cause.
 */
public final class cache$report_val_fn_fail extends AFunction
{
	/**
	 * Never returns normally. A t with no message puts the text null after the colon, and the
	 * cause keeps t's stack.
	 */
	public Object invoke(Object t, Object raw, Object k)
	{
		throw new ExceptionInfo("Unable to read the value for key " + k + ": " + ((Throwable) t).getMessage(),
					RT.map(RT.keyword(null, "key"), k, RT.keyword(null, "raw"), raw), (Throwable) t);
	}
}
