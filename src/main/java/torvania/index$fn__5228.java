package torvania;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.LazySeq;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import torvania.index.DirNode;
import torvania.index.ITreeIter;
import torvania.index.TransposedData;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The deftype form of TreeIter: a position (dir d, segment s, datom p) in an Index, moving up or
 * down. As an Iterator it gives the datoms from there on; as an ITreeIter the segments (seg-seq)
 * or their {:key :seg :count} entries (dir-seq) from its segment on. Integer.MAX_VALUE as s or p
 * stands for the last segment of the dir or the last datom of the segment.
 */
public final class index$fn__5228 extends AFunction {

	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.index")).importClass(Symbol.intern("TreeIter"), TreeIter.class);
	}

	/** An unchunked lazy seq over it: one element realized at a time. */
	static Object lazy(Iterator<Object> it) {
		// LazySeq defers each step, so the stack does not grow with length, and a segment loads
		// only when it is reached.
		return new LazySeq(new AFn() {
			public Object invoke() {
				return it.hasNext() ? RT.cons(it.next(), lazy(it)) : null;
			}
		});
	}

	public static final class TreeIter implements Iterator<Object>, ITreeIter {
		final index$fn__5303.Index ix;
		final boolean asc;
		int d, s, p;
		DirNode dn;
		TransposedData seg;

		TreeIter(index$fn__5303.Index ix, int d, int s, int p, boolean asc) {
			this.ix = ix;
			this.d = d;
			this.s = s;
			this.p = p;
			this.asc = asc;
		}

		/** Moves to a valid position, loading its dir and segment; false past either end. */
		public boolean hasNext() {
			while(d >= 0 && d < ix.dirCount()) {
				if(dn == null) {
					dn = ix.dir(d);
					// The last-segment marker can only be resolved once the dir is loaded and its
					// length is known.
					if(s == Integer.MAX_VALUE)
						s = dn.segids.length - 1;
				}
				if(s >= 0 && s < dn.segids.length) {
					if(seg == null) {
						seg = ix.seg(dn, s);
						if(p == Integer.MAX_VALUE)
							p = seg.size() - 1;
					}
					// An empty segment, or a p past either end, falls through to the neighbouring
					// segment.
					if(p >= 0 && p < seg.size())
						return true;
					// Clearing seg makes the next pass load the neighbour. A new segment starts at
					// 0 going up, or at its last datom going down.
					seg = null;
					s += asc ? 1 : -1;
					p = asc ? 0 : Integer.MAX_VALUE;
					continue;
				}
				dn = null;
				d += asc ? 1 : -1;
				s = asc ? 0 : Integer.MAX_VALUE;
			}
			return false;
		}

		public Object next() {
			if(!hasNext())
				throw new NoSuchElementException();
			Object x = seg.datom(p);
			// next advances after reading, so the following hasNext crosses segment and dir ends.
			p += asc ? 1 : -1;
			return x;
		}

		/** Entries or segments from this segment on, upward. */
		Iterator<Object> segs(boolean load) {
			return new Iterator<Object>() {
				// This walk always goes upward, whatever asc is. A negative d or s starts at 0.
				int dd = Math.max(d, 0), ss = Math.max(Math.min(s, Integer.MAX_VALUE - 1), 0);
				DirNode cur;

				public boolean hasNext() {
					while(dd < ix.dirCount()) {
						if(cur == null)
							cur = ix.dir(dd);
						if(ss < cur.segids.length)
							return true;
						cur = null;
						dd++;
						ss = 0;
					}
					return false;
				}

				public Object next() {
					if(!hasNext())
						throw new NoSuchElementException();
					int i = ss++;
					// dir-seq entries come from the dir alone. Only seg-seq loads segments.
					return load ? ix.seg(cur, i) : RT.map(index$build_segs.KEY, cur.keydata.datom(i), index$build_segs.SEG, cur.segids[i], index$build_segs.COUNT, cur.counts[i]);
				}
			};
		}

		public Object dir_seq() {
			// dir-seq is chunked. seg-seq stays unchunked so that segments load one at a time.
			return RT.chunkIteratorSeq(segs(false));
		}

		public Object seg_seq() {
			return lazy(segs(true));
		}
	}
}
