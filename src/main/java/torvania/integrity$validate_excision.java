package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;

/** (validate-excision {:keys [db e t excision]}): [{:problem :not-excised :e :excision :t :ts}] when Db db still holds datoms of entity e from t or before (ts: their ts), else []. */
public final class integrity$validate_excision extends AFunction {
	public Object invoke(Object spec) {
		ArrayList<Object> ts = new ArrayList<>();
		for (Object t : (Iterable<?>) callOwn("e-ts", RT.get(spec, DB), RT.get(spec, E)))
			if ((Long) t <= RT.longCast(RT.get(spec, T))) ts.add(t);
		return ts.isEmpty() ? PersistentVector.EMPTY : RT.vector(problem("not-excised", E, RT.get(spec, E), kw("excision"),
				RT.get(spec, kw("excision")), T, RT.get(spec, T), kw("ts"), PersistentVector.create(ts)));
	}
}
