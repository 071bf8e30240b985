package torvania.cache;

/** Interface of the CacheKeys protocol: the keys a cache holds. */
public interface CacheKeys
{
	/**
	 * The read-through lookup returns a seq of keys, or nil when empty.
	 */
	Object cache_keys();
}
