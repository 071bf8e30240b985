package torvania;

import clojure.lang.AFunction;

/** (roots-path next-t): the storage key of the roots of the backup taken at t, "roots/<t>". */
public final class backup$roots_path extends AFunction {
    public Object invoke(Object t) {
        // For example, t 1000 gives "roots/1000".
        return backup$subkey.key("roots", t);
    }
}
