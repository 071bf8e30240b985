package torvania;

import clojure.lang.AFunction;
import torvania.db.Db;

/** (empty-db id): a new database value named id holding only the bootstrap schema. */
public final class db$empty_db extends AFunction {
    public Object invoke(Object id) {
        // The new value shares BOOT's indexes and caches; only the id differs, and it has no index
        // trees.
        return Db.empty(id);
    }
}
