/*
 * Builds the tag-to-ReadHandler map that decodes what the write handlers produce. Each handler
 * reads back exactly the fields its writer emitted, in the same order.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.BigInt;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.fressian.handlers.ReadHandler;

import java.math.BigInteger;
import java.util.List;

/**
 * The value of user-read-handlers: tag -> read-handler, the inverse of user-write-handlers
 * (keywords, symbols, vectors, maps, sets, lists, BigInt, Datom, database functions rebuilt through
 * torvania.db/function).
 */
public final class fressian$fn__1431 extends AFunction {
	/**
	 * The var is looked up on every call through getRawRoot, so a rebinding of
	 * torvania.db/function takes effect.
	 */
	static final Var FUNCTION = RT.var("torvania.db", "function");

	public Object invoke() {
		// Reads the namespace first and the name second, matching the write order. An unqualified
		// keyword has its namespace read back as null.
		ReadHandler key = (r, tag, n) -> Keyword.intern((String) r.readObject(), (String) r.readObject());
		ReadHandler sym = (r, tag, n) -> Symbol.intern((String) r.readObject(), (String) r.readObject());
		// The vec, set and list handlers each read the single list that the shared items writer
		// emitted.
		ReadHandler vec = (r, tag, n) -> PersistentVector.create((List<?>) r.readObject());
		// The map was written flattened, so {:a 1 :b 2} arrives as [:a 1 :b 2], and toArray gives
		// RT.map alternating keys and values.
		ReadHandler map = (r, tag, n) -> RT.map(((List<?>) r.readObject()).toArray());
		ReadHandler set = (r, tag, n) -> PersistentHashSet.create((List<?>) r.readObject());
		ReadHandler list = (r, tag, n) -> PersistentList.create((List<?>) r.readObject());
		// Reads e, a, v, tx and added in the same sequence the datom writer used; reordering
		// either side corrupts every datom.
		ReadHandler datom = (r, tag, n) -> new Datom(r.readInt(), r.readInt(), r.readObject(), r.readInt(), r.readBoolean());
		ReadHandler bigint = (r, tag, n) -> BigInt.fromBigInteger((BigInteger) r.readObject());
		// The object read is the metadata map the db/fn writer stored.
		ReadHandler fn = (r, tag, n) -> ((IFn) FUNCTION.getRawRoot()).invoke(r.readObject());
		// These string tags must match the write handlers' tags exactly.
		return RT.map("key", key, "sym", sym, "vec", vec, "clj/map", map, "clj/set", set, "clj/list", list,
				"datom", datom, "clj/bigint", bigint, "db/fn", fn);
	}
}
