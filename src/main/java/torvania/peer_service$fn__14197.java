package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.ConcurrentHashMap;

/**
 * (defonce ^:private iterations (ConcurrentHashMap.)): the unfinished iterations by id, each
 * {:iterable :chunk :pos :iter}, that iteration registers and :next pages through.
 */
public final class peer_service$fn__14197 extends AFunction {
    static final Var ITERATIONS = RT.var("torvania.peer-service", "iterations");

    public Object invoke() {
        if (ITERATIONS.hasRoot()) return null;
        ITERATIONS.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
        // A concurrent map, because sessions on different pool threads register and remove
        // iterations at the same time. An entry lasts until its last page.
        ITERATIONS.bindRoot(new ConcurrentHashMap<Object, Object>());
        return ITERATIONS;
    }
}
