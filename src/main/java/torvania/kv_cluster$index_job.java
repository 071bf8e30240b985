package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.util.List;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexCommit;
import org.apache.lucene.store.IOContext;
import org.apache.lucene.store.IndexInput;
import torvania.db.Db;
import torvania.fulltext.Root;
import torvania.kv_cluster.KVCluster;

/**
 * (index-job cluster db-id db): the indexing job of database db-id at Db db's basis t: merges db's
 * novelty into its trees (torvania.index/merge-db) and, when db's fulltext root (torvania.fulltext) holds
 * documents, writes it too: each file of a new commit under a fresh key, the root node ({file segid}, t) under
 * a fresh key, named by :fulltext in the index root map (then written anew). Names the new index root in the db's
 * root map (cas) and marks the replaced nodes, index root and fulltext nodes as garbage. Returns merge-db's result
 * (with :fulltext); the caller puts its current value over the new trees with
 * (.withIndex db result (olookup cluster) (:t result)).
 */
public final class kv_cluster$index_job extends AFunction {
	static final Var MERGE_DB = RT.var("torvania.index", "merge-db"), MARK = RT.var("torvania.garbage", "mark-garbage");
	static final Keyword RID = Keyword.intern("index-root-id"), GARBAGE = Keyword.intern("garbage-ids"),
			SEGS = Keyword.intern("segs-written");

	/** Writes the fulltext root of db at t (see above); returns its node's id, or nil when it holds no document. */
	static Object storeFulltext(KVCluster c, Db db, long t) throws IOException {
		Root root = Root.of(db.id());
		// An index with no documents is not written, and the index root then carries no :fulltext.
		if (root.writer.getDocStats().maxDoc == 0) return null;
		// The commit comes before listCommits, so the newest commit holds every document added so
		// far.
		root.writer.commit();
		List<IndexCommit> commits = DirectoryReader.listCommits(root.dir);
		IPersistentMap files = PersistentArrayMap.EMPTY;
		// Only the files of the last commit are copied; listCommits orders commits oldest first.
		for (String f : commits.get(commits.size() - 1).getFileNames())
			try (IndexInput in = root.dir.openInput(f, IOContext.READONCE)) {
				byte[] b = new byte[(int) in.length()];
				in.readBytes(b, 0, b.length);
				// Each file goes under a new key, because stored values are never overwritten.
				String id = index$write_vals.freshId();
				c.put(id, KVCluster.encode(b));
				files = files.assoc(f, id);
			}
		String id = index$write_vals.freshId();
		c.put(id, KVCluster.encode(root.stored(db.id(), files, t)));
		return id;
	}

	public Object invoke(Object cluster, Object dbId, Object db) {
		KVCluster c = (KVCluster) cluster;
		IPersistentMap r = (IPersistentMap) ((IFn) MERGE_DB.getRawRoot()).invoke(c, c.olookup, db, ((Db) db).basisT());
		IPersistentVector ids = (IPersistentVector) r.valAt(GARBAGE);
		try {
			Object fid = storeFulltext(c, (Db) db, ((Db) db).basisT());
			if (fid != null) {
				String rid = index$write_vals.freshId();
				// The index root is written anew under rid, without the job's bookkeeping keys and
				// with :fulltext added.
				index$write_vals.put(c, rid, r.without(GARBAGE).without(RID).without(SEGS).assoc(kv_cluster$db_from_index.FULLTEXT, fid));
				// The root that merge-db wrote is replaced here, so it becomes garbage.
				ids = ids.cons(r.valAt(RID));
				r = r.assoc(RID, rid).assoc(kv_cluster$db_from_index.FULLTEXT, fid);
			}
		} catch (IOException e) {
			throw Util.sneakyThrow(e);
		}
		IPersistentMap result = r;
		// The swap changes only the index root id, so it is harmless for f to run again on a
		// conflict.
		Object[] roots = KVCluster.swap(c, (String) dbId, new AFunction() {
			public Object invoke(Object root) {
				return RT.assoc(root, kv_cluster$db_from_index.INDEX_ROOT, result.valAt(RID));
			}
		});
		// roots[0] is the root map before the swap, so old is the index root just replaced.
		Object old = RT.get(roots[0], kv_cluster$db_from_index.INDEX_ROOT);
		// The old fulltext root is read only when there is both an old index root and a new
		// fulltext root.
		Object oldFt = old == null || r.valAt(kv_cluster$db_from_index.FULLTEXT) == null ? null
				: RT.get(KVCluster.decode(c.get((String) old)), kv_cluster$db_from_index.FULLTEXT);
		if (old != null) ids = ids.cons(old);
		// The old fulltext node and every segment it names become garbage.
		if (oldFt != null) for (Object s : (Iterable<?>) ((Root) KVCluster.decode(c.get((String) oldFt))).segids.cons(oldFt)) ids = ids.cons(s);
		// Nothing is marked when no id was replaced.
		if (ids.count() > 0) ((IFn) MARK.getRawRoot()).invoke(c, null, ids, (long) ids.count(), 1000L);
		return r;
	}
}
