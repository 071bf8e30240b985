package torvania.cache;

/** Interface of the CacheRemove protocol: drop every item, or one item returning it. */
public interface CacheRemove
{
	/**
	 * Defining remove here is why torvania.cache excludes clojure.core's remove.
	 */
	Object clear();

	Object remove(Object k);
}
