package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import java.util.Map;
import java.util.TreeMap;
import torvania.db.Db;

/**
 * (attrs-with-inconsistent-stats db): {:problem :inconsistent-stats :attr :eavt :aevt :avet :raet} for each attribute
 * whose datom counts (every t) in Db db's indexes disagree: aevt must hold as many as eavt, avet as many when the
 * attribute is indexed (else none), raet as many when it is a ref (else none).
 */
public final class integrity$attrs_with_inconsistent_stats extends AFunction {
	public Object invoke(Object db) {
		PersistentVector out = PersistentVector.EMPTY;
		for (Map.Entry<Long, long[]> e : counts((Db) db).entrySet()) {
			long[] c = e.getValue();
			long a = e.getKey();
			// c holds the counts in ORDER: eavt, aevt, avet, raet. For a non-indexed ref
			// attribute, {5 5 0 5} passes and {5 4 0 5} is reported.
			if (c[1] != c[0] || c[2] != (in((Db) db, Db.AVET, a) ? c[0] : 0) || c[3] != (in((Db) db, Db.RAET, a) ? c[0] : 0))
				out = out.cons(problem("inconsistent-stats", ATTR, ident((Db) db, a), ORDER[0], c[0], ORDER[1], c[1], ORDER[2], c[2], ORDER[3], c[3]));
		}
		return out;
	}

	/** The datoms (every t) of each attribute in each of Db db's four indexes, by attribute id. */
	static TreeMap<Long, long[]> counts(Db db) {
		// A TreeMap, so problems come out sorted by attribute id.
		TreeMap<Long, long[]> m = new TreeMap<>();
		// An attribute missing from an order keeps zero in that slot, which the check above then
		// compares.
		for (int o = 0; o < 4; o++)
			for (ISeq s = db.raw(o, LOW, true); s != null; s = s.next()) m.computeIfAbsent(((Datom) s.first()).a, k -> new long[4])[o]++;
		return m;
	}
}
