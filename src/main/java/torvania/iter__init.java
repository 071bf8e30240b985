/*
 * Loads the torvania.iter namespace when this class is initialized. The static block first fills
 * the const__ fields through __init0. Inside a pushed binding frame for the namespace and class
 * loader, it then calls load. load switches to the namespace and runs several setup fns. For each
 * of eight Vars it stores a metadata map (arglists, column, and for some a tag or private flag)
 * and binds the Var's root to a new fn object. The fields are written once by __init0 and read by
 * load, so __init0 must run first, and any failure is rethrown unwrapped through sneakyThrow.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Has no instance members; all its work happens in static initialization, which the JVM runs once
 * per defining class loader.
 */
public class iter__init {
	/**
	 * Shared state between __init0, which assigns every field, and load, which reads the Vars and
	 * metadata maps; they stay null until __init0 has run.
	 */
	public static Var const__0;
	public static AFn const__1;
	public static AFn const__2;
	public static Var const__3;
	public static Var const__4;
	public static Keyword const__5;
	public static Object const__6;
	public static Keyword const__7;
	public static Object const__8;
	public static AFn const__9;
	public static Var const__10;
	public static Object const__11;
	public static AFn const__12;
	public static Var const__13;
	public static Object const__14;
	public static AFn const__15;
	public static Var const__16;
	public static Object const__17;
	public static AFn const__18;
	public static Var const__19;
	public static Object const__20;
	public static AFn const__21;
	public static Var const__22;
	public static Object const__23;
	public static Keyword const__24;
	public static Object const__25;
	public static AFn const__26;
	public static Var const__27;
	public static Object const__28;
	public static Keyword const__29;
	public static AFn const__30;
	public static Var const__31;
	public static Object const__32;
	public static AFn const__33;

	/**
	 * Order matters here. The namespace is switched to torvania.iter first, then the loading step
	 * runs, then Vars are defined. Each Var gets its metadata before its root is bound, so
	 * anything that sees the bound root also sees its arglists and tags.
	 */
	public static void load() throws Exception {
		((IFn) const__0.getRawRoot()).invoke(const__1);
		// Runs after in-ns so that anything it evaluates sees torvania.iter as the current
		// namespace.
		new iter$loading__4910__auto__().invoke();
		// only register the namespace when it isn't clojure.core itself
		if(const__1.equals(const__2))
			; else
			LockingTransaction.runInTransaction(new iter$fn__2872());
		// Sets the current thread binding of *warn-on-reflection*, not its root. The binding ends
		// when require (RT.load) pops it, so later loads on the thread are unaffected.
		const__3.set(Boolean.TRUE);
		// These setup fns and the later ones run strictly in sequence between definitions:
		// fn__2886 runs after iterator, iter-seq and reduce have roots but before concat has one,
		// and fn__2908 runs after least-index but before merge-iters.
		new iter$fn__2874().invoke();
		new iter$fn__2876().invoke();
		const__4.setMeta((IPersistentMap) (const__9));
		// bindRoot sets the value seen by every thread that has no thread binding of this Var;
		// until this line the Var, interned in __init0, is unbound and calling it fails.
		const__4.bindRoot(new iter$iterator());
		const__10.setMeta((IPersistentMap) (const__12));
		const__10.bindRoot(new iter$iter_seq());
		const__13.setMeta((IPersistentMap) (const__15));
		const__13.bindRoot(new iter$reduce());
		new iter$fn__2886().invoke();
		const__16.setMeta((IPersistentMap) (const__18));
		const__16.bindRoot(new iter$concat());
		const__19.setMeta((IPersistentMap) (const__21));
		const__19.bindRoot(new iter$filter());
		// take-while's metadata carries a tag that is the class object for torvania.iter.Iter
		// itself, not a symbol.
		const__22.setMeta((IPersistentMap) (const__26));
		const__22.bindRoot(new iter$take_while());
		const__27.setMeta((IPersistentMap) (const__30));
		const__27.bindRoot(new iter$least_index());
		new iter$fn__2908().invoke();
		const__31.setMeta((IPersistentMap) (const__33));
		const__31.bindRoot(new iter$merge_iters());
	}

	static {
		// Catches Throwable from both __init0 and load, so a failed lookup, class load or fn
		// invocation all leave through the same rethrow.
		try {
			// Must precede load: load dereferences const__0 first, and with fields still null it
			// would fail with a NullPointerException.
			__init0();
			{
				// Pushes a thread-binding frame that includes *ns* and the loader taken from this
				// class, so load resolves names and classes through the loader that defined
				// torvania.iter__init.
				clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.iter__init").getClassLoader());
				try {
load();
				} finally {
					// In finally so the frame is popped even when load throws, restoring the
					// caller's *ns* and loader bindings on this thread.
					Var.popThreadBindings();
				}
			}
		} catch(Throwable t) {
			// The JVM reports an exception escaping a static initializer as
			// ExceptionInInitializerError, and later uses of the class then fail with
			// NoClassDefFoundError.
			throw sneakyThrow(t);
		}
	}

