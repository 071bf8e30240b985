package torvania;

import clojure.lang.AFunction;

/**
 * (add-key-prefix s): s under a two hex digit prefix from its hash, "3f/s", spreading the values of a backup over
 * 256 key ranges (directories of a file storage, partitions of an object store).
 */
public final class backup$add_key_prefix extends AFunction {
    static String add(Object s) {
        // hashCode & 0xff keeps 0 to 255 even for a negative hash, and %02x prints that as two
        // digits: 63 gives "3f/s".
        return String.format("%02x/%s", s.hashCode() & 0xff, s);
    }

    public Object invoke(Object s) {
        return add(s);
    }
}
