package torvania;

import clojure.lang.*;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import torvania.kv_cluster.KVCluster;

/**
 * (backup-db from-uri to-storage progress concurrency): backs up the database from-uri names, read straight from its
 * storage: claims to-storage for it (ensure-claim), encrypts with the database's cryptf when it has one
 * (adopt-cluster-cryptf), copies every segment its roots reach that the backup lacks (concurrency at a time,
 * progress as backup-values reports it), then stores its roots at its t. Returns {:t :db-id :copied :skipped ...}.
 * Also holds what the namespace's classes share.
 */
public final class backup$backup_db extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require"), CREATE_CLUSTER = RT.var("torvania.kv-cluster", "create-cluster"),
            GET_ROOT = RT.var("torvania.kv-cluster", "get-root"), ENSURE_CLAIM = RT.var("torvania.backup", "ensure-claim"),
            ADOPT = RT.var("torvania.backup", "adopt-cluster-cryptf"), JOB = RT.var("torvania.backup", "create-backup-job"),
            VALUES = RT.var("torvania.backup", "backup-values"), ROOTS = RT.var("torvania.backup", "backup-roots");
    static final Keyword CLUSTER = Keyword.intern("cluster"), DB_ID = Keyword.intern("db-id"), DB_NAME = Keyword.intern("db-name"),
            T = Keyword.intern("t"), KS = Keyword.intern("ks"), ROOTS_K = Keyword.intern("roots");

    /**
     * Reads the var's root at call time, so a redefined fn is used. The args go as a seq, so any
     * arity works.
     */
    static Object call(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    /** The remaining bytes of a ByteBuffer (or a byte array itself). */
    static byte[] bytes(Object buf) {
        if (buf instanceof byte[]) return (byte[]) buf;
        // duplicate() leaves the caller's position and limit untouched. Only the bytes from
        // position to limit are copied.
        ByteBuffer b = ((ByteBuffer) buf).duplicate();
        byte[] out = new byte[b.remaining()];
        b.get(out);
        return out;
    }

    /**
     * The database a URI names as backup and restore see it: its cluster-conf {:storage :uri :path :db-name :params}
     * with :cluster (its KVCluster) and :db-id (from the storage's catalog; nil when it names none).
     */
    static IPersistentMap open(Object uri) {
        IPersistentMap conf = peer$connect_uri.parse(uri);
        // Loads both namespaces before their vars are called. require skips one that is already
        // loaded.
        call(REQUIRE, Symbol.intern("torvania.kv-cluster"), Symbol.intern("torvania.clusterfs"));
        Object cluster = call(CREATE_CLUSTER, conf);
        return conf.assoc(CLUSTER, cluster).assoc(DB_ID, RT.get(call(GET_ROOT, cluster, peer$get_catalog.ROOT), conf.valAt(DB_NAME)));
    }

    static ExecutorService pool(Object concurrency) {
        // At least one thread, so a concurrency of zero or less still runs. intCast throws on a
        // value past int range.
        return Executors.newFixedThreadPool(Math.max(1, RT.intCast(concurrency)));
    }

    public Object invoke(Object fromUri, Object toStorage, Object progress, Object concurrency) {
        IPersistentMap src = open(fromUri);
        Object id = src.valAt(DB_ID), cluster = src.valAt(CLUSTER);
        // Thrown before the target is touched, so an unknown database leaves no claim behind.
        if (id == null) throw peer$local_connection.notFound(src.valAt(DB_NAME), fromUri);
        // The claim comes before any copying, so a location owned by another database fails before
        // a segment is written.
        call(ENSURE_CLAIM, toStorage, id);
        Object storage = call(ADOPT, toStorage, src), job = call(JOB, src, ((KVCluster) cluster).olookup), status;
        ExecutorService pool = pool(concurrency);
        try {
            status = call(VALUES, cluster, storage, RT.get(job, KS), pool, progress, null);
        } finally {
            // Also runs when backup-values throws, so no worker threads outlive the call.
            pool.shutdownNow();
        }
        // Reached only when every segment copy succeeded, so a failed run stores no roots at t.
        call(ROOTS, job, RT.get(job, T), storage);
        return RT.assoc(RT.assoc(status, T, RT.get(job, T)), DB_ID, id);
    }
}
