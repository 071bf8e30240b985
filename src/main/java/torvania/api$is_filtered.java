package torvania;

import clojure.lang.AFunction;

/** (is-filtered db): whether db is a filtered view. */
public final class api$is_filtered extends AFunction {
    /**
     * The result is a boxed Boolean, so it works directly in a Clojure if.
     */
    public Object invoke(Object db) {
        return ((Database) db).isFiltered();
    }
}
