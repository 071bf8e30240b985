/*
 * Serializes a TransposedData as a tagged record of its five column arrays, in the order the
 * matching read handler reads them.
 */
package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import org.fressian.Writer;
import org.fressian.handlers.WriteHandler;
import torvania.index.*;

/** Write handler of TransposedData under tag "index-tdata": its five column arrays. */
public final class index$reify__5339 implements WriteHandler, IObj {
	final IPersistentMap meta;

	public index$reify__5339(IPersistentMap meta) {
		this.meta = meta;
	}

	public IPersistentMap meta() {
		return meta;
	}

	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5339(meta);
	}

	/**
	 * The 5 must match the five objects written; reordering them breaks decoding unless the reader
	 * changes alike.
	 */
	public void write(Writer w, Object o) throws java.io.IOException {
		TransposedData x = (TransposedData) o;
		w.writeTag("index-tdata", 5);
		w.writeObject(x.es);
		w.writeObject(x.as);
		w.writeObject(x.vs);
		w.writeObject(x.ts);
		w.writeObject(x.ops);
	}
}
