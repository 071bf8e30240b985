package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import java.util.UUID;

/** (squuid-time-millis squuid): the time a squuid was made, in milliseconds (whole seconds). */
public final class api$squuid_time_millis extends AFunction implements IFn.OL {
    public long invokePrim(Object squuid) {
        // The unsigned shift recovers whole seconds. A squuid made at 12.7 s reads back as 12000.
        return (((UUID) squuid).getMostSignificantBits() >>> 32) * 1000;
    }

    public Object invoke(Object squuid) {
        return invokePrim(squuid);
    }
}
