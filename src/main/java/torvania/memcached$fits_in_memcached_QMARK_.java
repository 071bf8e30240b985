package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * (fits-in-memcached? v): whether the value v (its bytes) can be stored in memcached, whose items
 * are at most 1 MB: key, item header and value together. The value may take 1 MB less 512 bytes,
 * room for the longest key memcached takes (250 bytes) and the header.
 */
public final class memcached$fits_in_memcached_QMARK_ extends AFunction {
	static final int ITEM_MAX = 1024 * 1024, KEY_AND_HEADER = 512;

	public Object invoke(Object v) {
		// For example, 1048576 - 512 = 1048064 bytes is the largest value that fits; RT.count
		// gives a byte array's length.
		return RT.count(v) <= ITEM_MAX - KEY_AND_HEADER ? Boolean.TRUE : Boolean.FALSE;
	}
}
