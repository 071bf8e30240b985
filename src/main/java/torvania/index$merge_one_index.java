package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;
import torvania.index.TransposedData;

import java.util.ArrayList;
import java.util.List;

/**
 * (merge-one-index db cstore olookup root-id data garbage-ids partfn cmp write-handlers
 * filter-retractions? as-of-t idx xpreds filter-segids xcmp segs-written-ref): merges the datoms of
 * data (sorted by cmp; only those with t <= as-of-t) into the index tree root-id (nil: none yet) of
 * index idx and returns the new root id. Segments that no datom falls into are kept as they are;
 * each run of adjacent touched segments (also those (filter-segids segid) asks for) is read, merged
 * with its datoms, filtered (noHistory history dropped when filter-retractions?, datoms matching any
 * of xpreds excised) and written anew (build-psegs); then new dirs and root over all segments. The
 * replaced segments, dirs and root are conj'd onto the atom garbage-ids. xcmp is the sparse
 * less-than (make-sparse-lt) telling which run a datom falls into. A noHistory retraction also
 * touches the segments back to its e a v's first datom, so that the run it drops is in one piece.
 */
public final class index$merge_one_index extends AFunction {
	static final Var LOOKUP_INDEX = RT.var("torvania.index", "lookup-index");
	static final Var BUILD_PSEGS = RT.var("torvania.index", "build-psegs");
	static final Var SEPARATING = RT.var("torvania.index", "separating-retractions");
	static final Var TAKE_WHILE = RT.var("torvania.index", "fully-take-while-delivering-tail");
	static final Var PROMISE = RT.var("clojure.core", "promise");
	static final Var CONJ = RT.var("clojure.core", "conj");

	/**
	 * A nil ids means replaced ids are not collected.
	 */
	static void garbage(Object ids, Object id) {
		if(ids != null)
			((Atom) ids).swap((IFn) CONJ.getRawRoot(), id);
	}

	public Object invoke(Object db, Object cstore, Object olookup, Object rootId, Object data, Object garbageIds, Object partfn,
			Object cmp, Object writeHandlers, Object filterRetractions, Object asOfT, Object idx, Object xpreds,
			Object filterSegids, Object xcmp, Object segsWrittenRef) {
		long asOf = ((Number) asOfT).longValue();
		boolean filterRet = RT.booleanCast(filterRetractions);
		ArrayList<Object> in = new ArrayList<>();
		// Datoms whose t is after as-of-t are left out of this merge.
		for(ISeq s = RT.seq(data); s != null; s = s.next())
			if(Db.tOf(((Datom) s.first()).tx) <= asOf)
				in.add(s.first());
		index$fn__5303.Index ix = rootId == null ? null
				: (index$fn__5303.Index) ((IFn) LOOKUP_INDEX.getRawRoot()).invoke(olookup, cmp, rootId);
		List<Object> old = ix == null ? new ArrayList<>() : new ArrayList<>(PersistentVector.create(RT.seq(ix.dir_seq())));
		// With nothing to merge and no forced rewrite, the old root is returned and nothing is
		// written or marked as garbage.
		if(ix != null && in.isEmpty() && filterSegids == null)
			return rootId;
		int n = old.size();
		ArrayList<Object> keys = new ArrayList<>();
		for(Object e : old)
			keys.add(RT.get(e, index$build_segs.KEY));
		boolean[] touched = new boolean[n];
		if(n > 0) {
			for(Object x : in) {
				Datom d = (Datom) x;
				// A lower bound with t Long.MIN_VALUE extends the touched range back to the first
				// datom of this e a v, so the history it drops is rewritten in one run.
				Datom lo = filterRet && !d.added && index$separating_retractions.noHistory(db, d.a)
						? new Datom(d.e, d.a, d.v, Long.MIN_VALUE, false) : d;
				// Every segment from lo's child through d's child is touched. For example, lo in
				// child 2 and d in child 4 marks 2, 3 and 4.
				int hi = index$btree_search.child(index$binary_search.search(keys, d, cmp));
				for(int i = index$btree_search.child(index$binary_search.search(keys, lo, cmp)); i <= hi; i++)
					touched[i] = true;
			}
			// filter-segids can force a rewrite of segments that no datom falls into.
			for(int i = 0; i < n; i++)
				if(filterSegids != null && RT.booleanCast(((IFn) filterSegids).invoke(RT.get(old.get(i), index$build_segs.SEG))))
					touched[i] = true;
		}
		Atom retractions = new Atom(PersistentVector.EMPTY);
		ArrayList<Object> entries = new ArrayList<>();
		Object rest = RT.seq(in);
		// With no old tree (n is 0), the loop runs once and builds segments from all of data.
		for(int i = 0; i < n || (n == 0 && i == 0); i++) {
			if(n > 0 && !touched[i]) {
				entries.add(old.get(i));
				continue;
			}
			int j = i;
			// Adjacent touched segments form one run, which is read, merged and rewritten
			// together.
			while(j + 1 < n && touched[j + 1])
				j++;
			// A run takes the datoms below the next untouched segment's first key. For the last
			// run next is nil, so it takes the rest.
			Object next = j + 1 < n ? keys.get(j + 1) : null;
			Object p = ((IFn) PROMISE.getRawRoot()).invoke();
			Object runData = ((IFn) TAKE_WHILE.getRawRoot()).invoke(p, new AFunction() {
				public Object invoke(Object d) {
					return ((IFn) xcmp).invoke(d, next);
				}
			}, rest);
			// rest becomes the datoms past this run, which are left for later runs.
			rest = ((IDeref) p).deref();
			ArrayList<Object> segDatoms = new ArrayList<>();
			// The n > 0 check is there because with no old tree there are no segments to read.
			for(int k = i; k <= j && n > 0; k++) {
				Object segid = RT.get(old.get(k), index$build_segs.SEG);
				segDatoms.addAll((TransposedData) index$fn__5303.node(olookup, segid));
				// Each segment read here is replaced by the new segments, so its id becomes
				// garbage.
				garbage(garbageIds, segid);
			}
			Object merged = index$merge_data.merge(cmp, segDatoms, runData);
			// Filtering happens after merging, because a run of history may lie partly in old
			// segments and partly in new datoms.
			if(filterRet)
				merged = ((IFn) SEPARATING.getRawRoot()).invoke(db, retractions, merged);
			if(xpreds != null)
				merged = excise(merged, xpreds);
			// The entries build-psegs returns take the run's place, in order.
			for(ISeq s = RT.seq(((IFn) BUILD_PSEGS.getRawRoot()).invoke(cstore, olookup, merged, null, writeHandlers, segsWrittenRef));
			    s != null; s = s.next())
				entries.add(s.first());
			// Skips past the run just handled.
			i = j;
		}
		// Dirs and root are always rebuilt over all entries, so the old root and every old dir
		// become garbage.
		String newRoot = index$build_segs.writeTree(cstore, entries, partfn, writeHandlers);
		if(ix != null) {
			garbage(garbageIds, rootId);
			for(Object dirid : ix.root.dirids)
				garbage(garbageIds, dirid);
		}
		return newRoot;
	}

	/** The datoms of data that no predicate of xpreds matches. */
	static Object excise(Object data, Object xpreds) {
		ArrayList<Object> kept = new ArrayList<>();
		outer:
		for(ISeq s = RT.seq(data); s != null; s = s.next()) {
			// A datom matched by any predicate is dropped.
			for(ISeq p = RT.seq(xpreds); p != null; p = p.next())
				if(RT.booleanCast(((IFn) p.first()).invoke(s.first())))
					continue outer;
			kept.add(s.first());
		}
		return kept;
	}
}
