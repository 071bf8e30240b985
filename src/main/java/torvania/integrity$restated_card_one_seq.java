package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (restated-card-one-seq db) / (... db fail-fn): lazy seq of the cardinality-one violations of db, each
 * {:problem :restated-card-one :e :attr :datoms [d1 d2]} handed to fail-fn (identity by default), as it is found.
 */
public final class integrity$restated_card_one_seq extends AFunction {
	static final Var MAP = RT.var("clojure.core", "map"), FILTER = RT.var("clojure.core", "filter"),
			PARTITION = RT.var("clojure.core", "partition"), IDENTITY = RT.var("clojure.core", "identity");

	public Object invoke(Object db) {
		// Without a fail-fn, problems pass through unchanged.
		return invoke(db, IDENTITY.getRawRoot());
	}

	public Object invoke(Object db, Object fail) {
		Object pairs = callVar(FILTER, RT.var("torvania.integrity", "restatement?").getRawRoot(),
				callVar(PARTITION, 2L, 1L, callOwn("attr-datoms", db, callOwn("card-ones", db))));
		// fail runs as the seq is realized, once per problem, not when this returns.
		return callVar(MAP, new AFunction() {
			public Object invoke(Object pair) {
				Datom d = (Datom) RT.first(pair);
				// :attr shows the ident when there is one, else the id.
				return ((IFn) fail).invoke(problem("restated-card-one", E, d.e, ATTR, ident((Database) db, d.a), kw("datoms"), clojure.lang.PersistentVector.create(RT.seq(pair))));
			}
		}, pairs);
	}
}
