package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import torvania.db.Db;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * (attr-datoms db index attrid): the datoms of attribute attrid in index (:eavt :aevt :avet :raet)
 * of Db db, its trees and novelty, history and retractions included, as a lazy seq in index order.
 */
public final class index$attr_datoms extends AFunction {
	/**
	 * The position in this array is used as the Db order, so it must follow the Db order
	 * constants.
	 */
	static final String[] ORDERS = {"eavt", "aevt", "avet", "raet"};

	static int order(Object index) {
		for(int i = 0; i < 4; i++)
			if(((Keyword) index).getName().equals(ORDERS[i]))
				return i;
		throw new IllegalArgumentException("Unknown index: " + index);
	}

	static ISeq datoms(Db db, int order, long a) {
		// AEVT and AVET start with the attribute, so the scan can seek to a and stop at the first
		// other attribute; EAVT and RAET are scanned whole and filtered.
		boolean prefix = order == Db.AEVT || order == Db.AVET;
		// The lowest possible datom, with its attribute set to a only when it leads the key.
		ISeq from = db.raw(order, new Datom(Long.MIN_VALUE, prefix ? a : Long.MIN_VALUE, Db.MIN, Long.MIN_VALUE, false), true);
		return RT.chunkIteratorSeq(new Iterator<Object>() {
			ISeq s = from;
			// One datom is read ahead, so hasNext is a null check; no datom is null.
			Datom next = step();

			Datom step() {
				for(; s != null; s = s.next()) {
					Datom d = (Datom) s.first();
					if(d.a == a) {
						s = s.next();
						return d;
					}
					if(prefix)
						break;
				}
				// Clearing s ends the scan for later calls.
				s = null;
				return null;
			}

			public boolean hasNext() {
				return next != null;
			}

			public Object next() {
				if(next == null)
					throw new NoSuchElementException();
				Datom d = next;
				next = step();
				return d;
			}
		});
	}

	public Object invoke(Object db, Object index, Object attrid) {
		return datoms((Db) db, order(index), ((Number) attrid).longValue());
	}
}
