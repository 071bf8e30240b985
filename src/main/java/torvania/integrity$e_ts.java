package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.TreeSet;
import torvania.db.Db;

/** (e-ts db e): the ts, ascending, of the datoms of entity e in Db db's eavt (every t, retractions too). */
public final class integrity$e_ts extends AFunction {
	public Object invoke(Object db, Object e) {
		long x = RT.longCast(e);
		// The TreeSet drops repeated ts and keeps them ascending.
		TreeSet<Long> ts = new TreeSet<>();
		// The seek key is the lowest datom of e, so the walk starts at e's first datom and stops
		// at the first datom of another entity.
		for (ISeq s = ((Db) db).raw(Db.EAVT, new Datom(x, Long.MIN_VALUE, Db.MIN, Long.MIN_VALUE, false), true);
		     s != null && ((Datom) s.first()).e == x; s = s.next())
			ts.add(Db.tOf(((Datom) s.first()).tx));
		return PersistentVector.create(ts);
	}
}
