package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

/**
 * (definterface Lookup ...): the type of the lookups this namespace builds (adapt-google-cache,
 * lookup-cache, lookup-transformer, fn->lookup, double-lookup). The thunk imports it into the ns.
 */
public final class cache$fn__1689 extends AFunction
{
	/** A keyed source: getFromCache may read and fill caches, getUncached reads past them. */
	public interface Lookup
	{
		/**
		 * Returns nf when k is absent; adapt-google-cache and fn->lookup also return nf for a nil
		 * value.
		 */
		Object getFromCache(Object k, Object nf);

		Object getUncached(Object k, Object nf);
	}

	public Object invoke()
	{
		// Imported under the bare name Lookup, so the namespace refers to it unqualified.
		return Namespace.findOrCreate(Symbol.intern("torvania.cache")).importClass(Symbol.intern("Lookup"), Lookup.class);
	}
}
