package torvania.cache;

/** Interface of the GoogleCache protocol: one get over plain and computing caches. */
public interface GoogleCache
{
	/**
	 * Callers can read a cache without knowing whether it computes missing values.
	 */
	Object gcache_get(Object k);
}
