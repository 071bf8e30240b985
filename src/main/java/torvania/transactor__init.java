/*
 * Loads the torvania.transactor namespace when the class initializes. __init0 first fills the
 * static fields with the vars, symbols and metadata maps. load then runs inside thread bindings
 * for the namespace and this class's loader, and the finally pops those bindings whether load
 * returns or throws. load switches to the namespace, runs its loading function and binds the roots
 * of start and -main, each after receiving its metadata. __init0 must run before load because load
 * reads every field it sets, and any failure is rethrown unchecked.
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
 * Static initializer for namespace torvania.transactor: the transactor of a shared storage, in a
 * process of its own: start (the transactor over a storage URI, served over HornetQ) and -main.
 */
public class transactor__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbols torvania.transactor, clojure.core
static public AFn const__1 = null;
static public AFn const__2 = null;
// torvania.transactor/start, -main and their metadata
static public Var const__3 = null;
static public AFn const__4 = null;
static public Var const__5 = null;
static public AFn const__6 = null;

static {
     try {
	transactor__init.__init0();
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.transactor__init").getClassLoader());
	try {
		transactor__init.load();
	}
	finally {
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

public static void load() throws Exception {
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(new transactor$loading__4910__auto__())).invoke();
	// Compares the namespace symbol with clojure.core; the two interned symbols differ, so the
	// transaction step runs.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new transactor$fn__9015());
	}
	const__3.setMeta((IPersistentMap)const__4);
	const__3.bindRoot(new transactor$start());
	const__5.setMeta((IPersistentMap)const__6);
	const__5.bindRoot(new transactor$_main());
}

/**
 * Builds one var's metadata: :arglists holds a single vector of the given names as symbols, and
 * :column is 1, so meta("uri", "host", "port") gives {:arglists ([uri host port]) :column 1}.
 */
static AFn meta(String... params) {
	Object[] syms = new Object[params.length];
	for(int i = 0; i < params.length; i++)
		syms[i] = Symbol.intern(null, params[i]);
	return (AFn)(RT.map(new Object[] {
		RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(syms)})),
		RT.keyword(null,"column"), 1
	}));
}

static public void __init0() {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)(Symbol.intern(null,"torvania.transactor"));
	const__2 = (AFn)(Object)(Symbol.intern(null,"clojure.core"));
	const__3 = (Var)RT.var("torvania.transactor","start");
	const__4 = meta("uri", "host", "port");
	const__5 = (Var)RT.var("torvania.transactor","-main");
	const__6 = meta("uri", "host", "port");
}

}
