/*
 * Loads namespace torvania.fressian. The static block fills the constants, sets the current
 * namespace and loader, and runs load. load switches into the namespace, runs the ns form, records
 * the lib, then binds each var with its metadata. The two handler vars hold maps computed once;
 * the other four hold function objects.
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
 * Static initializer for namespace torvania.fressian: the fressian handlers for the Clojure values
 * the project stores (user-write-handlers, user-read-handlers), and the encoders and decoders built
 * on handler maps (obj->val, val->obj, create-writer, create-reader).
 */
public class fressian__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbols torvania.fressian, clojure.core
static public AFn const__1 = null;
static public AFn const__2 = null;
// torvania.fressian/user-write-handlers and its metadata
static public Var const__3 = null;
static public AFn const__4 = null;
// torvania.fressian/user-read-handlers and its metadata
static public Var const__5 = null;
static public AFn const__6 = null;
// torvania.fressian/create-writer, create-reader, obj->val, val->obj and their metadata
static public Var const__7 = null;
static public AFn const__8 = null;
static public Var const__9 = null;
static public AFn const__10 = null;
static public Var const__11 = null;
static public AFn const__12 = null;
static public Var const__13 = null;
static public AFn const__14 = null;

static {
     // __init0 must come first, because load reads every constant.
     try {
	fressian__init.__init0();
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.fressian__init").getClassLoader());
	try {
		fressian__init.load();
	}
	finally {
		// Runs in finally, so the bindings pushed above are undone even when load throws. Any
		// failure is rethrown unchecked through sneakyThrow.
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

public static void load() throws Exception {
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(new fressian$loading__4910__auto__())).invoke();
	// Only a namespace named clojure.core skips lib registration; torvania.fressian always
	// registers.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new fressian$fn__1402());
	}
	const__3.setMeta((IPersistentMap)const__4);
	// The fn is invoked here, so the var holds the resulting handler map, not a function.
	const__3.bindRoot(new fressian$fn__1405().invoke());
	const__5.setMeta((IPersistentMap)const__6);
	const__5.bindRoot(new fressian$fn__1431().invoke());
	const__7.setMeta((IPersistentMap)const__8);
	// From here on the roots are function objects, called later with their own arguments.
	const__7.bindRoot(new fressian$create_writer());
	const__9.setMeta((IPersistentMap)const__10);
	const__9.bindRoot(new fressian$create_reader());
	const__11.setMeta((IPersistentMap)const__12);
	const__11.bindRoot(new fressian$obj__GT_val());
	const__13.setMeta((IPersistentMap)const__14);
	const__13.bindRoot(new fressian$val__GT_obj());
}

/**
 * Builds var metadata from parameter names. For example, meta("out", "handlers") gives {:arglists
 * ([out handlers]) :column 1}.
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
	const__1 = (AFn)(Object)(Symbol.intern(null,"torvania.fressian"));
	const__2 = (AFn)(Object)(Symbol.intern(null,"clojure.core"));
	const__3 = (Var)RT.var("torvania.fressian","user-write-handlers");
	// The handler-map vars carry only :column; they have no arglists because they hold values, not
	// functions.
	const__4 = (AFn)(RT.map(new Object[] {RT.keyword(null,"column"), 1}));
	const__5 = (Var)RT.var("torvania.fressian","user-read-handlers");
	const__6 = (AFn)(RT.map(new Object[] {RT.keyword(null,"column"), 1}));
	const__7 = (Var)RT.var("torvania.fressian","create-writer");
	const__8 = meta("out", "handlers");
	const__9 = (Var)RT.var("torvania.fressian","create-reader");
	const__10 = meta("in", "handlers");
	const__11 = (Var)RT.var("torvania.fressian","obj->val");
	const__12 = meta("write-handlers");
	const__13 = (Var)RT.var("torvania.fressian","val->obj");
	const__14 = meta("read-handlers");
}

}
