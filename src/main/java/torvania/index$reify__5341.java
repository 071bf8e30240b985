/*
 * Serializes a RootNode as a tagged two-field record; its keydata is a TransposedData, so it nests
 * the index-tdata encoding when that handler is registered alongside.
 */
package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import org.fressian.Writer;
import org.fressian.handlers.WriteHandler;
import torvania.index.*;

/** Write handler of RootNode under tag "index-root-node": key data and dir ids. */
public final class index$reify__5341 implements WriteHandler, IObj {
	final IPersistentMap meta;

	public index$reify__5341(IPersistentMap meta) {
		this.meta = meta;
	}

	public IPersistentMap meta() {
		return meta;
	}

	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5341(meta);
	}

	/**
	 * Field order keydata then dirids must match the reader's.
	 */
	public void write(Writer w, Object o) throws java.io.IOException {
		RootNode x = (RootNode) o;
		w.writeTag("index-root-node", 2);
		w.writeObject(x.keydata);
		w.writeObject(x.dirids);
	}
}
