package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.util.Iterator;

/** (drop-iter n iter): advances iter past its next n items (fewer at its end) and returns it. */
public final class peer_service$drop_iter extends AFunction {
    public Object invoke(Object n, Object iter) {
        Iterator<?> it = (Iterator<?>) iter;
        // n is cast to long, and n <= 0 drops nothing. Hitting the end stops early instead of
        // throwing.
        for (long i = 0, k = RT.longCast(n); i < k && it.hasNext(); i++) it.next();
        return it;
    }
}
