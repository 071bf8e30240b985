package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Seqable;
import clojure.lang.Symbol;
import clojure.lang.Var;
import torvania.index.DirNode;
import torvania.index.IIndex;
import torvania.index.ITreeIter;
import torvania.index.RootNode;
import torvania.index.TransposedData;

/**
 * The deftype form of Index, what lookup-index opens: an index tree (RootNode -> DirNodes ->
 * TransposedData segments) read by id through the lookup, ordered by its comparator cmpi. It finds
 * segments (IIndex), walks segments from the start (ITreeIter) and gives its datoms in order from a
 * key, up or down (seqFrom), loading nodes as it goes.
 */
public final class index$fn__5303 extends AFunction {
	static final Var GET_FROM_CACHE = RT.var("torvania.cache", "get-from-cache");

	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.index")).importClass(Symbol.intern("Index"), Index.class);
	}

	/** The node stored under id, read through lookup (a torvania.cache lookup, cache or map). */
	static Object node(Object lookup, Object id) {
		// A nil result means the id is absent, and it becomes an ExceptionInfo carrying :id.
		Object n = ((IFn) GET_FROM_CACHE.getRawRoot()).invoke(lookup, id, null);
		if(n == null)
			throw new ExceptionInfo("Index node not found: " + id, RT.map(RT.keyword(null, "id"), id));
		return n;
	}

	public static final class Index implements IIndex, ITreeIter, Seqable {
		public final Object lookup, cmpi, rootid;
		public final RootNode root;

		public Index(Object lookup, Object cmpi, Object rootid) {
			this.lookup = lookup;
			this.cmpi = cmpi;
			this.rootid = rootid;
			// The root loads eagerly, so a bad root id throws here. Dirs and segments load only
			// when reached.
			this.root = (RootNode) node(lookup, rootid);
		}

		int dirCount() {
			return root.dirids.length;
		}

		DirNode dir(int d) {
			return (DirNode) node(lookup, root.dirids[d]);
		}

		TransposedData seg(DirNode dn, int s) {
			return (TransposedData) node(lookup, dn.segids[s]);
		}

		public Object seek_seg(Object k) {
			// An empty root has no dirs to search, so seek-seg gives nil.
			if(dirCount() == 0)
				return null;
			DirNode dn = dir(index$ibtree_search.child(root.keydata, k, cmpi));
			// The root's first keys pick the dir, and the dir's first keys pick the segment. Only
			// the segment's id is returned, unloaded.
			return dn.segids[index$ibtree_search.child(dn.keydata, k, cmpi)];
		}

		/** A cursor at the first datom >= k (ascending) or the last <= k (descending); k nil: at the first or last datom. */
		public index$fn__5228.TreeIter at(Object k, boolean ascending) {
			int n = dirCount();
			// With no dirs, d is 0 or -1, so hasNext is false at once.
			if(k == null || n == 0)
				return ascending ? new index$fn__5228.TreeIter(this, 0, 0, 0, true)
						: new index$fn__5228.TreeIter(this, n - 1, Integer.MAX_VALUE, Integer.MAX_VALUE, false);
			int d = index$ibtree_search.child(root.keydata, k, cmpi);
			DirNode dn = dir(d);
			int s = index$ibtree_search.child(dn.keydata, k, cmpi);
			int r = index$indexed_binary_search.search(seg(dn, s), k, (index$fn__5286.IndexedComparator) cmpi);
			// On a miss at insertion point ip, ascending starts at ip and descending at ip-1; r -3
			// gives 2 or 1. A p off the segment moves to the neighbour.
			int p = r >= 0 ? r : ascending ? -r - 1 : -r - 2;
			return new index$fn__5228.TreeIter(this, d, s, p, ascending);
		}

		/** The datoms >= k in order (ascending), or <= k in reverse order; nil when none. */
		public ISeq seqFrom(Object k, boolean ascending) {
			// The seq realizes in chunks, so datoms, and possibly the next segment, are read ahead
			// of use.
			return RT.chunkIteratorSeq(at(k, ascending));
		}

		public ISeq seq() {
			return seqFrom(null, true);
		}

		public Object dir_seq() {
			return at(null, true).dir_seq();
		}

		public Object seg_seq() {
			return at(null, true).seg_seq();
		}
	}
}
