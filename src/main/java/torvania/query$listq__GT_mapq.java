/*
 * Builds the map in one pass, filing each non-keyword form under the last keyword seen.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** (listq->mapq lq): [:find ?a :in $ ?x :where c1 c2] -> {:find [?a] :in [$ ?x] :where [c1 c2]}. */
public final class query$listq__GT_mapq extends AFunction {
    public Object invoke(Object lq) {
        IPersistentMap m = PersistentArrayMap.EMPTY;
        Object k = null;
        for (ISeq s = RT.seq(lq); s != null; s = s.next()) {
            Object x = s.first();
            if (x instanceof Keyword) {
                k = x;
                // A repeated keyword keeps its earlier forms, so [:where c1 :where c2] gives
                // {:where [c1 c2]}. A keyword with nothing after it still maps to [].
                if (!m.containsKey(k)) m = m.assoc(k, PersistentVector.EMPTY);
            } else {
                // Forms before any keyword land under the nil key.
                m = m.assoc(k, ((IPersistentCollection) m.valAt(k, PersistentVector.EMPTY)).cons(x));
            }
        }
        return m;
    }
}
