package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Var;
import torvania.db.Db;

/**
 * (merge-db cstore olookup db as-of-t): the indexing job. Merges the novelty of Db db with t <=
 * as-of-t into its four index trees (db's :eavt :aevt :avet :raet roots, none at first), writing
 * new nodes under fresh keys of KVStore cstore and reading the old ones through olookup (segment id
 * -> decoded node). Entities newly named by :db/excise are dropped from the trees, and attributes
 * that became indexed get their AVET datoms. The new index root map {:version :t :eavt :aevt :avet
 * :raet} is written under a fresh key; returns it with :index-root-id (that key), :garbage-ids (the
 * ids of the replaced nodes, for torvania.garbage/mark-garbage) and :segs-written.
 */
public final class index$merge_db extends AFunction {
	static final Var MERGE_ONE = RT.var("torvania.index", "merge-one-index");
	static final Var EXCISE_ENTS = RT.var("torvania.index", "excise-ents");
	static final Var NEEDS_NEW_AVET = RT.var("torvania.index", "needs-new-avet");
	static final Var ADD_AVET = RT.var("torvania.index", "add-avet-indexes");
	static final Var SPARSE_LT = RT.var("torvania.index", "make-sparse-lt");
	static final Var HANDLERS = RT.var("torvania.index", "common-write-handlers");
	static final Var DIR_PARTITION_SIZE = RT.var("torvania.index", "DIR_PARTITION_SIZE");
	static final Var INDEX_VERSION = RT.var("torvania.index", "INDEX_VERSION");
	static final Var PARTITION_ALL = RT.var("clojure.core", "partition-all");

	/** Groups segment entries into dirs of DIR_PARTITION_SIZE of index idx. */
	static IFn partfn(Keyword idx) {
		// DIR_PARTITION_SIZE is read per index keyword, so each index can have its own dir size.
		Object n = RT.get(DIR_PARTITION_SIZE.getRawRoot(), idx);
		return new AFunction() {
			public Object invoke(Object entries) {
				return ((IFn) PARTITION_ALL.getRawRoot()).invoke(n, entries);
			}
		};
	}

	public Object invoke(Object cstore, Object olookup, Object db, Object asOfT) {
		Db x = (Db) db;
		IPersistentMap roots = x.indexRoots();
		// garbage and written are shared by all four merges, so the result covers every tree.
		Atom garbage = new Atom(PersistentVector.EMPTY);
		Ref written = new Ref(0L);
		// Only datoms since the last indexed t are scanned for :db/excise. With no index yet
		// (indexedT below 0), the whole db is scanned.
		IPersistentSet xents = (IPersistentSet) ((IFn) EXCISE_ENTS.getRawRoot()).invoke(x.indexedT() >= 0 ? x.since(x.indexedT()) : x);
		// With nothing to excise, both hooks stay nil. merge-one-index can then return an
		// unchanged root and skip its excise pass.
		Object xpreds = xents.count() == 0 ? null : RT.vector(new AFunction() {
			public Object invoke(Object d) {
				return xents.contains(((Datom) d).e);
			}
		});
		// When anything is excised, every segment is marked, because the excised entities' datoms
		// may lie anywhere in a tree.
		Object filterSegids = xents.count() == 0 ? null : new AFunction() {
			public Object invoke(Object segid) {
				return true;
			}
		};
		IPersistentMap m = RT.map(RT.keyword(null, "version"), INDEX_VERSION.getRawRoot(), RT.keyword(null, "t"), asOfT);
		// i indexes both ORDERS and x.novelty, so novelty i must be sorted by the cmpi of order i.
		for(int i = 0; i < 4; i++) {
			Keyword k = RT.keyword(null, index$attr_datoms.ORDERS[i]);
			Object cmpi = RT.var("torvania.index", index$attr_datoms.ORDERS[i] + "-cmpi").getRawRoot();
			// The literal true is filter-retractions?, so noHistory history is dropped in every
			// tree.
			Object root = ((IFn) MERGE_ONE.getRawRoot()).applyTo(RT.seq(RT.vector(x, cstore, olookup, RT.get(roots, k),
					RT.seq(x.novelty(i)), garbage, partfn(k), cmpi, HANDLERS.getRawRoot(), true, asOfT, k, xpreds, filterSegids,
					((IFn) SPARSE_LT.getRawRoot()).invoke(cmpi), written)));
			m = m.assoc(k, root);
		}
		Keyword gk = RT.keyword(null, "garbage-ids");
		m = m.assoc(gk, garbage.deref());
		// Runs after the merges, so add-avet-indexes gets m with the newly merged roots and
		// garbage ids.
		Object attrids = ((IFn) NEEDS_NEW_AVET.getRawRoot()).invoke(x);
		if(attrids != null)
			m = (IPersistentMap) ((IFn) ADD_AVET.getRawRoot()).invoke(cstore, olookup, x, asOfT, m, attrids);
		String id = index$write_vals.freshId();
		// :garbage-ids is left out of the stored root map but still returned to the caller.
		index$write_vals.put(cstore, id, m.without(gk));
		return m.assoc(RT.keyword(null, "index-root-id"), id).assoc(RT.keyword(null, "segs-written"), written.deref());
	}
}
