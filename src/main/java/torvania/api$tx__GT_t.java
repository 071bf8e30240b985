package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

/** (tx->t tx): the basis t of a transaction entity id, its low 42 bits. */
public final class api$tx__GT_t extends AFunction implements IFn.OL {
    public long invokePrim(Object tx) {
        // The mask (1 << 42) - 1 keeps bits 0 to 41, so 13194139534312 masks to 1000.
        return RT.longCast(tx) & ((1L << 42) - 1);
    }

    public Object invoke(Object tx) {
        return invokePrim(tx);
    }
}
