package torvania;

import clojure.lang.*;

/**
 * (mem->backup roots): a database's root map (version 2 keys) in the form a backup stores it: the mem-keys in
 * their version 1 names (v1->v2-keymap backwards), with :backup/version BACKUP_VERSION.
 */
public final class backup$mem__GT_backup extends AFunction {
    static final Var KEYMAP = RT.var("torvania.backup", "v1->v2-keymap"), MEM_KEYS = RT.var("torvania.backup", "mem-keys"),
            VERSION = RT.var("torvania.backup", "BACKUP_VERSION");

    public Object invoke(Object roots) {
        IPersistentMap out = RT.map(Keyword.intern("backup", "version"), VERSION.getRawRoot());
        // Each entry maps a version 1 name to its version 2 name. The stored map gets the version
        // 1 key whenever roots has a value under the version 2 one.
        for (ISeq s = RT.seq(KEYMAP.getRawRoot()); s != null; s = s.next()) {
            Object v = RT.get(roots, ((IMapEntry) s.first()).val());
            if (v != null) out = out.assoc(((IMapEntry) s.first()).key(), v);
        }
        // Other mem-keys are copied under their own names, never over a key the renaming already
        // set. Nil values are left out.
        for (ISeq s = RT.seq(MEM_KEYS.getRawRoot()); s != null; s = s.next())
            if (RT.get(roots, s.first()) != null && !out.containsKey(s.first())) out = out.assoc(s.first(), RT.get(roots, s.first()));
        return out;
    }
}
