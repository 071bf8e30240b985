package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of torvania.iter: refers clojure.core less the names the namespace defines
 * (reduce, concat, filter, take-while shadow core). Iter is imported by fn__2874.
 */
public final class iter$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");

	public Object invoke() {
		// Every name the namespace defines goes in this vector, whether or not clojure.core has
		// it. Excluding a name core lacks, such as iter-seq, has no effect.
		return ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
				RT.vector(Symbol.intern("iterator"), Symbol.intern("iter-seq"), Symbol.intern("reduce"), Symbol.intern("concat"),
						Symbol.intern("filter"), Symbol.intern("take-while"), Symbol.intern("least-index"), Symbol.intern("merge-iters")));
	}
}
