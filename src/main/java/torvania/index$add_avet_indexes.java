package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Var;
import torvania.db.Db;


/**
 * (add-avet-indexes cstore olookup db as-of-t root-map attrids): puts into the AVET tree of
 * root-map the datoms (t <= as-of-t) of the attributes attrids that became indexed after their
 * datoms were written: read from Db db (AEVT of its trees and novelty, or its novelty alone when it
 * has no trees), sorted into AVET order and merged in (datoms already there are kept once). Returns
 * root-map with the new :avet root; the replaced nodes are added to its :garbage-ids.
 */
public final class index$add_avet_indexes extends AFunction {
	static final Var AEVT_ATTRS = RT.var("torvania.index", "aevt-attrs-datoms");
	static final Var MEM = RT.var("torvania.index", "get-avet-sorted-datoms-mem");
	static final Var AVET_SORT = RT.var("torvania.index", "avet-sort-and-process-datoms");
	static final Var MERGE_ONE = RT.var("torvania.index", "merge-one-index");
	static final Var AVET_CMPI = RT.var("torvania.index", "avet-cmpi");
	static final Var HANDLERS = RT.var("torvania.index", "common-write-handlers");
	static final Var SPARSE_LT = RT.var("torvania.index", "make-sparse-lt");
	static final Keyword AVET = RT.keyword(null, "avet"), AEVT = RT.keyword(null, "aevt"), GARBAGE = RT.keyword(null, "garbage-ids");

	public Object invoke(Object cstore, Object olookup, Object db, Object asOfT, Object rootMap, Object attrids) {
		Db x = (Db) db;
		long asOf = ((Number) asOfT).longValue();
		// Collects the ids of the nodes the merge replaces; they are appended to :garbage-ids
		// afterwards.
		Atom garbage = new Atom(PersistentVector.EMPTY);
		IFn merge = new AFunction() {
			public Object invoke(Object sorted) {
				Object cmpi = AVET_CMPI.getRawRoot();
				return ((IFn) MERGE_ONE.getRawRoot()).applyTo(RT.seq(RT.vector(db, cstore, olookup, RT.get(rootMap, AVET), sorted,
						garbage, index$merge_db.partfn(AVET), cmpi, HANDLERS.getRawRoot(), true, asOf, AVET, null, null,
						((IFn) SPARSE_LT.getRawRoot()).invoke(cmpi), new Ref(0L))));
			}
		};
		// A Db with trees but no :aevt root also takes the novelty path; the tree path reads AEVT
		// order and must re-sort the datoms into AVET order.
		Object root = x.indexRoots() != null && RT.get(x.indexRoots(), AEVT) != null
				? ((IFn) AVET_SORT.getRawRoot()).invoke(((IFn) AEVT_ATTRS.getRawRoot()).invoke(db, attrids), merge)
				: merge.invoke(((IFn) MEM.getRawRoot()).invoke(db, AEVT, attrids));
		// Collected ids go after the existing ones, in the order the merge recorded them; a
		// missing :garbage-ids starts from an empty vector.
		Object g = RT.get(rootMap, GARBAGE, PersistentVector.EMPTY);
		for(ISeq s = RT.seq(garbage.deref()); s != null; s = s.next())
			g = RT.conj((clojure.lang.IPersistentCollection) g, s.first());
		return ((IPersistentMap) rootMap).assoc(AVET, root).assoc(GARBAGE, g);
	}
}
