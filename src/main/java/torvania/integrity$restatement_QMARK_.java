package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** (restatement? [d1 d2]): whether two current datoms give their entity two values of one attribute. */
public final class integrity$restatement_QMARK_ extends AFunction {
	public Object invoke(Object pair) {
		Datom x = (Datom) RT.nth(pair, 0), y = (Datom) RT.nth(pair, 1);
		// Values are not compared, because one e and a appearing twice among card-one datoms is
		// itself the violation.
		return x.e == y.e && x.a == y.a;
	}
}
