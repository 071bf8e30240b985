/*
 * Creates the shared id counter once; a later invoke finds the Var bound and returns nil.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.concurrent.atomic.AtomicLong;

/** (defonce ^:private iter-ids (AtomicLong.)): the counter next-iter-id draws iteration ids from. */
public final class peer_service$fn__14193 extends AFunction {
    static final Var ITER_IDS = RT.var("torvania.peer-service", "iter-ids");

    public Object invoke() {
        // This guard gives defonce behaviour, so running it again keeps the counter and the ids it
        // has already handed out.
        if (ITER_IDS.hasRoot()) return null;
        ITER_IDS.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
        ITER_IDS.bindRoot(new AtomicLong());
        return ITER_IDS;
    }
}
