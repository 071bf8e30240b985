package torvania;

import clojure.lang.*;
import torvania.backup.Storage;
import torvania.kv_cluster.KVCluster;

/**
 * (read-roots next-t from-storage): the root map (version 2 keys, with :backup/version) of the backup at t, nil when
 * there is none; an ex-info :backup/unreadable when what is there is no root map (an encrypted backup read without its keys).
 */
public final class backup$read_roots extends AFunction {
    static final Var BACKUP_TO_MEM = RT.var("torvania.backup", "backup->mem"), PATH = RT.var("torvania.backup", "roots-path");

    public Object invoke(Object t, Object fromStorage) {
        Object r = ((Storage) fromStorage).retrieve(((IFn) PATH.getRawRoot()).invoke(t)), roots = null;
        // No roots stored at t means there is no backup there, so the result is nil rather than an
        // error.
        if (r == null) return null;
        try {
            // A decode failure is swallowed. roots stays nil, and the map check below reports it
            // as :backup/unreadable.
            roots = KVCluster.decode(RT.get(r, Keyword.intern("v")));
        } catch (RuntimeException e) {
        }
        // Anything that is not a map, including a decoded non-map, is reported as unreadable.
        if (!(roots instanceof IPersistentMap))
            throw new ExceptionInfo("The backup at t " + t + " does not read: it is encrypted (restore it with its keys, torvania.dpi/restore-database)",
                    RT.map(Keyword.intern("db", "error"), Keyword.intern("backup", "unreadable"), backup$backup_db.T, t));
        return ((IFn) BACKUP_TO_MEM.getRawRoot()).invoke(roots);
    }
}
