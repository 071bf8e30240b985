package torvania.ddb;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.amazonaws.services.dynamodbv2.model.ResourceNotFoundException;
import torvania.kv_cluster.KVStore;

/**
 * The key/value store of a cluster over one DynamoDB table (hash key "id", a string; the value in
 * the binary attribute "val"), made of torvania.ddb's item functions: reads are consistent, cas is a
 * put-item with expected values. A table that does not exist is an ex-info naming it.
 * Opened as (torvania.ddb.TableStore. client table), client from torvania.ddb/client.
 */
public final class TableStore implements KVStore {
	static final Var GET_ITEM = RT.var("torvania.ddb", "get-item");
	static final Var PUT_ITEM = RT.var("torvania.ddb", "put-item");
	static final Var DELETE_ITEM = RT.var("torvania.ddb", "delete-item");
	static final Var CREATE_ITEM = RT.var("torvania.ddb", "create-item");
	static final Var CREATE_KEY = RT.var("torvania.ddb", "create-key");
	static final Keyword TABLE_NAME = RT.keyword(null, "tableName"), KEY = RT.keyword(null, "key"),
			ITEM = RT.keyword(null, "item"), EXPECTED = RT.keyword(null, "expected"), ID = RT.keyword(null, "id"),
			VAL = RT.keyword(null, "val"), CONSISTENT = RT.keyword(null, "consistentRead"),
			VALUE = RT.keyword(null, "value"), EXISTS = RT.keyword(null, "exists"), B = RT.keyword(null, "b"),
			TABLE = RT.keyword(null, "table");

	final Object client;
	final String table;

	public TableStore(Object client, String table) {
		this.client = client;
		this.table = table;
	}

	/**
	 * Every store operation goes through here. A missing table then surfaces as an ex-info
	 * carrying {:table table}, with the SDK exception as its cause.
	 */
	Object call(Var f, Object request) {
		try {
			return ((IFn) f.getRawRoot()).invoke(client, request);
		} catch (ResourceNotFoundException e) {
			throw new ExceptionInfo("DynamoDB table " + table + " not found: " + e.getErrorMessage(), RT.map(TABLE, table), e);
		}
	}

	Object key(String key) {
		return ((IFn) CREATE_KEY.getRawRoot()).invoke(key);
	}

	Object item(String key, byte[] value) {
		return ((IFn) CREATE_ITEM.getRawRoot()).invoke(RT.map(ID, key, VAL, value));
	}

	public byte[] get(String key) {
		// A consistent read sees writes that have already completed. When there is no item,
		// get-item gives nil and RT.get of nil gives nil, so an absent key reads as null.
		Object item = call(GET_ITEM, RT.map(TABLE_NAME, table, KEY, key(key), CONSISTENT, Boolean.TRUE));
		return (byte[]) RT.get(item, VAL);
	}

	public void put(String key, byte[] value) {
		call(PUT_ITEM, RT.map(TABLE_NAME, table, ITEM, item(key, value)));
	}

	public boolean cas(String key, byte[] expected, byte[] value) {
		// A null expected value means the key must not exist yet, checked as "id" not existing.
		// Otherwise the stored "val" must equal the expected bytes.
		Object expect = expected == null ? RT.map("id", RT.map(EXISTS, Boolean.FALSE))
				: RT.map("val", RT.map(VALUE, RT.map(B, expected)));
		// put-item returns nil only when the condition fails, so a non-nil result means the write
		// happened. Other failures throw.
		return call(PUT_ITEM, RT.map(TABLE_NAME, table, ITEM, item(key, value), EXPECTED, expect)) != null;
	}

	public void delete(String key) {
		// Deletes by key alone, with no condition attached.
		call(DELETE_ITEM, RT.map(TABLE_NAME, table, KEY, key(key)));
	}
}
