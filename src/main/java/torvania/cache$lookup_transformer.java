/*
 * Builds an anonymous Lookup over m whose cached and uncached reads share one helper that
 * transforms the key going in and the value coming out. The key-fn and val-fn options are resolved
 * once, when the lookup is made, and captured by it, so later calls never reread the options.
 */
package torvania;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (lookup-transformer m & {:keys [key-fn val-fn]}): a lookup over m that reads (key-fn k) and gives
 * (val-fn raw) of what it finds; both default to identity. A val-fn failure goes to
 * report-val-fn-fail.
 */
public final class cache$lookup_transformer extends RestFn
{
	static final Var GET_FROM_CACHE = RT.var("torvania.cache", "get-from-cache");
	static final Var GET_UNCACHED = RT.var("torvania.cache", "get-uncached");
	static final Var REPORT = RT.var("torvania.cache", "report-val-fn-fail");
	static final Var MISS = RT.var("torvania.cache", "miss");
	static final Var IDENTITY = RT.var("clojure.core", "identity");

	public int getRequiredArity()
	{
		return 1;
	}

	protected Object doInvoke(Object m, Object rest)
	{
		// The rest arguments are taken as alternating keyword/value pairs, so (lookup-transformer
		// m :val-fn f) gives {:val-fn f} and an absent option falls back to identity.
		Object opts = PersistentHashMap.create((ISeq) rest);
		IFn keyFn = (IFn) RT.get(opts, RT.keyword(null, "key-fn"), IDENTITY.getRawRoot());
		IFn valFn = (IFn) RT.get(opts, RT.keyword(null, "val-fn"), IDENTITY.getRawRoot());
		return new cache$fn__1689.Lookup()
		{
			// The miss sentinel separates an absent key, which returns nf untouched, from a stored
			// nil, which still goes through val-fn. For example, with key-fn str and k :a, the
			// read looks up ":a" in m.
			Object read(Var get, Object k, Object nf)
			{
				Object miss = MISS.getRawRoot();
				Object raw = ((IFn) get.getRawRoot()).invoke(m, keyFn.invoke(k), miss);
				if (raw == miss) return nf;
				try
				{
					return valFn.invoke(raw);
				}
				catch (Throwable t)
				{
					// The error carries the caller's original k, not (key-fn k), along with the
					// raw value.
					return ((IFn) REPORT.getRawRoot()).invoke(t, raw, k);
				}
			}

			public Object getFromCache(Object k, Object nf)
			{
				return read(GET_FROM_CACHE, k, nf);
			}

			public Object getUncached(Object k, Object nf)
			{
				return read(GET_UNCACHED, k, nf);
			}
		};
	}
}
