package torvania;

import clojure.lang.AFunction;

/** (index-range db attrid start end): AVET datoms of attrid with start <= value < end; nil is open. */
public final class api$index_range extends AFunction {
    /**
     * Bounds compare as attribute values: start 1 and end 5 yield values 1, 2, 3 and 4.
     */
    public Object invoke(Object db, Object attrid, Object start, Object end) {
        return ((Database) db).indexRange(attrid, start, end);
    }
}
