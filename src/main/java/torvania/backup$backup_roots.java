package torvania;

import clojure.lang.*;
import java.nio.ByteBuffer;
import torvania.backup.Storage;
import torvania.kv_cluster.KVCluster;

/** (backup-roots job next-t to-storage): stores the job's root map (mem->backup, the cluster's codec) as the backup's roots at t. */
public final class backup$backup_roots extends AFunction {
    static final Var MEM_TO_BACKUP = RT.var("torvania.backup", "mem->backup"), PATH = RT.var("torvania.backup", "roots-path");

    public Object invoke(Object job, Object t, Object toStorage) {
        // Renamed to backup keys, which backup->mem undoes on restore. backup-db stores these only
        // after every segment is copied.
        Object roots = ((IFn) MEM_TO_BACKUP.getRawRoot()).invoke(RT.get(job, Keyword.intern("roots")));
        return ((Storage) toStorage).store(((IFn) PATH.getRawRoot()).invoke(t), ByteBuffer.wrap(KVCluster.encode(roots)));
    }
}
