package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.ITransientMap;
import clojure.lang.Indexed;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** (group-rel fv rel): the rows of rel grouped by their values at the column indexes fv: {[key values] [rows]}. */
public final class query$group_rel extends AFunction {
    public Object invoke(Object fv, Object rel) {
        ITransientMap groups = PersistentHashMap.EMPTY.asTransient();
        for (Object row : (Iterable<?>) rel) {
            IPersistentVector key = PersistentVector.EMPTY;
            for (Object i : (Iterable<?>) fv) key = key.cons(((Indexed) row).nth(RT.intCast(i)));
            // Rows keep their order within a group. fv [0] over [1 :x] [1 :y] [2 :z] gives {[1]
            // [[1 :x] [1 :y]], [2] [[2 :z]]}. An empty fv puts every row under [].
            groups = groups.assoc(key, ((IPersistentVector) RT.get(groups, key, PersistentVector.EMPTY)).cons(row));
        }
        return groups.persistent();
    }
}
