/*
 * Loads the Clojure namespace torvania.task. The static block first fills the constant fields with
 * __init0, then pushes namespace and class-loader bindings, runs load, and pops those bindings
 * even if load throws. load switches into the namespace and runs its loading function. It then
 * runs a thunk in a transaction, attaches metadata to until-interrupt and delayed-send, and binds
 * their roots. load reads fields that __init0 sets, so it must run after __init0.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Static initializer for namespace torvania.task: switches into the namespace, then defines
 * until-interrupt and delayed-send.
 */
public class task__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbol torvania.task
static public AFn const__1 = null;
// namespace symbol clojure.core
static public AFn const__2 = null;
// torvania.task/until-interrupt
static public Var const__3 = null;
/**
 * Keywords :column and :arglists, plus the column value held in const__5.
 */
static public Keyword const__4 = null;
static public Object const__5 = null;
static public Keyword const__6 = null;
// arglists of until-interrupt
static public Object const__7 = null;
// metadata of until-interrupt
static public AFn const__8 = null;
// torvania.task/delayed-send
static public Var const__9 = null;
// arglists of delayed-send
static public Object const__10 = null;
// metadata of delayed-send
static public AFn const__11 = null;

static {
     // Any Throwable, checked or not, goes through Util.sneakyThrow, so the initializer needs no
     // throws clause.
     try {
	task__init.__init0();
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.task__init").getClassLoader());
	try {
		task__init.load();
	}
	finally {
		// This pop matches the push made by pushNSandLoader, so bindings do not leak to the thread
		// when load fails.
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

public static void load() throws Exception {
	//in-ns
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(
		new task$loading__4910__auto__()
	)).invoke();

	// Symbol equality compares namespace and name, so torvania.task never equals clojure.core and
	// the thunk always runs.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		final Callable thunk = new task$fn__2839();
		LockingTransaction.runInTransaction(thunk);
	}

	// Metadata goes on before the root binding, so the var carries arglists ([& body]) and column
	// 1.
	const__3.setMeta((IPersistentMap)const__8);
	const__3.bindRoot(
		new task$until_interrupt()
	);
	// Marked as a macro, so the compiler passes the unevaluated body forms to the function.
	const__3.setMacro();

	const__9.setMeta((IPersistentMap)const__11);
	const__9.bindRoot(
		new task$delayed_send()
	);


}

static public void __init0() {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)(
		Symbol.intern(null,"torvania.task")
	);
	const__2 = (AFn)(Object)(
		Symbol.intern(null,"clojure.core")
	);

	const__3 = (Var)RT.var("torvania.task","until-interrupt");
	const__4 = (Keyword)(
		RT.keyword(null,"column")
	);
	// Autoboxed to Integer.
	const__5 = 1;
	const__6 = (Keyword)(
		RT.keyword(null,"arglists")
	);
	const__7 = PersistentList.create(Arrays.asList(new Object[] {
		RT.vector(new Object[] {
			Symbol.intern(null,"&"),
			Symbol.intern(null,"body")
		})
	}));
	// This map is rebuilt from fresh interned values rather than reusing const__4 through
	// const__7.
	const__8 = (AFn)(
		RT.map(new Object[] {
			RT.keyword(null,"arglists"),
			PersistentList.create(Arrays.asList(new Object[] {
				RT.vector(new Object[] {
					Symbol.intern(null,"&"),
					Symbol.intern(null,"body")
				})
			})),
			RT.keyword(null,"column"),
			1
		})
	);
	// Its arglists are [tick agt fn & args], the same as const__10.
	const__9 = (Var)RT.var("torvania.task","delayed-send");
	const__10 = PersistentList.create(Arrays.asList(new Object[] {
		RT.vector(new Object[] {
			Symbol.intern(null,"tick"),
			Symbol.intern(null,"agt"),
			Symbol.intern(null,"fn"),
			Symbol.intern(null,"&"),
			Symbol.intern(null,"args")
		})
	}));
	const__11 = (AFn)(
		RT.map(new Object[] {
			RT.keyword(null,"arglists"),
			PersistentList.create(Arrays.asList(new Object[] {
				RT.vector(new Object[] {
					Symbol.intern(null,"tick"),
					Symbol.intern(null,"agt"),
					Symbol.intern(null,"fn"),
					Symbol.intern(null,"&"),
					Symbol.intern(null,"args")
				})
			})),
			RT.keyword(null,"column"),
			1
		})
	);
}

}
