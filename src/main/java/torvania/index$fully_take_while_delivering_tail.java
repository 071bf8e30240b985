package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.util.ArrayList;

/** (fully-take-while-delivering-tail p pred coll): take-while done eagerly (a vector); the rest of coll (a seq or nil) is delivered to promise p. */
public final class index$fully_take_while_delivering_tail extends AFunction {
	public Object invoke(Object p, Object pred, Object coll) {
		ArrayList<Object> taken = new ArrayList<>();
		ISeq s = RT.seq(coll);
		// pred runs once on the first item it rejects, and that item stays at the head of the
		// tail.
		for(; s != null && RT.booleanCast(((IFn) pred).invoke(s.first())); s = s.next())
			taken.add(s.first());
		((IFn) p).invoke(s);
		// p is delivered before returning, with nil when pred held for every item. A throwing pred
		// leaves p undelivered.
		return PersistentVector.create(taken);
	}
}
