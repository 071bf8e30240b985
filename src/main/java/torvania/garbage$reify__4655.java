package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import org.fressian.Writer;
import org.fressian.handlers.WriteHandler;

import java.util.List;

/** Write handler of persistent vectors under tag "vec": their items as a list. */
public final class garbage$reify__4655 implements WriteHandler, IObj {
	final IPersistentMap meta;

	public garbage$reify__4655(IPersistentMap meta) {
		this.meta = meta;
	}

	public IPersistentMap meta() {
		return meta;
	}

	public IObj withMeta(IPersistentMap meta) {
		return new garbage$reify__4655(meta);
	}

	public void write(Writer w, Object o) throws java.io.IOException {
		// Exactly one field, the list. The "vec" read handler reads one object back, so the two
		// must change together.
		w.writeTag("vec", 1);
		w.writeList((List<?>) o);
	}
}
