/*
 * Sets up the torvania.queue namespace when the class is initialized: the static block fills the
 * const fields in __init0, pushes namespace and loader bindings, runs load, and pops the bindings
 * in a finally. load enters the namespace, refers clojure.core minus take, records the lib as
 * loaded, then assembles the BlockingConsumer protocol map out of the constants. __init0 must run
 * before load, because load reads the const fields.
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
 * Static initializer for namespace torvania.queue: switches into the namespace, then defines the
 * BlockingConsumer protocol (take: wait for the next item of a queue), which torvania.hornet
 * extends to HornetQ consumers.
 */
public class queue__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbol torvania.queue
static public AFn const__1 = null;
// namespace symbol clojure.core
static public AFn const__2 = null;
// torvania.queue/BlockingConsumer
static public Var const__3 = null;
// clojure.core/alter-meta!, assoc, assert-same-protocol, alter-var-root, merge, intern, *ns*, with-meta, -reset-methods
static public Var const__4 = null, const__5 = null, const__6 = null, const__7 = null, const__8 = null,
		const__9 = null, const__10 = null, const__11 = null, const__12 = null;
// the sigs list of BlockingConsumer, for assert-same-protocol
static public ISeq const__13 = null;
// {:on torvania.queue.BlockingConsumer :on-interface BlockingConsumer}, the :sigs map, the :method-map
static public AFn const__14 = null, const__15 = null, const__16 = null;
// the take symbol with its arglists, and its sig map (doc, arglists, name)
static public AFn const__17 = null, const__18 = null;

static {
     // Checked exceptions, such as ClassNotFoundException from Class.forName, are rethrown through
     // sneakyThrow, since a static initializer cannot declare them.
     try {
	queue__init.__init0();
	// pushNSandLoader binds *ns* and the class loader for this thread; the finally pops them even
	// when load throws, so the caller's bindings come back.
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.queue__init").getClassLoader());
	try {
		queue__init.load();
	}
	finally {
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

/**
 * Order matters here: in-ns must come first so the refer lands in torvania.queue, and the protocol
 * var needs its empty root from queue$fn__1179 before alter-meta!, assert-same-protocol and
 * alter-var-root act on it. The merged map holds the :on and :on-interface pair, :sigs, :var,
 * :method-map and :method-builders, whose one key is the interned take var carrying its sig
 * metadata plus :protocol; -reset-methods then rebuilds the dispatch fns from that map.
 */
public static void load() throws Exception {
	//in-ns
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(
		new queue$loading__4910__auto__()
	)).invoke();

	// The lib is recorded unless the namespace is clojure.core itself; torvania.queue differs, so
	// the transaction always runs here.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new queue$fn__1176());
	}

	// (defprotocol BlockingConsumer (take [_] "..."))
	((IFn)(new queue$fn__1179())).invoke();
	((IFn)const__4.getRawRoot()).invoke(const__3, const__5.getRawRoot(), RT.keyword(null, "doc"),
			"A source of items that a consumer waits for.");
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
							new queue$fn__1182())));
	((IFn)const__12.getRawRoot()).invoke(const__3.getRawRoot());
}

/**
 * Fills every const field; later values reuse earlier ones: arglists feeds const__17 and
 * const__18, const__17 feeds const__13 and const__18, and const__18 feeds const__15.
 */
static public void __init0() {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)(
		Symbol.intern(null,"torvania.queue")
	);
	const__2 = (AFn)(Object)(
		Symbol.intern(null,"clojure.core")
	);
	const__3 = (Var)RT.var("torvania.queue","BlockingConsumer");
	const__4 = (Var)RT.var("clojure.core","alter-meta!");
	const__5 = (Var)RT.var("clojure.core","assoc");
	const__6 = (Var)RT.var("clojure.core","assert-same-protocol");
	const__7 = (Var)RT.var("clojure.core","alter-var-root");
	const__8 = (Var)RT.var("clojure.core","merge");
	const__9 = (Var)RT.var("clojure.core","intern");
	const__10 = (Var)RT.var("clojure.core","*ns*");
	const__11 = (Var)RT.var("clojure.core","with-meta");
	const__12 = (Var)RT.var("clojure.core","-reset-methods");
	// A list holding the one vector [_]: take has a single arity with a single argument.
	Object arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}));
	const__17 = (AFn)((IObj)Symbol.intern(null, "take"))
			.withMeta((IPersistentMap)RT.map(new Object[] {RT.keyword(null, "arglists"), arglists}));
	const__13 = (ISeq)PersistentList.create(Arrays.asList(new Object[] {const__17}));
	try {
		// Class.forName needs the BlockingConsumer interface on the classpath; if it is absent,
		// the ClassNotFoundException is sneaky-thrown.
		const__14 = (AFn)RT.map(new Object[] {
			RT.keyword(null, "on"), Symbol.intern(null, "torvania.queue.BlockingConsumer"),
			RT.keyword(null, "on-interface"), Class.forName("torvania.queue.BlockingConsumer")
		});
	}
	catch(ClassNotFoundException e) { throw Util.sneakyThrow(e); }
	const__18 = (AFn)RT.map(new Object[] {
		RT.keyword(null, "doc"), "Waits for the next item and returns it; nil once the source is closed.",
		RT.keyword(null, "arglists"), arglists,
		RT.keyword(null, "name"), const__17
	});
	// The :sigs map keys the method keyword :take to its sig map.
	const__15 = (AFn)RT.map(new Object[] {Keyword.intern(null, "take"), const__18});
	// :method-map maps the protocol method keyword to the interface method name, which is take for
	// both.
	const__16 = (AFn)RT.map(new Object[] {Keyword.intern(null, "take"), Keyword.intern(null, "take")});
}

}
