/*
 * Exercises the torvania.cache functions through their Clojure vars from JUnit. It covers
 * computing caches that call a function for each missing key, plain caches with put, remove and
 * clear, read-through lookups over a source, tiered map lookups, and key/value transformers. Every
 * call goes through v, which resolves a var only after load has required the namespace, so load
 * must run first. The counting fn lets a test tell a cache hit from a recomputation by its call
 * count.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.cache through require: computing caches, put/remove/clear, read-through lookups. */
class CacheTest
{
	@BeforeAll
	static void load()
	{
		// Requiring the namespace once per class defines its functions, so the later Clojure.var
		// lookups in v resolve to them.
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.cache"));
	}

	static IFn v(String name)
	{
		return Clojure.var("torvania.cache", name);
	}

	/** A fn counting its calls into n, giving k's string with a bang. */
	static IFn counting(AtomicInteger n)
	{
		// Each call bumps n before returning, so n counts exactly how often the cache reached the
		// function; for key "a" it returns "a!".
		return new AFn()
		{
			public Object invoke(Object k)
			{
				n.incrementAndGet();
				return k + "!";
			}
		};
	}

	@Test
	void computingCacheComputesOncePerKey()
	{
		AtomicInteger n = new AtomicInteger();
		// The two gcache-get hits on "a" and the get-from-cache read together leave n at 1; only
		// the new key "b" raises it to 2.
		Object cache = v("create-computing").invoke(counting(n), 1000L);
		assertEquals("a!", v("gcache-get").invoke(cache, "a"));
		assertEquals("a!", v("gcache-get").invoke(cache, "a"));
		assertEquals("a!", v("get-from-cache").invoke(cache, "a", null));
		assertEquals(1, n.get());
		assertEquals("b!", v("gcache-get").invoke(cache, "b"));
		assertEquals(2, n.get());
	}

	@Test
	void computingFailureReachesCallerUnwrappedAndIsNotCached()
	{
		AtomicInteger n = new AtomicInteger();
		IFn f = new AFn()
		{
			public Object invoke(Object k)
			{
				// Only the first call throws; the second returns "ok", which shows that the
				// failure was not stored as the value for "q".
				if (n.incrementAndGet() == 1) throw new ExceptionInfo("bad query", (IPersistentMap) Clojure.read("{:k 1}"));
				return "ok";
			}
		};
		Object cache = v("create-computing").invoke(f, 1000L);
		// The caller sees the ExceptionInfo itself, with its own message, rather than a wrapper
		// around it.
		ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> v("gcache-get").invoke(cache, "q"));
		assertEquals("bad query", e.getMessage());
		assertEquals("ok", v("gcache-get").invoke(cache, "q"));
	}

	@Test
	void removeAndClearDropEntries()
	{
		// Both cache kinds must behave alike: remove returns the value it dropped, and fast-count
		// is 0 after clear.
		for (Object c : new Object[]{v("create-soft-limited").invoke(), v("create-response-map").invoke(10L)})
		{
			v("put").invoke(c, "a", 1L);
			v("put").invoke(c, "b", 2L);
			assertEquals(1L, v("remove").invoke(c, "a"));
			assertNull(v("get-from-cache").invoke(c, "a", null));
			assertEquals(2L, v("get-from-cache").invoke(c, "b", null));
			v("clear").invoke(c);
			assertEquals(0L, v("fast-count").invoke(c));
		}
	}

	@Test
	void lookupCacheReadsThroughOnceAndCachesOnlyWhatFAccepts()
	{
		AtomicInteger n = new AtomicInteger();
		Object source = v("fn->lookup").invoke(counting(n));
		Object cache = v("create-limited").invoke(10L);
		Object lookup = v("lookup-cache").invoke(source, cache);
		assertEquals("a!", v("get-from-cache").invoke(lookup, "a", null));
		assertEquals("a!", v("get-from-cache").invoke(lookup, "a", null));
		assertEquals(1, n.get());
		assertEquals(Clojure.read("(\"a\")"), v("cache-keys").invoke(lookup));
		// get-uncached bypasses the cache and calls the source again, so n becomes 2.
		assertEquals("a!", v("get-uncached").invoke(lookup, "a", null));
		assertEquals(2, n.get());

		// With nil? as the accept predicate, a non-nil value such as "b!" is never kept, so both
		// reads of "b" reach the source and n goes from 2 to 4.
		IFn never = Clojure.var("clojure.core", "nil?");
		Object picky = v("lookup-cache").invoke(source, v("create-limited").invoke(10L), never);
		v("get-from-cache").invoke(picky, "b", null);
		v("get-from-cache").invoke(picky, "b", null);
		assertEquals(4, n.get());
	}

	@Test
	void tiersAndTransformsFindValuesAndReportMisses()
	{
		// The first map wins for :a (1, not 9), :b is found only in the second, and :c is in
		// neither, so its error data carries :c under :key.
		Object tiers = v("double-lookup").invoke(Clojure.read("{:a 1}"), Clojure.read("{:a 9 :b 2}"));
		assertEquals(1L, v("get-from-cache").invoke(tiers, Keyword.intern("a"), null));
		assertEquals(2L, v("get-from-cache").invoke(tiers, Keyword.intern("b"), null));
		ExceptionInfo missing = assertThrows(ExceptionInfo.class, () -> v("getx-uncached").invoke(tiers, Keyword.intern("c")));
		assertEquals(Keyword.intern("c"), missing.getData().valAt(Keyword.intern("key")));

		// key-fn str turns the key 1 into "1", which the map holds as "x", and val-fn keyword
		// turns that into :x.
		Object t = v("lookup-transformer").invoke(Clojure.read("{\"1\" \"x\"}"), Keyword.intern("key-fn"),
							  Clojure.var("clojure.core", "str"), Keyword.intern("val-fn"),
							  Clojure.var("clojure.core", "keyword"));
		assertEquals(Keyword.intern("x"), v("get-from-cache").invoke(t, 1L, null));
		// inc on the string "x" throws ClassCastException, which reaches the caller as the cause
		// of an ExceptionInfo naming key 1.
		Object broken = v("lookup-transformer").invoke(Clojure.read("{1 \"x\"}"), Keyword.intern("val-fn"),
							       Clojure.var("clojure.core", "inc"));
		ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> v("get-from-cache").invoke(broken, 1L, null));
		assertEquals(1L, e.getData().valAt(Keyword.intern("key")));
		assertInstanceOf(ClassCastException.class, e.getCause());
	}
}
