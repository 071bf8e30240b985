package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (parse-query query): a list or map query made into the validated query map q runs:
 * {:find [vars] :where [clauses] :with [vars] :aggs [...]}, meta {:srcs [input symbols] :kinds {...}}.
 */
public final class query$parse_query extends AFunction {
    static final Var LISTQ = RT.var("torvania.query", "listq->mapq"), MOVE = RT.var("torvania.query", "move-sources-to-meta"),
            VALIDATE = RT.var("torvania.query", "validate-query"), IN = RT.var("torvania.query", "process-in-bindings"),
            AGGS = RT.var("torvania.query", "process-aggregates");

    public Object invoke(Object query) {
        Object q = query instanceof IPersistentMap ? query : ((IFn) LISTQ.getRawRoot()).invoke(query);
        // The order matters. process-in-bindings reads :srcs from the metadata that
        // move-sources-to-meta sets, and aggregates are split out last.
        q = ((IFn) VALIDATE.getRawRoot()).invoke(((IFn) MOVE.getRawRoot()).invoke(q));
        // Generated input names are "$__in" plus the form's position. For example, ?x second in
        // :in becomes $__in1.
        return ((IFn) AGGS.getRawRoot()).invoke(((IFn) IN.getRawRoot()).invoke(q, "$__in"));
    }
}
