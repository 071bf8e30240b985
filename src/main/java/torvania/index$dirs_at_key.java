package torvania;

import clojure.lang.AFunction;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** (dirs-at-key olookup index key): the DirNodes of Index tree index from the one covering key on, read lazily through olookup. */
public final class index$dirs_at_key extends AFunction {
	public Object invoke(Object olookup, Object index, Object key) {
		index$fn__5303.Index ix = (index$fn__5303.Index) index;
		int n = ix.root.dirids.length;
		// An empty root has no keys to search. first is then 0, which equals n, so the seq is
		// empty.
		int first = n == 0 ? 0 : index$ibtree_search.child(ix.root.keydata, key, ix.cmpi);
		// Dirs load one at a time as the seq is walked, through node, which throws on an id that
		// is not found.
		return index$fn__5228.lazy(new Iterator<Object>() {
			int d = first;

			public boolean hasNext() {
				return d < n;
			}

			public Object next() {
				if(d >= n)
					throw new NoSuchElementException();
				return index$fn__5303.node(olookup, ix.root.dirids[d++]);
			}
		});
	}
}
