package torvania;

import clojure.lang.AFunction;

/** (attribute db attrid): the attribute map of an attribute id or ident, or nil. */
public final class api$attribute extends AFunction {
    /**
     * Returns nil when attrid names no attribute, so callers can use it to test the schema.
     */
    public Object invoke(Object db, Object attrid) {
        return ((Database) db).attribute(attrid);
    }
}
