package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmethod dispatch :q [cp {:keys [query args]}]): runs query over args, each db descriptor
 * among them resolved (maybe-resolve-db); the result set comes in pages of CHUNK (iteration
 * without a live iterator: :next walks the kept result).
 */
public final class peer_service$fn__14216 extends AFunction {
    static final Var RESULT = RT.var("torvania.peer-service", "result"), ITERATION = RT.var("torvania.peer-service", "iteration"),
            MAYBE_RESOLVE_DB = RT.var("torvania.peer-service", "maybe-resolve-db"), CHUNK = RT.var("torvania.peer-service", "CHUNK"),
            Q = RT.var("torvania.api", "q");
    static final Keyword QUERY = Keyword.intern("query"), ARGS = Keyword.intern("args");

    public Object invoke(Object cp, Object req) {
        ITransientCollection args = PersistentVector.EMPTY.asTransient();
        for (Object s = RT.seq(RT.get(req, ARGS)); s != null; s = RT.next(s))
            args = args.conj(((IFn) MAYBE_RESOLVE_DB.getRawRoot()).invoke(cp, RT.first(s)));
        // The query is consed before the args: (q query arg1 arg2 ...).
        Object res = ((IFn) Q.getRawRoot()).applyTo(RT.cons(RT.get(req, QUERY), RT.seq(args.persistent())));
        // With cache? false no live iterator is kept; :next walks a fresh iterator over the kept
        // result, skipping past pos.
        return ((IFn) RESULT.getRawRoot()).invoke(req, ((IFn) ITERATION.getRawRoot()).invoke(res, CHUNK.getRawRoot(), Boolean.FALSE));
    }
}
