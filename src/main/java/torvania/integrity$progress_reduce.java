package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import torvania.db.Db;

/**
 * (progress-reduce f val {:keys [progress n]} coll): (reduce f val coll), calling progress (no arguments)
 * after every n items (1000 by default). Also holds the helpers the namespace's functions share.
 */
public final class integrity$progress_reduce extends AFunction {
	static final Keyword PROGRESS = kw("progress"), N = kw("n"), PROBLEM = kw("problem"), URI = kw("uri"), CONF = kw("conf"),
			CLUSTER = kw("cluster"), OLOOKUP = kw("olookup"), DB_NAME = kw("db-name"), DB_ID = kw("db-id"), ROOT = kw("root"),
			DB = kw("db"), T = kw("t"), PREV_T = kw("prev-t"), DATA = kw("data"), ID = kw("id"), COUNT = kw("count"), INDEX = kw("index"),
			DATOM = kw("datom"), ATTR = kw("attr"), E = kw("e"), LOG_ROOT = kw("log/root-id"), TAIL = kw("log/tail"),
			INDEX_ROOT = kw("index/root-id"), AEVT = kw("aevt");
	/**
	 * tuple reads COMPS at the position that order finds in ORDER, so entry i of each array
	 * describes the same index order.
	 */
	static final Keyword[] ORDER = {kw("eavt"), AEVT, kw("avet"), kw("raet")};
	/** The components of each index order, as Db orders them. */
	static final String[] COMPS = {"eavt", "aevt", "avet", "vaet"};
	static final Datom LOW = new Datom(Long.MIN_VALUE, Long.MIN_VALUE, Db.MIN, Long.MIN_VALUE, false);
	static final Var OUT = RT.var("clojure.core", "*out*"), GET = RT.var("torvania.cache", "get-from-cache"),
			TAKE_WHILE = RT.var("clojure.core", "take-while");

	static Keyword kw(String s) {
		return Keyword.intern(s);
	}

	/** Calls the function of var v. */
	static Object callVar(Var v, Object... args) {
		// getRawRoot reads the root value, so a thread binding of the var is not seen.
		return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
	}

	/** Calls torvania.integrity's function f. */
	static Object callOwn(String f, Object... args) {
		// The var is looked up by name on every call.
		return callVar(RT.var("torvania.integrity", f), args);
	}

	/** The value under storage key id, through olookup; nil when absent. */
	static Object get(Object olookup, Object id) {
		// The third argument makes a missing key give nil.
		return callVar(GET, olookup, id, null);
	}

	static int order(Object index) {
		// Only the four keywords of ORDER are accepted.
		for (int i = 0; i < 4; i++) if (ORDER[i].equals(index)) return i;
		throw new IllegalArgumentException("Unknown index: " + index);
	}

	/** The map of the keys and values kvs, in their order. */
	static IPersistentMap amap(Object... kvs) {
		// Keys keep their given order; a repeated key keeps its last value, as assoc would.
		return PersistentArrayMap.createAsIfByAssoc(kvs);
	}

	/** The problem map {:problem kind k v ...}. */
	static IPersistentMap problem(String kind, Object... kvs) {
		Object[] m = new Object[kvs.length + 2];
		m[0] = PROBLEM;
		m[1] = kw(kind);
		// :problem comes first, so printed problems lead with their kind.
		System.arraycopy(kvs, 0, m, 2, kvs.length);
		return amap(m);
	}

	/** Prints s to *out* at once. */
	static void say(String s) {
		try {
			Writer w = (Writer) OUT.deref();
			w.write(s);
			// The writer is flushed every time so progress dots show while a check runs; an
			// IOException is rethrown unchecked.
			w.flush();
		} catch (IOException e) {
			throw Util.sneakyThrow(e);
		}
	}

	static void tick(Object progress, long i, long n) {
		// progress runs when i is a multiple of n; n of 0 throws ArithmeticException. Callers
		// count i from 1, so n 1000 gives calls at 1000, 2000 and so on.
		if (progress != null && i % n == 0) ((IFn) progress).invoke();
	}

