package torvania;

import clojure.lang.AFunction;
import clojure.lang.Named;

/** (mem-index-bytes index): the estimated heap bytes of an in-memory index (a collection of datoms): per datom its object and tree node, plus its value. */
public final class index$mem_index_bytes extends AFunction {
	static final AFunction ADD = new AFunction() {
		public Object invoke(Object n, Object x) {
			Object v = ((Datom) x).v;
			// For example, a 5-character string value counts 112 + 40 + 10 = 162 bytes.
			long b = 112;
			if(v instanceof String)
				b += 40 + 2L * ((String) v).length();
			else if(v instanceof byte[])
				b += 16 + ((byte[]) v).length;
			else if(!(v instanceof Named))
				b += 24;
			// The sum is carried as a Long from the 0L seed, so n must be a Long.
			return (Long) n + b;
		}
	};

	public Object invoke(Object index) {
		return index$fred.reduce(ADD, 0L, index);
	}
}
