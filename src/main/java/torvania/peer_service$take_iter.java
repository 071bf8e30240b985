package torvania;

import clojure.lang.AFunction;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.Iterator;

/** (take-iter n iter): a vector of the next n items of iter (fewer at its end); iter advances past them. */
public final class peer_service$take_iter extends AFunction {
    public Object invoke(Object n, Object iter) {
        Iterator<?> it = (Iterator<?>) iter;
        ITransientCollection v = PersistentVector.EMPTY.asTransient();
        // An n of 0 or less gives [] without touching iter. hasNext is checked before each next,
        // so a short iter ends the vector early.
        for (long i = 0, k = RT.longCast(n); i < k && it.hasNext(); i++) v = v.conj(it.next());
        return v.persistent();
    }
}
