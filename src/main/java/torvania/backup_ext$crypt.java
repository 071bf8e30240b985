package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import java.nio.ByteBuffer;

/** (crypt bbuf cryptf op): a buffer of (cryptf op bytes) over the remaining bytes of bbuf; op is :encrypt or :decrypt. */
public final class backup_ext$crypt extends AFunction {
    public Object invoke(Object bbuf, Object cryptf, Object op) {
        // The result wraps the array cryptf returns, with its position at zero.
        return ByteBuffer.wrap((byte[]) ((IFn) cryptf).invoke(op, backup$backup_db.bytes(bbuf)));
    }
}
