package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.RT;
import torvania.clusterfs.ClusterFS;
import torvania.db.Db;

/**
 * (db-diagnostics uri): the database uri names as storage holds it, printed and returned: name and id, ts, its
 * index trees (dirs, segments, the datoms their dirs count), novelty, log tree (dirs, segments, transactions, tail),
 * attributes. A uri of no database gets its message and the problem :no-such-database.
 */
public final class integrity$db_diagnostics extends AFunction {
	public Object invoke(Object uri) {
		Object cr = integrity$validate_all.resources(uri), olookup = RT.get(cr, OLOOKUP);
		// A uri naming no database yields a map carrying :problem, returned as is.
		if (RT.get(cr, PROBLEM) != null) return cr;
		Db db = (Db) callOwn("get-db", cr);
		// No :index-root in the root map leaves idx nil. Each order then reports novelty only.
		Object root = RT.get(cr, ROOT), rid = RT.get(root, INDEX_ROOT), idx = rid == null ? null : callVar(RT.var("torvania.index", "load-index"), olookup, rid);
		IPersistentMap trees = RT.map(), novelty = RT.map();
		for (int o = 0; o < 4; o++) {
			// Novelty is counted for all four orders, even those without a tree.
			novelty = novelty.assoc(ORDER[o], (long) db.novelty(o).count());
			index$fn__5303.Index ix = (index$fn__5303.Index) RT.get(idx, ORDER[o]);
			long segs = 0, datoms = 0;
			// One dir-seq entry per segment. The datoms are the dirs' counts, since no segment is
			// loaded.
			for (ISeq s = ix == null ? null : RT.seq(ix.dir_seq()); s != null; s = s.next(), segs++) datoms += RT.longCast(RT.get(s.first(), COUNT));
			// An order with no tree is left out of trees rather than given zeros.
			if (ix != null) trees = trees.assoc(ORDER[o], RT.map(kw("dirs"), (long) ix.root.dirids.length, kw("segments"), segs, kw("datoms"), datoms));
		}
		ClusterFS log = integrity$log_dir_entry_seq.logRoot(cr);
		long logged = 0, segs = 0;
		// Starting from t 0 walks every log dir entry. The root's tail transactions are counted
		// separately below.
		for (ISeq s = RT.seq(callOwn("log-dir-entry-seq", cr, 0L)); s != null; s = s.next(), segs++) logged += RT.longCast(RT.get(s.first(), COUNT));
		return integrity$diagnostics.section("Database", amap(DB_NAME, RT.get(cr, DB_NAME), DB_ID, RT.get(cr, DB_ID), kw("basis-t"), db.basisT(),
				kw("next-t"), db.nextT(), kw("indexed-t"), db.indexedT(), kw("index-root-id"), rid, kw("index-trees"), trees, kw("novelty"), novelty,
				kw("log-root-id"), RT.get(root, LOG_ROOT), kw("log"), RT.map(kw("dirs"), log == null ? 0L : (long) log.entries.count(), kw("segments"), segs,
						kw("segment-txes"), logged, kw("tail-txes"), (long) RT.count(RT.get(root, TAIL))),
				kw("attributes"), (long) RT.count(callOwn("attr-id-set", db, RT.var("clojure.core", "any?").getRawRoot()))), null);
	}
}
