package torvania;

import clojure.lang.*;
import java.util.ArrayList;

/** (extrel-coll src consts): the tuples of the collection src whose columns equal the non-nil consts. */
public final class datalog$extrel_coll extends AFunction {
    static final Var MATCHF = RT.var("torvania.datalog", "matchf");

    public Object invoke(Object src, Object consts) {
        Object[] c = RT.seqToArray(RT.seq(consts));
        boolean any = false;
        for (Object o : c) any |= o != null;
        // With no constant to match, src is returned as it is, unfiltered.
        if (!any) return src;
        // matchf gets the raw consts array, where nil means free.
        IFn match = (IFn) ((IFn) MATCHF.getRawRoot()).invoke(c);
        ArrayList out = new ArrayList();
        for (Object t : (Iterable) src) if (RT.booleanCast(match.invoke(t))) out.add(t);
        return out;
    }
}
