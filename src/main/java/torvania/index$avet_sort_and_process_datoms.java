/*
 * Sorts a seq of datoms by avet-cmpi, removes datoms that compare equal, and hands the resulting
 * vector to the caller's function.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.Comparator;

/** (avet-sort-and-process-datoms datoms f): sorts datoms into AVET order (avet-cmpi), drops repeats, and returns (f sorted-vector). */
public final class index$avet_sort_and_process_datoms extends AFunction {
	static final Var AVET_CMPI = RT.var("torvania.index", "avet-cmpi");

	@SuppressWarnings("unchecked")
	public Object invoke(Object datoms, Object f) {
		Comparator<Object> c = (Comparator<Object>) AVET_CMPI.getRawRoot();
		Object[] a = RT.toArray(RT.seq(datoms));
		if(a == null)
			a = new Object[0];
		Arrays.sort(a, c);
		// Compacts in place, keeping a datom only when it differs from the last kept one; sorting
		// puts equal datoms side by side, so [d1 d1 d2] gives n = 2.
		int n = 0;
		for(Object x : a)
			if(n == 0 || c.compare(a[n - 1], x) != 0)
				a[n++] = x;
		// subList(0, n) drops the leftover tail past the kept datoms.
		return ((IFn) f).invoke(PersistentVector.create(Arrays.asList(a).subList(0, n)));
	}
}
