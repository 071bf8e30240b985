package torvania;

import clojure.lang.AFunction;
import torvania.index.TransposedData;

/** (transposed-data es as vs ts ops): a segment from its column arrays (entities, attributes, values, ts, added ops). */
public final class index$transposed_data extends AFunction {
	public Object invoke(Object es, Object as, Object vs, Object ts, Object ops) {
		// The arrays are kept as passed, not copied. An array of another type throws
		// ClassCastException.
		return new TransposedData((long[]) es, (long[]) as, (Object[]) vs, (long[]) ts, (boolean[]) ops);
	}
}
