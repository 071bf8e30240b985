/*
 * Loads the torvania.db namespace when this class is initialized. The static block fills every
 * constant through __init0, pushes namespace and class-loader bindings, runs load, and pops those
 * bindings even if load fails. load switches into torvania.db, runs the loading function, then
 * gives each of the four vars its metadata and root value.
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
import java.util.concurrent.atomic.AtomicLong;

/**
 * Static initializer for namespace torvania.db: switches into the namespace, then defines
 * tempid-counter, empty-db, tempid and function. The database value itself is the type
 * torvania.db.Db.
 */
public class db__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbol torvania.db
static public AFn const__1 = null;
// namespace symbol clojure.core
static public AFn const__2 = null;
// torvania.db/tempid-counter
static public Var const__3 = null;
static public Keyword const__4 = null;
static public Object const__5 = null;
// metadata of tempid-counter
static public AFn const__6 = null;
// torvania.db/empty-db
static public Var const__7 = null;
// metadata of empty-db
static public AFn const__8 = null;
// torvania.db/tempid
static public Var const__9 = null;
// metadata of tempid
static public AFn const__10 = null;
// torvania.db/function
static public Var const__11 = null;
// metadata of function
static public AFn const__12 = null;

static {
     // Any Throwable from setup or loading is rethrown unchecked through sneakyThrow, so class
     // initialization fails with the original exception.
     try {
	// Must come first: load reads every const__ field, and all of them stay null until __init0 has
	// run.
	db__init.__init0();
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.db__init").getClassLoader());
	try {
		db__init.load();
	}
	finally {
		// Runs in finally so the bindings pushed by pushNSandLoader are undone even when load
		// throws.
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

public static void load() throws Exception {
	//in-ns
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(
		new db$loading__4910__auto__()
	)).invoke();

	// const__1 is torvania.db and const__2 is clojure.core, so the symbols never match and the
	// transaction runs on every load.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new db$fn__4912());
	}

	// (def ^:private tempid-counter (AtomicLong. -1000000)): the source of fresh tempid indexes
	const__3.setMeta((IPersistentMap)const__6);
	const__3.bindRoot(new AtomicLong(-1000000L));

	const__7.setMeta((IPersistentMap)const__8);
	const__7.bindRoot(
		new db$empty_db()
	);

	const__9.setMeta((IPersistentMap)const__10);
	const__9.bindRoot(
		new db$tempid()
	);

	const__11.setMeta((IPersistentMap)const__12);
	const__11.bindRoot(
		new db$function()
	);
}

/**
 * Builds an :arglists value by turning each String array into a vector of unqualified symbols,
 * kept in order inside a list; arglists({"part"}, {"part","n"}) gives ([part] [part n]).
 */
static Object arglists(String[]... vecs) {
	Object[] lists = new Object[vecs.length];
	for (int i = 0; i < vecs.length; i++) {
		Object[] syms = new Object[vecs[i].length];
		for (int j = 0; j < syms.length; j++) syms[j] = Symbol.intern(null, vecs[i][j]);
		lists[i] = RT.vector(syms);
	}
	return PersistentList.create(Arrays.asList(lists));
}

static public void __init0() {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)(
		Symbol.intern(null,"torvania.db")
	);
	const__2 = (AFn)(Object)(
		Symbol.intern(null,"clojure.core")
	);

	// RT.var interns the var in torvania.db, so load can set its metadata and root on the same Var
	// object.
	const__3 = (Var)RT.var("torvania.db","tempid-counter");
	const__4 = (Keyword)(
		RT.keyword(null,"column")
	);
	const__5 = 1;
	const__6 = (AFn)(
		RT.map(new Object[] {
			RT.keyword(null,"private"), Boolean.TRUE,
			RT.keyword(null,"column"), 1
		})
	);
	const__7 = (Var)RT.var("torvania.db","empty-db");
	const__8 = (AFn)(
		RT.map(new Object[] {
			RT.keyword(null,"arglists"), arglists(new String[] {"id"}),
			RT.keyword(null,"column"), 1
		})
	);
	const__9 = (Var)RT.var("torvania.db","tempid");
	// Declares two arities for tempid: one taking part, one taking part and n.
	const__10 = (AFn)(
		RT.map(new Object[] {
			RT.keyword(null,"arglists"), arglists(new String[] {"part"}, new String[] {"part", "n"}),
			RT.keyword(null,"column"), 1
		})
	);
	const__11 = (Var)RT.var("torvania.db","function");
	const__12 = (AFn)(
		RT.map(new Object[] {
			RT.keyword(null,"arglists"), arglists(new String[] {"m"}),
			RT.keyword(null,"column"), 1
		})
	);
}

}
