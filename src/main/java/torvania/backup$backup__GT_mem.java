package torvania;

import clojure.lang.*;

/** (backup->mem roots): roots as a backup stores them, back in the version 2 keys of a database's root map (v1->v2-keymap). */
public final class backup$backup__GT_mem extends AFunction {
    public Object invoke(Object roots) {
        IPersistentMap out = (IPersistentMap) roots;
        for (ISeq s = RT.seq(backup$mem__GT_backup.KEYMAP.getRawRoot()); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            // Only keys present in roots are renamed, and each value moves unchanged. A keymap
            // entry whose key is absent adds nothing.
            if (out.containsKey(e.key())) out = out.without(e.key()).assoc(e.val(), out.valAt(e.key()));
        }
        return out;
    }
}
