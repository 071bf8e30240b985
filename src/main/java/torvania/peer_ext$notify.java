package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.util.logging.Logger;

/**
 * (notify desc): the peer's connection-event hook. desc is the event map the peer passes
 * ({:event :connect|:release|:create-database|:delete-database|:rename-database, :db-name ..., ...});
 * this build reports it to the "torvania.peer" logger at FINE and returns desc.
 */
public final class peer_ext$notify extends AFunction {
    static final Logger LOG = Logger.getLogger("torvania.peer");

    public Object invoke(Object desc) {
        // The supplier defers printString until FINE is enabled, so desc is printed only when it
        // will be logged.
        LOG.fine(() -> RT.printString(desc));
        return desc;
    }
}
