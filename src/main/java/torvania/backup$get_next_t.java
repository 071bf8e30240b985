package torvania;

import clojure.lang.*;

/**
 * (get-next-t cluster olookup): the t the next backup of the database cluster names ({:cluster KVCluster :db-id id})
 * is known by: the t of its newest transaction in storage.
 */
public final class backup$get_next_t extends AFunction {
    public Object invoke(Object cluster, Object olookup) {
        Object id = RT.get(cluster, backup$backup_db.DB_ID);
        // Reads the database's current root through get-root, then takes the t of its last
        // transaction from it.
        return backup$create_backup_job.lastT(backup$backup_db.call(backup$create_backup_job.GET_ROOT, RT.get(cluster, backup$backup_db.CLUSTER), id),
                olookup, id);
    }
}
