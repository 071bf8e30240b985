package torvania;

import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.RestFn;

/** (idx-key & ks): the index keyword joining the names of ks with "-": (idx-key :avet :mid) is :avet-mid. */
public final class index$idx_key extends RestFn {
	public int getRequiredArity() {
		return 0;
	}

	protected Object doInvoke(Object ks) {
		StringBuilder b = new StringBuilder();
		// Names such as keywords and symbols add only their name, without namespace or colon. Any
		// other part adds its string form, and no separator comes before the first part.
		for(ISeq s = (ISeq) ks; s != null; s = s.next())
			b.append(b.length() > 0 ? "-" : "").append(s.first() instanceof Named ? ((Named) s.first()).getName() : s.first());
		return Keyword.intern(b.toString());
	}
}
