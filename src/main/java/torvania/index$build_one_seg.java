package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.index.TransposedData;

/** (build-one-seg data cnt write-handlers): the segment of the first cnt datoms of data and its bytes: [tdata byte-array]. */
public final class index$build_one_seg extends AFunction {
	static final Var TAKE = RT.var("clojure.core", "take");

	public Object invoke(Object data, Object cnt, Object writeHandlers) {
		// Only the first cnt datoms are transposed. data may run on past them, because build-psegs
		// passes the whole rest of its seq.
		TransposedData td = index$transpose.of(((IFn) TAKE.getRawRoot()).invoke(cnt, data));
		return RT.vector(td, index$fress.bytes(td, writeHandlers));
	}
}