	public static void __init0() {
		try {
		// RT.var looks up or interns the Var by namespace and name; for torvania.iter it also
		// creates the namespace if absent, so these Vars exist before load runs in-ns.
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		// Interned with a null namespace part, giving the plain symbol torvania.iter that in-ns
		// receives.
		const__1 = (AFn) (Symbol.intern((String) null, "torvania.iter"));
		const__2 = (AFn) (Symbol.intern((String) null, "clojure.core"));
		const__3 = (Var) RT.var("clojure.core", "*warn-on-reflection*");
		const__4 = (Var) RT.var("torvania.iter", "iterator");
		const__5 = (Keyword) (RT.keyword((String) null, "column"));
		// Assigning the int literal to an Object field boxes it as an Integer, the same boxed form
		// used for the column value inside the metadata maps.
		const__6 = 1;
		const__7 = (Keyword) (RT.keyword((String) null, "arglists"));
		const__8 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						RT.vector(new Object[]
								{Symbol.intern((String) null, "iter")})})));
		// Builds its own arglists list, equal in value to const__8 but a separate object; the map
		// holds two entries, arglists and column 1.
		const__9 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
										(Arrays.asList(new Object[]{RT.vector
																	(new Object[]{Symbol.intern((String) null, "iter")})})),
																					   RT.keyword(null, "column"), 1}));
		const__10 = (Var) RT.var("torvania.iter", "iter-seq");
		// The Iter tag here is a symbol on the parameter, not a class, so it is resolved later by
		// name against the namespace's imports rather than at this point.
		const__11 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						RT.vector(new Object[]
								{((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})));
		const__12 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
																			 (Arrays.asList(new Object[]
																							{RT.vector
																								(new Object[]
																										 {((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})),
																			   RT.keyword(null, "column"), 1}));
		// Interned in torvania.iter, so this reduce Var is distinct from clojure.core/reduce even
		// though the names match.
		const__13 = (Var) RT.var("torvania.iter", "reduce");
		const__14 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						RT.vector(new Object[]
								{Symbol.intern((String) null, "f"), Symbol.intern((String) null, "init"), ((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})));
		// Arglists metadata only describes the fn for documentation and tooling; which arities are
		// accepted is decided by the fn object bound in load.
		const__15 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
																			 (Arrays.asList(new Object[]
																							{RT.vector
																								(new Object[]
																										 {Symbol.intern((String) null, "f"), Symbol.intern((String) null, "init"), ((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})),
																			   RT.keyword(null, "column"), 1}));
		// The single arglist [iters] carries no tag, unlike most other Vars here.
		const__16 = (Var) RT.var("torvania.iter", "concat");
		const__17 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						RT.vector(new Object[]
								{Symbol.intern((String) null, "iters")})})));
		const__18 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
										(Arrays.asList(new Object[]{RT.vector
																	(new Object[]{Symbol.intern((String) null, "iters")})})),
																					   RT.keyword(null, "column"), 1}));
		// filter's metadata matches take-while's arglist shape, p then a tagged iter, but carries
		// no tag on the Var itself.
		const__19 = (Var) RT.var("torvania.iter", "filter");
		const__20 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						RT.vector(new Object[]
								{Symbol.intern((String) null, "p"), ((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})));
		const__21 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
																			 (Arrays.asList(new Object[]
																							{RT.vector
																								(new Object[]
																										 {Symbol.intern((String) null, "p"), ((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})),
																			   RT.keyword(null, "column"), 1}));
		const__22 = (Var) RT.var("torvania.iter", "take-while");
		const__23 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						RT.vector(new Object[]
								{Symbol.intern((String) null, "p"), ((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})));
		const__24 = (Keyword) (RT.keyword((String) null, "tag"));
		// Class.forName throws if torvania.iter.Iter cannot be loaded. That aborts all of
		// initialization through the catch below, before any Var is bound.
		const__25 = (Class.forName("torvania.iter.Iter"));
		const__26 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
																			 (Arrays.asList(new Object[]
																							{RT.vector
																								(new Object[]
																										 {Symbol.intern((String) null, "p"), ((IObj) (Symbol.intern((String) null, "iter"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))})})),
																			   RT.keyword(null, "column"), 1, RT.keyword(null, "tag"), const__25}));
		// Interned like the others even though its metadata marks it private; privacy is only a
		// metadata flag read when other namespaces refer to or resolve the Var.
		const__27 = (Var) RT.var("torvania.iter", "least-index");
		// The tag long sits on the arglist vector rather than on a parameter, which in Clojure
		// marks a long return type; cmp is tagged Comparator and iters objects, an Object array.
		const__28 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						((IObj) RT.vector(new Object[]
								{
								(((IObj) (Symbol.intern((String) null, "cmp"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Comparator")})))),
								(((IObj) (Symbol.intern((String) null, "iters"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "objects")}))))
								})).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "long")})))})));
		const__29 = (Keyword) (RT.keyword((String) null, "private"));
		// Holds three entries: arglists, column 1, and private true.
		const__30 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
										(Arrays.asList(new Object[]{
													  ((IObj) RT.vector(new Object[]{
																  (((IObj) (Symbol.intern((String) null, "cmp"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Comparator")})))),
																  (((IObj) (Symbol.intern((String) null, "iters"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "objects")}))))
																  })).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "long")})))})),
																RT.keyword(null, "column"), 1,
																				RT.keyword(null, "private"), Boolean.TRUE}));
		// merge-iters takes a comparator and two to five iterators.
		const__31 = (Var) RT.var("torvania.iter", "merge-iters");
		// Four arglists for 3, 4, 5 and 6 arguments; only the first arity tags its parameters, so
		// a 4-argument call such as cmp, a, b, c is described by the untagged vector cmp iter1
		// iter2 iter3.
		const__32 = (PersistentList.create
				(Arrays.asList(new Object[]
						{
						RT.vector(new Object[]
								{((IObj) (Symbol.intern((String) null, "cmp"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Comparator")}))), ((IObj) (Symbol.intern((String) null, "iter1"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")}))), ((IObj) (Symbol.intern((String) null, "iter2"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))}),
						RT.vector(new Object[]
								{Symbol.intern((String) null, "cmp"), Symbol.intern((String) null, "iter1"), Symbol.intern((String) null, "iter2"), Symbol.intern((String) null, "iter3")}),
						RT.vector(new Object[]
								{Symbol.intern((String) null, "cmp"), Symbol.intern((String) null, "iter1"), Symbol.intern((String) null, "iter2"), Symbol.intern((String) null, "iter3"), Symbol.intern((String) null, "iter4")}),
						RT.vector(new Object[]
								{Symbol.intern((String) null, "cmp"), Symbol.intern((String) null, "iter1"), Symbol.intern((String) null, "iter2"), Symbol.intern((String) null, "iter3"), Symbol.intern((String) null, "iter4"), Symbol.intern((String) null, "iter5")})})));
		// Like take-while, the Var's tag is the class object stored in const__25, shared by both
		// maps rather than looked up again.
		const__33 = (AFn) (RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create
																			 (Arrays.asList(new Object[]
																							{
																							RT.vector
																								(new Object[]
																										 {((IObj) (Symbol.intern((String) null, "cmp"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Comparator")}))), ((IObj) (Symbol.intern((String) null, "iter1"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")}))), ((IObj) (Symbol.intern((String) null, "iter2"))).withMeta((IPersistentMap) (RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern((String) null, "Iter")})))}),
																							RT.vector
																								(new Object[]
																										 {Symbol.intern((String) null, "cmp"), Symbol.intern((String) null, "iter1"), Symbol.intern((String) null, "iter2"), Symbol.intern((String) null, "iter3")}),
																							RT.vector
																								(new Object[]
																										 {Symbol.intern((String) null, "cmp"), Symbol.intern((String) null, "iter1"), Symbol.intern((String) null, "iter2"), Symbol.intern((String) null, "iter3"), Symbol.intern((String) null, "iter4")}),
																							RT.vector(new Object[]{Symbol.intern((String) null, "cmp"), Symbol.intern((String) null, "iter1"), Symbol.intern((String) null, "iter2"), Symbol.intern((String) null, "iter3"), Symbol.intern((String) null, "iter4"), Symbol.intern((String) null, "iter5")})})),
																			   RT.keyword(null, "column"), 1, RT.keyword(null, "tag"), const__25}));
		} catch(Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * The unchecked cast to T is erased, so it never fails at runtime and the original Throwable
	 * propagates unchanged. Because T is inferred as RuntimeException at each call site, checked
	 * exceptions need no throws clause. The RuntimeException return type exists only so callers
	 * can write throw sneakyThrow(t); the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
