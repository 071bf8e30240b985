/*
 * Loads torvania.require and checks that maybe-require returns nil in every case: when it loads a
 * namespace from source, when it loads one from a compiled class on the classpath, and when the
 * namespace does not exist. eval reads a string of Clojure and evaluates it, and is used
 * afterwards to inspect what got loaded.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RequireTest {
	@BeforeAll
	static void load() {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.require"));
	}

	static Object eval(String s) {
		return Clojure.var("clojure.core", "eval").invoke(Clojure.var("clojure.core", "read-string").invoke(s));
	}

	@Test
	void maybeRequireLoadsPresentNamespaces() {
		IFn maybe = Clojure.var("torvania.require", "maybe-require");
		// source on the classpath (test resource torvania/require_probe.clj)
		assertNull(maybe.invoke(Clojure.read("torvania.require-probe")));
		// Resolving and dereferencing the probe's loaded var shows that its source actually ran.
		assertEquals(Boolean.TRUE, eval("@(resolve 'torvania.require-probe/loaded)"));
		// compiled namespace (torvania/task__init.class)
		assertNull(maybe.invoke(Clojure.read("torvania.task")));
		assertEquals(Boolean.TRUE, eval("(contains? (loaded-libs) 'torvania.task)"));
	}

	@Test
	void maybeRequireIsQuietOnAbsentNamespace() {
		assertNull(Clojure.var("torvania.require", "maybe-require").invoke(Clojure.read("torvania.absent-ext")));
		// The absent name leaves no namespace behind, and the require namespace itself stays
		// loaded.
		assertNull(eval("(find-ns 'torvania.absent-ext)"));
		assertEquals(Boolean.TRUE, eval("(contains? (loaded-libs) 'torvania.require)"));
	}
}
