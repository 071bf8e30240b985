package torvania;

import clojure.lang.AFunction;
import clojure.lang.BigInt;
import clojure.lang.IMeta;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import org.fressian.handlers.WriteHandler;

import java.util.ArrayList;
import java.util.Map;

/**
 * The value of user-write-handlers: class -> {tag write-handler} for the Clojure values the project
 * stores beside fressian's own (strings, numbers, booleans, bytes, UUID, Date, BigInteger,
 * BigDecimal, URI, arrays): keywords "key", symbols "sym", vectors "vec", maps "clj/map", sets
 * "clj/set", lists and seqs "clj/list", BigInt "clj/bigint", Datom "datom", database functions "db/fn"
 * (their source map).
 */
public final class fressian$fn__1405 extends AFunction {
	/**
	 * The tag declares two fields, namespace then name. The namespace is null for :a and is
	 * written as null. true caches the strings, so repeats are written once.
	 */
	static void named(org.fressian.Writer w, String tag, String ns, String name) throws java.io.IOException {
		w.writeTag(tag, 2);
		w.writeObject(ns, true);
		w.writeObject(name, true);
	}

	/**
	 * Any Iterable is copied into one list. Vectors, sets and seqs thus share one shape: their
	 * tag, one field, the list.
	 */
	static WriteHandler items(String tag) {
		return (w, o) -> {
			ArrayList<Object> l = new ArrayList<>();
			for(Object x : (Iterable<?>) o)
				l.add(x);
			w.writeTag(tag, 1);
			w.writeList(l);
		};
	}

	static Object entry(String tag, WriteHandler h) {
		return RT.map(tag, h);
	}

	public Object invoke() {
		WriteHandler key = (w, o) -> named(w, "key", ((Keyword) o).getNamespace(), ((Keyword) o).getName());
		WriteHandler sym = (w, o) -> named(w, "sym", ((Symbol) o).getNamespace(), ((Symbol) o).getName());
		// Keys and values alternate in one flat list: {:a 1} is written as [:a 1].
		WriteHandler map = (w, o) -> {
			ArrayList<Object> kvs = new ArrayList<>();
			for(Object e : ((Map<?, ?>) o).entrySet()) {
				kvs.add(((Map.Entry<?, ?>) e).getKey());
				kvs.add(((Map.Entry<?, ?>) e).getValue());
			}
			w.writeTag("clj/map", 1);
			w.writeList(kvs);
		};
		// Five fields in the order e, a, v, tx, added. The read handler passes them to the Datom
		// constructor in that same order.
		WriteHandler datom = (w, o) -> {
			Datom d = (Datom) o;
			w.writeTag("datom", 5);
			w.writeInt(d.e);
			w.writeInt(d.a);
			w.writeObject(d.v);
			w.writeInt(d.tx);
			w.writeBoolean(d.added);
		};
		WriteHandler bigint = (w, o) -> {
			w.writeTag("clj/bigint", 1);
			w.writeObject(((BigInt) o).toBigInteger());
		};
		// Only the function's metadata is written, not its code; the reader rebuilds the function
		// from that map.
		WriteHandler fn = (w, o) -> {
			w.writeTag("db/fn", 1);
			w.writeObject(((IMeta) o).meta());
		};
		// Classes are keys, so subclasses and implementors match. APersistentVector covers every
		// vector, ISeq covers lists and seqs, and every AFunction gets db/fn.
		return RT.map(Keyword.class, entry("key", key), Symbol.class, entry("sym", sym),
				clojure.lang.APersistentVector.class, entry("vec", items("vec")),
				clojure.lang.APersistentMap.class, entry("clj/map", map),
				clojure.lang.APersistentSet.class, entry("clj/set", items("clj/set")),
				clojure.lang.ISeq.class, entry("clj/list", items("clj/list")),
				BigInt.class, entry("clj/bigint", bigint), Datom.class, entry("datom", datom),
				clojure.lang.AFunction.class, entry("db/fn", fn));
	}
}
