package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.atomic.AtomicLong;

/** (tempid part) / (tempid part n): the temporary id {:part part :idx n}, n fresh and negative when not given. */
public final class db$tempid extends AFunction {
    static final Var COUNTER = RT.var("torvania.db", "tempid-counter");

    public Object invoke(Object part) {
        // decrementAndGet is atomic, so concurrent callers never share an idx.
        return invoke(part, ((AtomicLong) COUNTER.getRawRoot()).decrementAndGet());
    }

    public Object invoke(Object part, Object n) {
        // A tempid is a plain map: two with equal part and idx are equal and resolve to one entity
        // within a transaction.
        return RT.map(RT.keyword(null, "part"), part, RT.keyword(null, "idx"), n);
    }
}
