package torvania;

import clojure.lang.*;
import java.util.TreeSet;
import torvania.backup.Storage;

/** (describe-backups storage): the ts of the backups in a backup storage (the keys of its roots), ascending. */
public final class backup$describe_backups extends AFunction {
    public Object invoke(Object storage) {
        TreeSet<Long> ts = new TreeSet<>();
        Storage roots = new backup$fn__9699.SubStorage(storage, "roots");
        // Each key under roots must parse as a decimal t, or this throws. The TreeSet sorts the ts
        // and drops duplicates.
        for (ISeq s = RT.seq(RT.get(roots.list_keys(""), Keyword.intern("ks"))); s != null; s = s.next()) ts.add(Long.valueOf((String) s.first()));
        return PersistentVector.create(ts);
    }
}
