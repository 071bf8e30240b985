package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.Collection;
import torvania.db.Db;

/** (validate-indexed-excisions db): validate-excision of each excision of Db db that its index trees have taken in (its t at or before theirs). */
public final class integrity$validate_indexed_excisions extends AFunction {
	public Object invoke(Object db) {
		ArrayList<Object> out = new ArrayList<>();
		for (ISeq s = RT.seq(callOwn("excisions", db)); s != null; s = s.next())
			if (RT.longCast(RT.get(s.first(), T)) <= ((Db) db).indexedT()) out.addAll((Collection<?>) callOwn("validate-excision", s.first()));
		return PersistentVector.create(out);
	}
}
