package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;

/**
 * (seq-diffs colla collb progress) / (... progress n): the differences of two ascending seqs (values, or tuples and
 * datoms element by element), at most n: {:only-in :a :value x} for each x of colla that collb lacks, {:only-in :b
 * :value y} for each y of collb that colla lacks. progress every 1000 items.
 */
public final class integrity$seq_diffs extends AFunction {
	static final Keyword ONLY_IN = kw("only-in"), A = kw("a"), B = kw("b"), VALUE = kw("value");

	public Object invoke(Object colla, Object collb, Object progress) {
		return invoke(colla, collb, progress, Long.MAX_VALUE);
	}

	public Object invoke(Object colla, Object collb, Object progress, Object n) {
		ArrayList<Object> out = new ArrayList<>();
		long i = 0;
		// n caps the differences returned, not the items read; i counts loop steps.
		for (ISeq x = RT.seq(colla), y = RT.seq(collb); (x != null || y != null) && out.size() < RT.longCast(n); ) {
			tick(progress, ++i, 1000);
			// Once one side is exhausted, c points at the other, so all of its remaining items
			// become differences.
			int c = x == null ? 1 : y == null ? -1 : cmp(x.first(), y.first());
			if (c < 0) out.add(RT.map(ONLY_IN, A, VALUE, x.first()));
			if (c > 0) out.add(RT.map(ONLY_IN, B, VALUE, y.first()));
			// Equal items advance both seqs: a [1 3] against b [1 2] gives {:only-in :b :value 2},
			// then {:only-in :a :value 3}. For a [1 1] against b [1], the second 1 is reported
			// only in a.
			x = c <= 0 ? x.next() : x;
			y = c >= 0 ? y.next() : y;
		}
		return PersistentVector.create(out);
	}
}
