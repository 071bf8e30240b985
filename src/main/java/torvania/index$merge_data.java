package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** (merge-data cmp ds1 ds2): the lazy merge of two seqs sorted by cmp, in cmp order; an item of ds2 equal to one of ds1 is dropped. */
public final class index$merge_data extends AFunction {
	@SuppressWarnings("unchecked")
	static Object merge(Object cmp, Object ds1, Object ds2) {
		Comparator<Object> c = (Comparator<Object>) cmp;
		return RT.chunkIteratorSeq(new Iterator<Object>() {
			ISeq a = RT.seq(ds1), b = RT.seq(ds2);

			public boolean hasNext() {
				return a != null || b != null;
			}

			public Object next() {
				if(!hasNext())
					throw new NoSuchElementException();
				// An exhausted side acts as the greater one, so the other side drains. When k is 0
				// both sides advance, which drops ds2's copy. For example, (1 3) and (3 4) give (1
				// 3 4).
				int k = a == null ? 1 : b == null ? -1 : c.compare(a.first(), b.first());
				// On a tie, the ds1 item is the one returned.
				Object x = k <= 0 ? a.first() : b.first();
				if(k <= 0)
					a = a.next();
				if(k >= 0)
					b = b.next();
				return x;
			}
		});
	}

	public Object invoke(Object cmp, Object ds1, Object ds2) {
		return merge(cmp, ds1, ds2);
	}
}
