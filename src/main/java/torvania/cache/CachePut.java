package torvania.cache;

/** Interface of the CachePut protocol: put an item into the cache. */
public interface CachePut
{
	/**
	 * lookup-cache calls this only with non-nil values read from its source.
	 */
	Object put(Object k, Object v);
}
