package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;

/**
 * (backup-k-factory ^long backup-version): the fn from a segment's storage id to its key in a backup of that
 * format: "values/<id>" up to version 2, "values/<hash prefix>/<id>" (add-key-prefix) from version 3 on.
 */
public final class backup$backup_k_factory extends AFunction implements IFn.LO {
    static IFn of(long version) {
        return new AFunction() {
            public Object invoke(Object id) {
                // The version alone picks the layout: version 2 gives values/<id>. Reading a
                // backup therefore needs the version its roots record.
                return backup$subkey.key("values", version >= 3 ? backup$add_key_prefix.add(id) : id);
            }
        };
    }

    public Object invokePrim(long version) {
        return of(version);
    }

    public Object invoke(Object version) {
        return of(RT.longCast(version));
    }
}
