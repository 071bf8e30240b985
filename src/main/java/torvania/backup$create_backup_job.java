package torvania;

import clojure.lang.*;
import torvania.clusterfs.ClusterFS;
import torvania.db.Db;

/**
 * (create-backup-job conn) / (create-backup-job cluster lookup): the backup of a database as its storage holds it
 * now: {:cluster :lookup :roots root-map :t its newest logged t :ks the ids of every segment the roots reach}.
 * cluster is {:cluster KVCluster :db-id id ...} (backup-db's), lookup reads its segments; a connection gives both.
 */
public final class backup$create_backup_job extends AFunction {
    static final Var GET_ROOT = RT.var("torvania.kv-cluster", "get-root"), OLOOKUP = RT.var("torvania.kv-cluster", "olookup"),
            KEYS = RT.var("torvania.backup", "index-root-keys"), INDEX_NODE = RT.var("torvania.backup", "index-root-node"),
            LOG_NODE = RT.var("torvania.backup", "log-root-node"), MAX_T = RT.var("torvania.backup", "max-t");
    static final Keyword INDEX_ROOT = Keyword.intern("index", "root-id"), LOG_ROOT = Keyword.intern("log", "root-id"),
            TAIL = Keyword.intern("log", "tail"), LOOKUP = Keyword.intern("lookup");

    /** The ids of the segments a root map reaches: the index root, each tree's nodes, the log root and the log tree's nodes. */
    static Object ids(Object root, Object lookup) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        Object rid = RT.get(root, INDEX_ROOT), lid = RT.get(root, LOG_ROOT);
        if (rid != null) {
            Object idx = backup$backup_db.call(INDEX_NODE, rid, lookup);
            // The index root itself is listed before any of its trees.
            out = out.conj(rid);
            // Only the trees index-root-keys names are walked. A nil entry means that tree is
            // absent and is skipped.
            for (ISeq s = RT.seq(KEYS.getRawRoot()); s != null; s = s.next()) {
                Object id = RT.get(idx, s.first());
                // Each tree's root id is added before walk adds the nodes below it.
                if (id != null) out = backup$tree_node_ids.walk(backup$backup_db.call(INDEX_NODE, id, lookup), lookup, out.conj(id));
            }
        }
        // A root map without a log root adds no log segments.
        if (lid != null) out = backup$tree_node_ids.walk(backup$backup_db.call(LOG_NODE, lid, lookup), lookup, out.conj(lid));
        return out.persistent();
    }

    /** The t of a root map's newest logged transaction (the last of its tail, else of the log tree); of the empty database when none. */
    static Object lastT(Object root, Object lookup, Object dbId) {
        // A non-empty tail wins; the log tree is read only when the tail has no entry.
        Object last = RT.peek(RT.get(root, TAIL)), lid = RT.get(root, LOG_ROOT);
        // Descends through the last entry of each level down to level 1, whose last child segment
        // holds the newest data.
        for (Object n = lid == null ? null : backup$tree_node_ids.node(lookup, lid); last == null && n != null; ) {
            Object child = backup$tree_node_ids.node(lookup, RT.get(RT.peek(((ClusterFS) n).entries), Keyword.intern("id")));
            if (((ClusterFS) n).level > 1) n = child;
            else last = RT.peek(child);
        }
        // With no logged transaction, t is the empty database's basis t for this id.
        return last != null ? backup$backup_db.call(MAX_T, RT.get(last, Keyword.intern("data"))) : Db.empty(dbId).basisT();
    }

    public Object invoke(Object conn) {
        // Only these two connection types are handled; anything else fails the cast.
        Object cluster = conn instanceof peer$fn__8319.LocalConnection ? ((peer$fn__8319.LocalConnection) conn).cluster
                : ((peer$fn__8225.RemoteConn) conn).cluster;
        Object id = conn instanceof peer$fn__8319.LocalConnection ? ((peer$fn__8319.LocalConnection) conn).dbId : ((peer$fn__8225.RemoteConn) conn).dbId;
        return invoke(RT.map(backup$backup_db.CLUSTER, cluster, backup$backup_db.DB_ID, id), backup$backup_db.call(OLOOKUP, cluster));
    }

    public Object invoke(Object cluster, Object lookup) {
        // The root is read once and both :t and :ks derive from it, so they describe the same
        // state.
        Object id = RT.get(cluster, backup$backup_db.DB_ID), root = backup$backup_db.call(GET_ROOT, RT.get(cluster, backup$backup_db.CLUSTER), id);
        return RT.map(backup$backup_db.CLUSTER, cluster, LOOKUP, lookup, backup$backup_db.ROOTS_K, root,
                backup$backup_db.T, lastT(root, lookup, id), backup$backup_db.KS, ids(root, lookup));
    }
}
