package torvania;

import clojure.lang.*;
import torvania.datalog.ExtRel;
import torvania.datalog.PredRel;

/** The source rel-pred returns: an ExtRel giving the PredRel of f needing every position the constants leave free. */
public final class datalog$rel_pred$reify implements ExtRel {
    final Object f;

    datalog$rel_pred$reify(Object f) {
        this.f = f;
    }

    public Object extrel(Object consts) {
        ITransientCollection need = PersistentVector.EMPTY.asTransient();
        int i = 0;
        // The position of each nil constant goes to need, e.g. consts [1 nil 3] give need [1];
        // every free position must then be filled by a join.
        for (ISeq s = RT.seq(consts); s != null; s = s.next(), i++) if (s.first() == null) need.conj((long) i);
        return new PredRel(f, consts, need.persistent());
    }
}
