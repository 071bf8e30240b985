package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import torvania.iter.Iter;

/** (iter-seq iter): a lazy (chunked) seq over the remaining elements of iter, nil when none. */
public final class iter$iter_seq extends AFunction {
	public Object invoke(Object iter) {
		// The Iter is consumed as the seq is realized. Chunking can pull elements ahead of those
		// asked for.
		return RT.chunkIteratorSeq((Iter) iter);
	}
}
