package torvania.kv_cassandra;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.datastax.driver.core.Session;
import torvania.kv_cluster.KVStore;

import java.util.Arrays;

/**
 * The KVStore of a cluster over one Cassandra table "keyspace.table" (id text primary key, rev
 * bigint, val blob), through torvania.kv-cassandra's cql-* functions. Values are read and written at
 * QUORUM. A root key is created with INSERT ... IF NOT EXISTS at rev 0 and swapped by reading it at
 * SERIAL, comparing its value, and updating it IF rev = the revision read, to the next revision.
 */
public final class CassandraKV implements KVStore {
	static final Var CQL_SELECT = RT.var("torvania.kv-cassandra", "cql-select");
	static final Var CQL_INSERT = RT.var("torvania.kv-cassandra", "cql-insert");
	static final Var CQL_UPDATE = RT.var("torvania.kv-cassandra", "cql-update");
	static final Var CQL_DELETE = RT.var("torvania.kv-cassandra", "cql-delete");
	static final Keyword ID = Keyword.intern("id"), REV = Keyword.intern("rev"), VAL = Keyword.intern("val");

	public final Session session;
	public final String table;

	public CassandraKV(Session session, String table) {
		this.session = session;
		this.table = table;
	}

	Object row(String key, boolean consistent) {
		return ((IFn) CQL_SELECT.getRawRoot()).invoke(session, table, key, consistent);
	}

	public byte[] get(String key) {
		// The read is at QUORUM, not SERIAL. Gives nil for a missing row or an unset val.
		return (byte[]) RT.get(row(key, false), VAL);
	}

	/**
	 * Only id and val are written: an existing row keeps its rev, and a new row has none.
	 */
	public void put(String key, byte[] value) {
		((IFn) CQL_INSERT.getRawRoot()).invoke(session, table, RT.map(ID, key, VAL, value), Boolean.FALSE);
	}

	public boolean cas(String key, byte[] expected, byte[] value) {
		// A nil expected means the key must not exist yet. The row is created at rev 0, and the
		// result is false if any row with that id exists.
		if (expected == null)
			return (Boolean) ((IFn) CQL_INSERT.getRawRoot()).invoke(session, table, RT.map(ID, key, REV, 0L, VAL, value), Boolean.TRUE);
		// The read is at SERIAL so the compared value and rev include swaps still being committed.
		Object row = row(key, true);
		if (row == null || !Arrays.equals((byte[]) RT.get(row, VAL), expected)) return false;
		Long rev = (Long) RT.get(row, REV);
		// The update applies only while rev still equals the value read. Example: rev 7 read, IF
		// rev = 7 sets rev 8. A row without rev (from put) is matched on null and gets rev 0.
		return (Boolean) ((IFn) CQL_UPDATE.getRawRoot()).invoke(session, table, key, rev,
				RT.map(REV, rev == null ? 0L : rev + 1, VAL, value));
	}

	public void delete(String key) {
		((IFn) CQL_DELETE.getRawRoot()).invoke(session, table, key);
	}
}
