/*
 * Serves one follow-up page of an iteration. It claims the registry entry, resumes from the cached
 * iterator or walks the iterable again up to pos, and takes up to chunk items. It puts the entry
 * back, with pos advanced, only when more items remain; after the last page the entry stays
 * removed.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Iterator;
import java.util.Map;

/**
 * (defmethod dispatch :next [cp {:keys [iter-id]}]): the next page of iteration iter-id,
 * {:items [...]} plus :iter-id while items remain; the iteration is dropped after its last page.
 * An unknown (or finished) id is an ex-info.
 */
public final class peer_service$fn__14206 extends AFunction {
    static final Var RESULT = RT.var("torvania.peer-service", "result"), TAKE_ITER = RT.var("torvania.peer-service", "take-iter"),
            DROP_ITER = RT.var("torvania.peer-service", "drop-iter"), ITERATIONS = RT.var("torvania.peer-service", "iterations");
    static final Keyword ITEMS = Keyword.intern("items"), ITER_ID = Keyword.intern("iter-id"), ITERABLE = Keyword.intern("iterable"),
            CHUNK = Keyword.intern("chunk"), POS = Keyword.intern("pos"), ITER = Keyword.intern("iter");

    @SuppressWarnings("unchecked")
    public Object invoke(Object cp, Object req) {
        Object id = RT.get(req, ITER_ID);
        Map<Object, Object> iterations = (Map<Object, Object>) ITERATIONS.getRawRoot();
        // Removing the entry claims it, so a concurrent :next for the same id finds nothing and
        // throws instead of sharing the iterator; a nil id skips the lookup.
        Object e = id == null ? null : iterations.remove(id);
        if (e == null) throw new ExceptionInfo("No iteration " + RT.printString(id) + ": unknown or finished", RT.map(ITER_ID, id));
        Object chunk = RT.get(e, CHUNK), pos = RT.get(e, POS);
        Iterator<?> it = (Iterator<?>) RT.get(e, ITER);
        // With no cached iterator, a fresh one skips pos items: with chunk 100 and pos 200, it
        // drops 200 items, takes items 201 to 300 and stores pos 300.
        if (it == null) it = (Iterator<?>) ((IFn) DROP_ITER.getRawRoot()).invoke(pos, ((Iterable<?>) RT.get(e, ITERABLE)).iterator());
        Object items = ((IFn) TAKE_ITER.getRawRoot()).invoke(chunk, it);
        Object page = RT.map(ITEMS, items);
        if (it.hasNext()) {
            iterations.put(id, RT.assoc(e, POS, RT.longCast(pos) + RT.count(items)));
            page = RT.assoc(page, ITER_ID, id);
        }
        return ((IFn) RESULT.getRawRoot()).invoke(req, page);
    }
}
