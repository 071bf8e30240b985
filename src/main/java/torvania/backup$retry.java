package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Util;

/** (retry f): (f), called again after a pause when it throws (a storage's passing failure), at most ATTEMPTS times in all. */
public final class backup$retry extends AFunction {
    static final int ATTEMPTS = 3;

    public Object invoke(Object f) {
        for (int i = 1; ; i++)
            try {
                return ((IFn) f).invoke();
            } catch (Exception e) {
                // After the third failure, the last exception is rethrown unchanged.
                if (i >= ATTEMPTS) throw Util.sneakyThrow(e);
                try {
                    // The pause grows linearly: 100 ms after the first failure, 200 ms after the
                    // second. An interrupt during the pause is rethrown.
                    Thread.sleep(100L * i);
                } catch (InterruptedException x) {
                    throw Util.sneakyThrow(x);
                }
            }
    }
}
