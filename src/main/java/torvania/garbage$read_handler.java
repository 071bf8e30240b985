package torvania;

import clojure.lang.AFunction;
import clojure.lang.ArraySeq;
import clojure.lang.IFn;
import org.fressian.handlers.ReadHandler;

/** (read-handler factory): a read handler rebuilding a garbage node by calling the positional factory on the fields written. */
public final class garbage$read_handler extends AFunction {
	public Object invoke(Object factory) {
		return (ReadHandler) (r, tag, fields) -> {
			Object[] args = new Object[fields];
			// fields is the count write-handler gave writeTag. Reading exactly that many objects
			// keeps the stream aligned for whatever follows.
			for(int i = 0; i < fields; i++)
				args[i] = r.readObject();
			// Arguments are positional, so their order must match the basis order they were
			// written in.
			return ((IFn) factory).applyTo(ArraySeq.create(args));
		};
	}
}
