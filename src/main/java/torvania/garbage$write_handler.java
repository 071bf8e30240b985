package torvania;

import clojure.lang.AFunction;
import clojure.lang.ILookup;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Reflector;
import clojure.lang.Symbol;
import org.fressian.handlers.WriteHandler;

/** (write-handler tag): a write handler writing a garbage node under tag as its fields, in the order of its type's basis. */
public final class garbage$write_handler extends AFunction {
	public Object invoke(Object tag) {
		return (WriteHandler) (w, o) -> {
			// getBasis is looked up by reflection on every write, so every node type written here
			// must define it.
			IPersistentVector basis = (IPersistentVector) Reflector.invokeStaticMethod(o.getClass(), "getBasis", new Object[0]);
			// The field count goes first. For example, a GarbageLeaf writes 2 and then tstamp and
			// ids.
			w.writeTag(tag, basis.count());
			for(ISeq s = basis.seq(); s != null; s = s.next())
				w.writeObject(((ILookup) o).valAt(Keyword.intern((Symbol) s.first())));
		};
	}
}