	/** The datom's components in the given index order, then added. */
	static Object tuple(int order, Datom d) {
		Object[] t = new Object[5];
		for (int i = 0; i < 4; i++) {
			char c = COMPS[order].charAt(i);
			// Any letter other than e, a or v takes tx, so avet gives [a v e tx added].
			t[i] = c == 'e' ? d.e : c == 'a' ? d.a : c == 'v' ? d.v : (Object) d.tx;
		}
		t[4] = d.added;
		return RT.vector(t);
	}

	/** Orders values as the indexes do, and sequentials (tuples, datoms) element by element. */
	static int cmp(Object x, Object y) {
		// Non-sequentials, or a sequential against a plain value, compare by Db.compareValues.
		if (!(x instanceof Sequential && y instanceof Sequential)) return Db.compareValues(x, y);
		int n = RT.count(x), m = RT.count(y);
		for (int i = 0; i < Math.min(n, m); i++) {
			int c = cmp(RT.nth(x, i), RT.nth(y, i));
			if (c != 0) return c;
		}
		// A shorter prefix sorts first: [1 2] before [1 2 3].
		return Integer.compare(n, m);
	}

	/** The datoms of db's index order that share d's e, a and v (every tx, retractions too), as a seek for d reads them. */
	static Object quark(Db db, int order, Datom d) {
		return callVar(TAKE_WHILE, new AFunction() {
			public Object invoke(Object x) {
				Datom y = (Datom) x;
				return y.e == d.e && y.a == d.a && Db.compareValues(y.v, d.v) == 0;
			}
		}, db.raw(order, new Datom(d.e, d.a, d.v, Long.MIN_VALUE, false), true));
	}

	/** Whether a seek in db's index order finds d. */
	static boolean has(Db db, int order, Datom d) {
		for (ISeq s = RT.seq(quark(db, order, d)); s != null; s = s.next())
			if (d.equals(s.first())) return true;
		return false;
	}

	/** Whether the datoms of attribute a belong in the index order: every one in eavt and aevt, indexed ones in avet, refs in raet. */
	static boolean in(Database db, int order, long a) {
		Object at = db.attribute(a);
		// Orders before avet (eavt, aevt) hold every attribute.
		return order < Db.AVET || (order == Db.AVET ? RT.booleanCast(callOwn("indexed?", at)) : kw("db.type/ref").equals(RT.get(at, kw("db/valueType"))));
	}

	/** The ident of attribute a, or a. */
	static Object ident(Database db, long a) {
		Object i = db.ident(a);
		return i == null ? a : i;
	}

	/** x printed for a reader: datoms as #datom[e a v tx added], maps and collections through their items. */
	static String show(Object x) {
		// A datom prints by its own toString before the Map check can apply to it.
		if (x instanceof Datom) return x.toString();
		StringBuilder b = new StringBuilder();
		if (x instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet())
				b.append(b.length() == 0 ? "{" : ", ").append(show(e.getKey())).append(' ').append(show(e.getValue()));
			// Empty maps and lists still print their brackets.
			return b.length() == 0 ? "{}" : b.append('}').toString();
		}
		if (!(x instanceof List)) return RT.printString(x);
		for (Object o : (List<?>) x) b.append(b.length() == 0 ? "[" : " ").append(show(o));
		return b.length() == 0 ? "[]" : b.append(']').toString();
	}

	public Object invoke(Object f, Object val, Object opts, Object coll) {
		Object progress = RT.get(opts, PROGRESS);
		// n defaults to 1000 and must not be 0.
		long n = RT.longCast(RT.get(opts, N, 1000L)), i = 0;
		for (ISeq s = RT.seq(coll); s != null; s = s.next()) {
			val = ((IFn) f).invoke(val, s.first());
			// A reduced value ends the walk, unwrapped, before progress is counted for that item.
			if (RT.isReduced(val)) return ((IDeref) val).deref();
			tick(progress, ++i, n);
		}
		return val;
	}
}
