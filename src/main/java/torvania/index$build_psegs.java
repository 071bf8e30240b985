package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.LockingTransaction;
import clojure.lang.Named;
import clojure.lang.Numbers;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Util;
import clojure.lang.Var;
import torvania.kv_cluster.KVStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * (build-psegs cstore olookup data es write-handlers segs-written-ref): cuts the sorted datoms of
 * data into segments of about SEG_BYTES_TARGET estimated bytes (a short tail joins the last one),
 * builds and writes each under a fresh key of KVStore cstore, on ExecutorService es when given (in
 * parallel), adds the number written to Ref segs-written-ref, and returns the vector of segment
 * entries {:key first-datom :seg id :count n}, in order. The segments are read later through olookup.
 */
public final class index$build_psegs extends AFunction {
	static final Var SEG_BYTES_TARGET = RT.var("torvania.index", "SEG_BYTES_TARGET");
	static final Var BUILD_ONE_SEG = RT.var("torvania.index", "build-one-seg");

	/** The estimated stored size of a datom: its numbers plus its value's size. */
	static long datomBytes(Datom d) {
		Object v = d.v;
		// 9 is the estimate for any value that is not a string, a name or a byte array.
		long n = 9;
		if(v instanceof String)
			n = ((String) v).length() + 2;
		else if(v instanceof Named)
			n = ((Named) v).getName().length() + (((Named) v).getNamespace() == null ? 0 : ((Named) v).getNamespace().length()) + 3;
		else if(v instanceof byte[])
			n = ((byte[]) v).length + 3;
		return n + 12;
	}

	/**
	 * commute adds n inside its own transaction, so concurrent builds add to the ref without
	 * retrying each other. A nil ref skips the count.
	 */
	static void counted(Object ref, long n) {
		if(ref == null)
			return;
		try {
			LockingTransaction.runInTransaction(() -> ((Ref) ref).commute(new AFunction() {
				public Object invoke(Object x) {
					return Numbers.add(x, n);
				}
			}, null));
		} catch(Exception e) {
			throw Util.sneakyThrow(e);
		}
	}

	public Object invoke(Object cstore, Object olookup, Object data, Object es, Object writeHandlers, Object segsWrittenRef) {
		long target = ((Number) SEG_BYTES_TARGET.getRawRoot()).longValue();
		ArrayList<Object> entries = new ArrayList<>();
		List<Future<?>> writes = new ArrayList<>();
		for(ISeq s = RT.seq(data); s != null; ) {
			ISeq t = s;
			long cnt = 0, bytes = 0;
			// The datom that reaches target stays in this segment, so a segment can pass target by
			// one datom's estimate. With a positive target, every segment takes at least one
			// datom.
			for(; t != null && bytes < target; t = t.next(), cnt++)
				bytes += datomBytes((Datom) t.first());
			// When fewer than a quarter of this segment's count remains, the rest joins this
			// segment instead of forming a short last one. For example, cnt 40 gives a tail of 10,
			// so 9 leftover datoms are absorbed.
			long tail = cnt / 4;
			if(t != null && index$bounded_count.count(tail, t) < tail) {
				cnt += RT.count(t);
				t = null;
			}
			String id = index$write_vals.freshId();
			// The write captures the seq at the segment's start together with its count.
			// build-one-seg then takes only cnt datoms from it.
			Object seg = s, n = cnt;
			Runnable write = () -> {
				Object built = ((IFn) BUILD_ONE_SEG.getRawRoot()).invoke(seg, n, writeHandlers);
				((KVStore) cstore).put(id, (byte[]) RT.nth(built, 1));
			};
			// With es the write runs on the pool while the entry is recorded now, so entries stay
			// in seq order whatever order the writes finish in.
			if(es != null)
				writes.add(((ExecutorService) es).submit(write));
			else
				write.run();
			entries.add(RT.map(RT.keyword(null, "key"), s.first(), RT.keyword(null, "seg"), id, RT.keyword(null, "count"), cnt));
			s = t;
		}
		// Every write is awaited before counting and returning. The first failed write's exception
		// is rethrown, and the futures after it are not waited on.
		try {
			for(Future<?> f : writes)
				f.get();
		} catch(Exception e) {
			throw Util.sneakyThrow(e);
		}
		counted(segsWrittenRef, entries.size());
		return PersistentVector.create(entries);
	}
}
