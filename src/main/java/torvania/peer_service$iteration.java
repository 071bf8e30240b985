package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Iterator;
import java.util.Map;

/**
 * (iteration iterable chunk) / (iteration iterable chunk cache?): the first page of iterable,
 * {:items [up to chunk items]}, plus :iter-id when items remain: the iteration is then registered
 * under that id for :next, holding the live iterator when cache? (the default), or else only the
 * iterable and the position, from which :next walks a fresh iterator (drop-iter).
 */
public final class peer_service$iteration extends AFunction {
    static final Var TAKE_ITER = RT.var("torvania.peer-service", "take-iter"), NEXT_ITER_ID = RT.var("torvania.peer-service", "next-iter-id"),
            ITERATIONS = RT.var("torvania.peer-service", "iterations");
    static final Keyword ITEMS = Keyword.intern("items"), ITER_ID = Keyword.intern("iter-id"), ITERABLE = Keyword.intern("iterable"),
            CHUNK = Keyword.intern("chunk"), POS = Keyword.intern("pos"), ITER = Keyword.intern("iter");

    public Object invoke(Object iterable, Object chunk) {
        // The two-argument form caches the live iterator.
        return invoke(iterable, chunk, Boolean.TRUE);
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object iterable, Object chunk, Object cache) {
        Iterator<?> it = ((Iterable<?>) iterable).iterator();
        // take-iter advances it, so it is left standing after the first page.
        Object items = ((IFn) TAKE_ITER.getRawRoot()).invoke(chunk, it);
        // Everything fits in one page: nothing is registered and no :iter-id is returned.
        if (!it.hasNext()) return RT.map(ITEMS, items);
        Object id = ((IFn) NEXT_ITER_ID.getRawRoot()).invoke();
        ((Map<Object, Object>) ITERATIONS.getRawRoot()).put(id,
                RT.map(ITERABLE, iterable, CHUNK, chunk, POS, RT.count(items), ITER, RT.booleanCast(cache) ? it : null));
        return RT.map(ITEMS, items, ITER_ID, id);
    }
}
