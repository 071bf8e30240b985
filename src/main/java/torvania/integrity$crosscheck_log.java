package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.HashMap;
import torvania.db.Db;

/**
 * (crosscheck-log log db index) / (... progress): {:problem :log-datom-missing :index :t :datom} for each datom of the
 * log (its transactions {:t :data}, or a torvania.Log) that index of Db db lacks though it belongs there. Datoms of
 * attributes ever :db/noHistory (validate-nohistory checks those) and of entities excised at or after their t are not
 * looked for. progress is called every 1000 datoms.
 */
public final class integrity$crosscheck_log extends AFunction {
	public Object invoke(Object log, Object db, Object index) {
		return invoke(log, db, index, null);
	}

	public Object invoke(Object log, Object db, Object index, Object progress) {
		Db x = (Db) db;
		int o = order(index);
		HashMap<Object, Long> excised = new HashMap<>();
		// Several excisions of one entity keep the latest t, so every datom at or before it is
		// skipped.
		for (ISeq s = RT.seq(callOwn("excisions", db)); s != null; s = s.next())
			excised.merge(RT.get(s.first(), E), RT.longCast(RT.get(s.first(), T)), Math::max);
		IPersistentSet nohist = (IPersistentSet) callOwn("ever-nohistory-attrs", db);
		ArrayList<Object> out = new ArrayList<>();
		long n = 0;
		// A Log is read whole through an open txRange. Anything else is taken as a seq of {:t
		// :data} maps.
		for (ISeq s = RT.seq(log instanceof Log ? ((Log) log).txRange(null, null) : log); s != null; s = s.next())
			for (ISeq ds = RT.seq(RT.get(s.first(), DATA)); ds != null; ds = ds.next()) {
				Datom d = (Datom) ds.first();
				// n counts datoms, not transactions, so progress follows datom volume.
				tick(progress, ++n, 1000);
				Long xt = excised.get(d.e);
				// The cheap set and map tests run first, and the seek into the index runs last,
				// only for datoms that belong there.
				if (nohist.contains(d.a) || xt != null && Db.tOf(d.tx) <= xt || !in(x, o, d.a) || has(x, o, d)) continue;
				out.add(problem("log-datom-missing", INDEX, index, T, Db.tOf(d.tx), DATOM, d));
			}
		return PersistentVector.create(out);
	}
}
