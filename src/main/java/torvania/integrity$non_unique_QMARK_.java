package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import torvania.db.Db;

/** (non-unique? [d1 d2]): whether two current avet datoms give one value of one attribute to two entities. */
public final class integrity$non_unique_QMARK_ extends AFunction {
	public Object invoke(Object pair) {
		Datom x = (Datom) RT.nth(pair, 0), y = (Datom) RT.nth(pair, 1);
		// Values compare as the indexes order them, not by equals; two datoms of the same entity
		// never count.
		return x.a == y.a && x.e != y.e && Db.compareValues(x.v, y.v) == 0;
	}
}
