package torvania.index;

import torvania.Datom;
import torvania.db.Db;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A run of datoms in index order stored column by column: entities es, attributes as (longs: an
 * attribute may live in any partition, not only :db.part/db, so ints would not hold it), values vs,
 * ts the t of each datom's transaction, ops true for assertions. Index segments and the key data of
 * dir and root nodes are TransposedData. As a List it holds the Datoms themselves.
 */
public final class TransposedData extends AbstractList<Object> implements RandomAccess {
	/**
	 * The five arrays run in parallel: index i of each belongs to datom i.
	 */
	public final long[] es;
	public final long[] as;
	public final Object[] vs;
	public final long[] ts;
	public final boolean[] ops;

	public TransposedData(long[] es, long[] as, Object[] vs, long[] ts, boolean[] ops) {
		this.es = es;
		this.as = as;
		this.vs = vs;
		this.ts = ts;
		this.ops = ops;
	}

	public Datom datom(int i) {
		// Builds a new Datom on every call, turning the stored t back into a tx with Db.txOf.
		return new Datom(es[i], as[i], vs[i], Db.txOf(ts[i]), ops[i]);
	}

	public Object get(int i) {
		return datom(i);
	}

	public int size() {
		// The size is taken from es alone. As an AbstractList, add and set are unsupported and
		// throw.
		return es.length;
	}
}
