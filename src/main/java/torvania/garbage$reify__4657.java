/*
 * Turns a "vec"-tagged entry back into a persistent vector, the reverse of the write handler that
 * stores a vector as one list field.
 */
package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentVector;
import org.fressian.Reader;
import org.fressian.handlers.ReadHandler;

import java.util.List;

/** Read handler of tag "vec": the persistent vector of the list written. */
public final class garbage$reify__4657 implements ReadHandler, IObj {
	final IPersistentMap meta;

	public garbage$reify__4657(IPersistentMap meta) {
		this.meta = meta;
	}

	public IPersistentMap meta() {
		return meta;
	}

	public IObj withMeta(IPersistentMap meta) {
		return new garbage$reify__4657(meta);
	}

	public Object read(Reader r, Object tag, int fields) throws java.io.IOException {
		// fields is not used: the one list field is read as one object, so the writer must have
		// written exactly that list.
		return PersistentVector.create((List<?>) r.readObject());
	}
}
