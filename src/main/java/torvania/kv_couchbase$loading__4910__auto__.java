package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.nio.ByteBuffer;

/**
 * The ns form of torvania.kv-couchbase: refers clojure.core less the names the namespace defines,
 * and imports java.nio.ByteBuffer (the tag of unpack's value).
 */
public final class kv_couchbase$loading__4910__auto__ extends AFunction {
	static final Var REFER = RT.var("clojure.core", "refer");

	public Object invoke() {
		((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"),
				RT.vector(Symbol.intern("map-magic"), Symbol.intern("storage-path"), Symbol.intern("unpack"),
						Symbol.intern("with-retry"), Symbol.intern("kv-couchbase-"), Symbol.intern("kv-couchbase")));
		// Imported for the ByteBuffer type hint in unpack.
		return Namespace.findOrCreate(Symbol.intern("torvania.kv-couchbase")).importClass(ByteBuffer.class);
	}
}
