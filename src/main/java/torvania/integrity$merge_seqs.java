package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.LazySeq;
import clojure.lang.RT;
import java.util.Comparator;

/** (merge-seqs cmp s1 s2 [s3 [s4]]): lazy seq of the items of the seqs, each ascending by Comparator cmp, ascending by cmp (ties first from s1). */
public final class integrity$merge_seqs extends AFunction {
	@SuppressWarnings("unchecked")
	public Object invoke(Object cmp, Object s1, Object s2) {
		Comparator<Object> c = (Comparator<Object>) cmp;
		return new LazySeq(new AFunction() {
			public Object invoke() {
				ISeq x = RT.seq(s1), y = RT.seq(s2);
				// Once one seq is exhausted, the other is returned as is.
				if (x == null || y == null) return x == null ? y : x;
				// <= takes s1's item on a tie, which keeps the merge stable.
				return c.compare(x.first(), y.first()) <= 0 ? RT.cons(x.first(), integrity$merge_seqs.this.invoke(cmp, x.more(), y))
						: RT.cons(y.first(), integrity$merge_seqs.this.invoke(cmp, x, y.more()));
			}
		});
	}

	public Object invoke(Object cmp, Object s1, Object s2, Object s3) {
		// s1 and s2 merge first, so ties order s1, s2, s3.
		return invoke(cmp, invoke(cmp, s1, s2), s3);
	}

	public Object invoke(Object cmp, Object s1, Object s2, Object s3, Object s4) {
		// The pairs merge separately, then together; ties still order s1 through s4.
		return invoke(cmp, invoke(cmp, s1, s2), invoke(cmp, s3, s4));
	}
}
