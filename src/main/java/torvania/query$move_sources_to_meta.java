package torvania;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * (move-sources-to-meta {srcs :in clauses :where :as q}): q without :in, whose :in forms
 * (default [$]) go to its metadata under :srcs; :where becomes a vector.
 */
public final class query$move_sources_to_meta extends AFunction {
    static final Keyword IN = Keyword.intern("in"), WHERE = Keyword.intern("where"), SRCS = Keyword.intern("srcs");

    public Object invoke(Object q) {
        // Only a nil :in gets the default [$]. An explicit empty :in stays []. A nil :where
        // becomes [].
        Object srcs = RT.get(q, IN), clauses = RT.get(q, WHERE);
        // q must be a map. :in is removed here, since its forms move to metadata.
        IPersistentMap m = ((IPersistentMap) q).without(IN)
                .assoc(WHERE, clauses == null ? PersistentVector.EMPTY : LazilyPersistentVector.create(clauses));
        // Existing metadata is kept, and :srcs is added to it.
        IPersistentMap meta = RT.meta(q) == null ? PersistentArrayMap.EMPTY : RT.meta(q);
        return ((IObj) m).withMeta(meta.assoc(SRCS, srcs == null ? RT.vector(Symbol.intern("$"))
                : LazilyPersistentVector.create(srcs)));
    }
}
