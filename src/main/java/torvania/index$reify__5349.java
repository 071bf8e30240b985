/*
 * Decodes an index-dir-node record into a DirNode, reading its four fields in written order.
 */
package torvania;

import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import org.fressian.Reader;
import org.fressian.handlers.ReadHandler;
import torvania.index.*;

/** Read handler of tag "index-dir-node": rebuilds the DirNode its write handler wrote. */
public final class index$reify__5349 implements ReadHandler, IObj {
	final IPersistentMap meta;

	public index$reify__5349(IPersistentMap meta) {
		this.meta = meta;
	}

	public IPersistentMap meta() {
		return meta;
	}

	public IObj withMeta(IPersistentMap meta) {
		return new index$reify__5349(meta);
	}

	/**
	 * Java's left-to-right argument evaluation keeps the four reads in the writer's order; any
	 * change there must be mirrored here.
	 */
	public Object read(Reader r, Object tag, int fields) throws java.io.IOException {
		return new DirNode((TransposedData) r.readObject(), (Object[]) r.readObject(), (long[]) r.readObject(), (long[]) r.readObject());
	}
}
