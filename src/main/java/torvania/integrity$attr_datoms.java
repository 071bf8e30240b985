package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import torvania.db.Db;

/** (attr-datoms db attrs): the current datoms of db's attributes attrs (ids or idents), in eavt order (merge-seqs of their aevt datoms). */
public final class integrity$attr_datoms extends AFunction {
	public Object invoke(Object db, Object attrs) {
		AFunction eavt = new AFunction() {
			public Object invoke(Object x, Object y) {
				// Compares the EAVT tuples, the order merge-seqs needs to interleave the
				// per-attribute seqs.
				return cmp(tuple(Db.EAVT, (Datom) x), tuple(Db.EAVT, (Datom) y));
			}
		};
		Object out = null;
		for (ISeq s = RT.seq(attrs); s != null; s = s.next()) {
			Object ds = ((Database) db).datoms(AEVT, RT.list(s.first()));
			// Each attribute is merged into the running result in turn. Empty attrs gives nil.
			out = out == null ? ds : callOwn("merge-seqs", eavt, out, ds);
		}
		return out;
	}
}
