/*
 * Sets up the torvania.require namespace when the class is initialized: __init0 fills the
 * constants, then load switches into the namespace, refers clojure.core without maybe-require,
 * records the lib as loaded inside a transaction, and binds the maybe-require var. The thread
 * bindings pushed before load are popped in the finally even when load fails.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static initializer for namespace torvania.require: switches into the namespace, then defines
 * maybe-require, which loads an optional namespace (peer-ext, backup-ext) only when present.
 */
public class require__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbol torvania.require
static public AFn const__1 = null;
// namespace symbol clojure.core
static public AFn const__2 = null;
// torvania.require/maybe-require
static public Var const__3 = null;
// metadata of maybe-require
static public AFn const__4 = null;

static {
     try {
	require__init.__init0();
	// The namespace and loader bindings are pushed only for the duration of load; the matching
	// popThreadBindings below restores them.
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.require__init").getClassLoader());
	try {
		require__init.load();
	}
	finally {
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

public static void load() throws Exception {
	//in-ns
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(
		new require$loading__4910__auto__()
	)).invoke();

	// The lib is recorded unless the namespace is clojure.core itself, which is never the case
	// here.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new require$fn__1203());
	}

	// Metadata is set before the root is bound, so the var already carries its arglists [ns-sym]
	// when the function becomes callable.
	const__3.setMeta((IPersistentMap)const__4);
	const__3.bindRoot(
		new require$maybe_require()
	);
}

static public void __init0() {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)(
		Symbol.intern(null,"torvania.require")
	);
	const__2 = (AFn)(Object)(
		Symbol.intern(null,"clojure.core")
	);
	const__3 = (Var)RT.var("torvania.require","maybe-require");
	// Holds one arglist, [ns-sym], and the :column entry for the var.
	const__4 = (AFn)(
		RT.map(new Object[] {
			RT.keyword(null,"arglists"),
			PersistentList.create(Arrays.asList(new Object[] {
				RT.vector(new Object[] {
					Symbol.intern(null,"ns-sym")
				})
			})),
			RT.keyword(null,"column"),
			1
		})
	);
}

}
