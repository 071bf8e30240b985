/*
 * Loads namespace torvania.common when the class is initialized. __init0 fills the static fields
 * with vars, symbols and the protocol's description maps. load, run with *ns* and the loader
 * pushed, switches into the namespace, refers clojure.core without the two names it defines, and
 * records the library as loaded. It then builds the AsyncShutdown protocol in the var of the same
 * name.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static initializer for namespace torvania.common: switches into the namespace, then defines the
 * AsyncShutdown protocol (async-shutdown: begin shutting a resource down, return a future of it),
 * which torvania.hornet extends to its HornetQ types and the peer calls.
 */
public class common__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbol torvania.common
static public AFn const__1 = null;
// namespace symbol clojure.core
static public AFn const__2 = null;
// torvania.common/AsyncShutdown
static public Var const__3 = null;
// clojure.core/alter-meta!, assoc, assert-same-protocol, alter-var-root, merge, intern, *ns*, with-meta, -reset-methods
static public Var const__4 = null, const__5 = null, const__6 = null, const__7 = null, const__8 = null,
		const__9 = null, const__10 = null, const__11 = null, const__12 = null;
// the sigs list of AsyncShutdown, for assert-same-protocol
static public ISeq const__13 = null;
// {:on torvania.common.AsyncShutdown :on-interface AsyncShutdown}, the :sigs map, the :method-map
static public AFn const__14 = null, const__15 = null, const__16 = null;
// the async-shutdown symbol with its arglists, and its sig map (doc, arglists, name)
static public AFn const__17 = null, const__18 = null;

static {
     // Any throwable, checked or not, leaves the static block unchecked through sneakyThrow.
     try {
	common__init.__init0();
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.common__init").getClassLoader());
	try {
		common__init.load();
	}
	finally {
		// Runs even when load fails, so the bindings pushed just before are always popped.
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

/**
 * The protocol steps depend on their order. The var gets an empty root only if it had none, and
 * its doc is set. assert-same-protocol gets the var and the sigs. The description map, including
 * :method-builders with the interned async-shutdown var, is merged into the root, so :impls
 * already there are kept. -reset-methods then rebuilds the method functions from the current root.
 */
public static void load() throws Exception {
	//in-ns
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(
		new common$loading__4910__auto__()
	)).invoke();

	// torvania.common never equals clojure.core, so the registration always runs. It runs in a
	// transaction because common$fn__1149 changes *loaded-libs* with commute.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new common$fn__1149());
	}

	// (defprotocol AsyncShutdown (async-shutdown [_] "..."))
	((IFn)(new common$fn__1152())).invoke();
	((IFn)const__4.getRawRoot()).invoke(const__3, const__5.getRawRoot(), RT.keyword(null, "doc"),
			"Shutting down that does not make the caller wait.");
	((IFn)const__6).invoke(const__3, const__13);
	((IFn)const__7.getRawRoot()).invoke(const__3, const__8.getRawRoot(),
			((IFn)const__5.getRawRoot()).invoke(const__14,
					RT.keyword(null, "sigs"), const__15,
					RT.keyword(null, "var"), const__3,
					RT.keyword(null, "method-map"), const__16,
					RT.keyword(null, "method-builders"),
					RT.mapUniqueKeys(((IFn)const__9.getRawRoot()).invoke(const__10.get(),
							((IFn)const__11.getRawRoot()).invoke(const__17,
									((IFn)const__8.getRawRoot()).invoke(const__18,
											RT.mapUniqueKeys(RT.keyword(null, "protocol"), const__3)))),
							new common$fn__1155())));
	((IFn)const__12.getRawRoot()).invoke(const__3.getRawRoot());
}

/**
 * Every field that load reads is set here. RT.var finds or creates the var, so this works before
 * the namespace has defined any of them.
 */
static public void __init0() {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)(
		Symbol.intern(null,"torvania.common")
	);
	const__2 = (AFn)(Object)(
		Symbol.intern(null,"clojure.core")
	);
	const__3 = (Var)RT.var("torvania.common","AsyncShutdown");
	const__4 = (Var)RT.var("clojure.core","alter-meta!");
	const__5 = (Var)RT.var("clojure.core","assoc");
	const__6 = (Var)RT.var("clojure.core","assert-same-protocol");
	const__7 = (Var)RT.var("clojure.core","alter-var-root");
	const__8 = (Var)RT.var("clojure.core","merge");
	const__9 = (Var)RT.var("clojure.core","intern");
	const__10 = (Var)RT.var("clojure.core","*ns*");
	const__11 = (Var)RT.var("clojure.core","with-meta");
	const__12 = (Var)RT.var("clojure.core","-reset-methods");
	// A single arglist, [_], is shared by the method symbol's metadata and the sig map, so both
	// report the same one-argument arity.
	Object arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}));
	const__17 = (AFn)((IObj)Symbol.intern(null, "async-shutdown"))
			.withMeta((IPersistentMap)RT.map(new Object[] {RT.keyword(null, "arglists"), arglists}));
	const__13 = (ISeq)PersistentList.create(Arrays.asList(new Object[] {const__17}));
	// Class.forName throws a checked ClassNotFoundException if the interface cannot be loaded. It
	// is rethrown unchecked because __init0 declares no exceptions.
	try {
		const__14 = (AFn)RT.map(new Object[] {
			RT.keyword(null, "on"), Symbol.intern(null, "torvania.common.AsyncShutdown"),
			RT.keyword(null, "on-interface"), Class.forName("torvania.common.AsyncShutdown")
		});
	}
	catch(ClassNotFoundException e) { throw Util.sneakyThrow(e); }
	// This sig map is merged with {:protocol AsyncShutdown} to become the metadata of the interned
	// async-shutdown var; it is also the value under :async-shutdown in :sigs.
	const__18 = (AFn)RT.map(new Object[] {
		RT.keyword(null, "doc"), "Begins shutting down; returns a future that is done when the shutdown is.",
		RT.keyword(null, "arglists"), arglists,
		RT.keyword(null, "name"), const__17
	});
	const__15 = (AFn)RT.map(new Object[] {Keyword.intern(null, "async-shutdown"), const__18});
	// :method-map pairs each protocol method keyword with the interface method's keyword; both are
	// :async-shutdown here.
	const__16 = (AFn)RT.map(new Object[] {Keyword.intern(null, "async-shutdown"), Keyword.intern(null, "async-shutdown")});
}

}
