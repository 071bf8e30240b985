package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import torvania.db.Db;

/**
 * (needs-new-avet db): the ids of the attributes of Db db that are indexed (:db/index or
 * :db/unique) but whose datoms AVET lacks (they were asserted before the attribute became indexed),
 * found by looking up each one's first AEVT datom in AVET; nil when there are none.
 */
public final class index$needs_new_avet extends AFunction {
	public Object invoke(Object db) {
		Db x = (Db) db;
		PersistentVector out = PersistentVector.EMPTY;
		// Attributes are found through their :db/valueType datoms, and def.e is the attribute id.
		for(Datom def : x.datoms(RT.keyword(null, "aevt"), RT.seq(RT.vector(RT.keyword("db", "valueType"))))) {
			IPersistentMap at = x.attr(def.e);
			if(at == null || (at.valAt(RT.keyword("db", "unique")) == null && !Boolean.TRUE.equals(at.valAt(RT.keyword("db", "index")))))
				continue;
			ISeq first = index$attr_datoms.datoms(x, Db.AEVT, def.e);
			// An attribute with no datoms needs nothing.
			if(first == null)
				continue;
			Datom d = (Datom) first.first();
			// Only the attribute's first AEVT datom is checked. If AVET holds it, the attribute's
			// datoms are taken as present.
			ISeq s = x.raw(Db.AVET, d, true);
			if(s == null || !d.equals(s.first()))
				out = out.cons(def.e);
		}
		return out.count() == 0 ? null : RT.seq(out);
	}
}
