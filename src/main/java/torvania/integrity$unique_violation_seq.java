package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (unique-violation-seq db) / (... db fail-fn): lazy seq of the uniqueness violations of db's :db/unique attributes,
 * each {:problem :not-unique :attr :v :datoms [d1 d2]} handed to fail-fn (identity by default), as it is found.
 */
public final class integrity$unique_violation_seq extends AFunction {
	static final Var MAP = RT.var("clojure.core", "map"), MAPCAT = RT.var("clojure.core", "mapcat");

	public Object invoke(Object db) {
		// With identity as fail-fn, problems come back unchanged.
		return invoke(db, RT.var("clojure.core", "identity").getRawRoot());
	}

	public Object invoke(Object db, Object fail) {
		// The seq stays lazy through mapcat and map: fail runs only as each problem is realized.
		return callVar(MAPCAT, new AFunction() {
			public Object invoke(Object attr) {
				return callVar(MAP, new AFunction() {
					public Object invoke(Object pair) {
						// The first datom of the pair supplies :attr and :v. The whole pair
						// becomes :datoms.
						Datom d = (Datom) RT.first(pair);
						return ((IFn) fail).invoke(problem("not-unique", ATTR, ident((Database) db, d.a), kw("v"), d.v, kw("datoms"), clojure.lang.PersistentVector.create(RT.seq(pair))));
					}
				}, callOwn("dups", db, attr));
			}
		}, callOwn("unique-attributes", db));
	}
}
