/*
 * Tests torvania.ddb against a live DynamoDB-compatible server. createTable makes a table whose
 * name carries System.nanoTime so runs don't collide, then polls until the table is ACTIVE.
 * TableStore is checked as a KVStore with put, get, delete and compare-and-set on a root key.
 * torvania.datafy is checked turning EDN maps into AWS SDK request beans and result beans back
 * into data, with ddb/deitem turning attribute maps into plain values. client is set in
 * createTable and shared by all tests.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.CreateTableRequest;
import com.amazonaws.services.dynamodbv2.model.GetItemResult;
import com.amazonaws.services.dynamodbv2.model.KeySchemaElement;
import com.amazonaws.services.dynamodbv2.model.ProvisionedThroughputDescription;
import com.amazonaws.services.dynamodbv2.model.PutItemRequest;
import com.amazonaws.services.dynamodbv2.model.TableDescription;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.ddb.TableStore;
import torvania.kv_cluster.KVStore;

import java.nio.ByteBuffer;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.ddb and torvania.datafy against the DynamoDB server at -Dtorvania.ddb.endpoint (.ci/dynalite). */
class DdbTest {
	static final String TABLE = "torvania-test-" + System.nanoTime();
	static Object client;
	static IFn dataToObject, objectToData;

	/**
	 * Evaluates rather than only reads, so forms like (byte-array [1 2]) and
	 * torvania.ddb/create-item run before the map reaches data-to-object.
	 */
	static Object eval(String s) {
		return Clojure.var("clojure.core", "eval").invoke(Clojure.read(s));
	}

	/**
	 * Uses the platform default charset; stored and expected bytes both come through here, so they
	 * compare equal.
	 */
	static byte[] b(String s) {
		return s.getBytes();
	}

	@BeforeAll
	static void createTable() throws InterruptedException {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.ddb"));
		dataToObject = Clojure.var("torvania.datafy", "data-to-object");
		objectToData = Clojure.var("torvania.datafy", "object-to-data");
		client = Clojure.var("torvania.ddb", "client").invoke();
		Clojure.var("torvania.ddb", "create-table").invoke(client, eval("{:tableName \"" + TABLE + "\""
				+ " :keySchema [{:attributeName \"id\" :keyType :HASH}] :attributeDefinitions [{:attributeName \"id\" :attributeType :S}]"
				+ " :provisionedThroughput {:readCapacityUnits 1 :writeCapacityUnits 1}}"));
		// Allows up to 100 checks 50 ms apart, about 5 seconds, before the class fails.
		for (int i = 0; i < 100; i++) {
			Object d = Clojure.var("torvania.ddb", "describe-table").invoke(client, RT.map(RT.keyword(null, "tableName"), TABLE));
			if ("ACTIVE".equals(RT.get(RT.get(d, RT.keyword(null, "table")), RT.keyword(null, "tableStatus")))) return;
			Thread.sleep(50);
		}
		fail("table " + TABLE + " never became active");
	}

	@Test
	void storeKeepsValuesAndSwapsRootKeys() {
		KVStore s = new TableStore(client, TABLE);
		s.put("seg-1", b("segment"));
		assertArrayEquals(b("segment"), s.get("seg-1"));
		assertNull(s.get("seg-2"));
		// A null expected value means the key must be absent, so the first cas creates root and a
		// second one expecting absence fails.
		assertTrue(s.cas("root", null, b("v1")));
		assertFalse(s.cas("root", null, b("v2")), "absent expected on a present key");
		assertFalse(s.cas("root", b("stale"), b("v2")), "stale expected value");
		assertArrayEquals(b("v1"), s.get("root"));
		// A cas succeeds only when the expected bytes match the stored ones.
		assertTrue(s.cas("root", b("v1"), b("v2")));
		assertArrayEquals(b("v2"), s.get("root"));
		s.delete("seg-1");
		assertNull(s.get("seg-1"));
	}

	@Test
	void missingTableIsAnErrorNamingIt() {
		// The error's message includes the name of the table that does not exist.
		ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> new TableStore(client, "torvania-absent").get("k"));
		assertTrue(e.getMessage().contains("torvania-absent"), e.getMessage());
	}

	@Test
	void dataBecomesRequestBeans() {
		// create-item maps the string to S, the byte array to B and 12 to the N string "12";
		// :expected nests the condition beans, and the keyword :ALL_OLD becomes the string
		// "ALL_OLD".
		PutItemRequest p = (PutItemRequest) dataToObject.invoke(PutItemRequest.class, eval("{:tableName \"t\""
				+ " :item (torvania.ddb/create-item {:id \"k\" :val (byte-array [1 2]) :n 12})"
				+ " :expected {\"val\" {:value {:b (byte-array [3])}} \"id\" {:exists false}} :returnValues :ALL_OLD}"));
		assertEquals("t", p.getTableName());
		assertEquals("k", p.getItem().get("id").getS());
		assertEquals(ByteBuffer.wrap(new byte[]{1, 2}), p.getItem().get("val").getB());
		assertEquals("12", p.getItem().get("n").getN());
		assertEquals(ByteBuffer.wrap(new byte[]{3}), p.getExpected().get("val").getValue().getB());
		assertFalse(p.getExpected().get("id").getExists());
		assertEquals("ALL_OLD", p.getReturnValues());
		CreateTableRequest c = (CreateTableRequest) dataToObject.invoke(CreateTableRequest.class,
				eval("{:keySchema [{:attributeName \"id\" :keyType :HASH}] :attributeDefinitions [{:attributeName \"id\" :attributeType \"S\"}]}"));
		assertEquals(new KeySchemaElement("id", "HASH"), c.getKeySchema().get(0));
		assertEquals("S", c.getAttributeDefinitions().get(0).getAttributeType());
		// The misspelled key :tableNmae matches no bean property and is reported by name rather
		// than ignored.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> dataToObject.invoke(PutItemRequest.class, eval("{:tableNmae \"t\"}")));
		assertTrue(e.getMessage().contains(":tableNmae"), e.getMessage());
	}

	@Test
	void resultBeansBecomeData() {
		GetItemResult g = new GetItemResult().withItem(Map.of("id", new AttributeValue("k"), "n", new AttributeValue().withN("12"),
				"val", new AttributeValue().withB(ByteBuffer.wrap(new byte[]{7}))));
		// object-to-data keeps item keys as strings and turns each AttributeValue into a map of
		// its set fields, here {:s "k"}.
		Object item = RT.get(objectToData.invoke(g), RT.keyword(null, "item"));
		assertEquals(RT.map(RT.keyword(null, "s"), "k"), RT.get(item, "id"));
		// deitem makes the keys keywords, reads the N string "12" as 12L and reads the B buffer as
		// a byte array.
		Object plain = Clojure.var("torvania.ddb", "deitem").invoke(item);
		assertEquals("k", RT.get(plain, RT.keyword(null, "id")));
		assertEquals(12L, RT.get(plain, RT.keyword(null, "n")));
		assertArrayEquals(new byte[]{7}, (byte[]) RT.get(plain, RT.keyword(null, "val")));
		TableDescription t = new TableDescription().withTableName("t").withKeySchema(new KeySchemaElement("id", "HASH"))
				.withProvisionedThroughput(new ProvisionedThroughputDescription().withReadCapacityUnits(1L));
		// Only set properties appear in the data; unset ones are left out, and keyType stays the
		// string "HASH".
		assertEquals(eval("{:tableName \"t\" :keySchema [{:attributeName \"id\" :keyType \"HASH\"}] :provisionedThroughput {:readCapacityUnits 1}}"),
				objectToData.invoke(t));
	}
}
