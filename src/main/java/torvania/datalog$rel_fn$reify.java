package torvania;

import clojure.lang.*;
import java.util.ArrayList;
import torvania.datalog.ExtRel;
import torvania.datalog.FnRel;

/** The source rel-fn returns: an ExtRel giving an FnRel whose row function is this (f's tuples matching the bound ones). */
public final class datalog$rel_fn$reify extends AFunction implements ExtRel {
    static final Var MATCHF = RT.var("torvania.datalog", "matchf");
    final IFn f;

    datalog$rel_fn$reify(IFn f) {
        this.f = f;
    }

    public Object extrel(Object consts) {
        // need is empty: f may be called with every position free.
        return new FnRel(this, consts, PersistentVector.EMPTY);
    }

    public Object invoke(Object bound) {
        // The matcher is built from the bound values, so f may return more rows than match; rows
        // the matcher rejects are dropped.
        IFn match = (IFn) ((IFn) MATCHF.getRawRoot()).invoke(RT.seqToArray(RT.seq(bound)));
        ArrayList out = new ArrayList();
        for (ISeq s = RT.seq(f.invoke(bound)); s != null; s = s.next()) if (RT.booleanCast(match.invoke(s.first()))) out.add(s.first());
        return out;
    }
}
