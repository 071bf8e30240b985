package torvania;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import torvania.db.Db;
import torvania.index.TransposedData;

import java.util.Comparator;
import java.util.List;

/**
 * (definterface IndexedComparator ...): a datom comparator that also compares a key with the datom
 * at a position of a TransposedData without building it. Order is the base of the four index
 * comparators (eavt-cmpi ...): datoms by the components of their order string, values by
 * torvania.db.Db/compareValues, then tx and added, as torvania.db.Db orders its indexes.
 */
public final class index$fn__5286 extends AFunction {
	public interface IndexedComparator extends Comparator<Object> {
		/** Sign of (datom i of td) compared with key k. */
		int compareIndexed(TransposedData td, int i, Object k);
	}

	public abstract static class Order implements IndexedComparator, index$fn__5288.IBinarySearch, IObj {
		final String order;
		final IPersistentMap meta;

		protected Order(String order, IPersistentMap meta) {
			this.order = order;
			this.meta = meta;
		}

		public IPersistentMap meta() {
			return meta;
		}

		int cmp(long e, long a, Object v, long tx, boolean added, Datom k) {
			int c = 0;
			// order needs at least five characters, and the first nonzero component decides. For
			// an order starting "aevt", a is compared first, then e.
			for(int i = 0; c == 0 && i < 5; i++)
				switch(order.charAt(i)) {
					case 'e': c = Long.compare(e, k.e); break;
					case 'a': c = Long.compare(a, k.a); break;
					case 'v': c = Db.compareValues(v, k.v); break;
					case 't': c = Long.compare(tx, k.tx); break;
					// Any character other than e, a, v or t compares added, with false sorting
					// before true.
					default: c = Boolean.compare(added, k.added);
				}
			return c;
		}

		public int compare(Object x, Object y) {
			Datom d = (Datom) x;
			// Both sides must be Datoms. Search keys are compared as Datoms too.
			return cmp(d.e, d.a, d.v, d.tx, d.added, (Datom) y);
		}

		public int compareIndexed(TransposedData td, int i, Object k) {
			// Columns at position i are read directly, with no Datom built. The ts column goes
			// through Db.txOf before comparison with k.tx.
			return cmp(td.es[i], td.as[i], td.vs[i], Db.txOf(td.ts[i]), td.ops[i], (Datom) k);
		}

		public int compareAt(List<?> coll, int i, Object k) {
			// Only a TransposedData takes the column path. Any other list is compared through get,
			// so its elements must be Datoms.
			return coll instanceof TransposedData ? compareIndexed((TransposedData) coll, i, k) : compare(coll.get(i), k);
		}

		public String toString() {
			return "#index-order[" + order.substring(0, 4) + "]";
		}
	}

	public Object invoke() {
		return Namespace.findOrCreate(Symbol.intern("torvania.index")).importClass(Symbol.intern("IndexedComparator"), IndexedComparator.class);
	}
}
