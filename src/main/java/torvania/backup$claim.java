package torvania;

import clojure.lang.AFunction;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import torvania.backup.Storage;

/** (claim storage id): marks the backup location as the one of database id (its db id under the key "claim"). */
public final class backup$claim extends AFunction {
    static final String KEY = "claim";

    public Object invoke(Object storage, Object id) {
        // Stores the UTF-8 text of the id's string form; claimed-by and ensure-claim compare
        // against that text.
        return ((Storage) storage).store(KEY, ByteBuffer.wrap(String.valueOf(id).getBytes(StandardCharsets.UTF_8)));
    }
}
