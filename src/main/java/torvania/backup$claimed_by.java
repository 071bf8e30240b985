package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.nio.charset.StandardCharsets;
import torvania.backup.Storage;

/** (claimed-by storage): the db id of the database the backup location belongs to, nil while unclaimed. */
public final class backup$claimed_by extends AFunction {
    public Object invoke(Object storage) {
        Object r = ((Storage) storage).retrieve(backup$claim.KEY);
        // Always a String, even when the id was a UUID or number, so callers compare string forms.
        return r == null ? null : new String(backup$backup_db.bytes(RT.get(r, Keyword.intern("v"))), StandardCharsets.UTF_8);
    }
}
