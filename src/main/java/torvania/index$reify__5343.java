/*
 * Serializes a DirNode as a tagged four-field record in the order its read handler expects.
 */
package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import org.fressian.Writer;
import org.fressian.handlers.WriteHandler;
import torvania.index.*;

/** Write handler of DirNode under tag "index-dir-node": key data, segment ids, offsets and counts. */
public final class index$reify__5343 implements WriteHandler, IObj {
	final IPersistentMap meta;

	public index$reify__5343(IPersistentMap meta) {
		this.meta = meta;
	}

	public IPersistentMap meta() {
		return meta;
	}

	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5343(meta);
	}

	/**
	 * The count 4 and the order of writes pair with the reader's casts: keydata TransposedData,
	 * segids Object[], offsets and counts long[].
	 */
	public void write(Writer w, Object o) throws java.io.IOException {
		DirNode x = (DirNode) o;
		w.writeTag("index-dir-node", 4);
		w.writeObject(x.keydata);
		w.writeObject(x.segids);
		w.writeObject(x.offsets);
		w.writeObject(x.counts);
	}
}
