/*
 * Loads namespace torvania.datafy when the class is initialized. __init0 fills the static fields,
 * then load, with *ns* and the loader pushed, switches into the namespace, refers clojure.core and
 * records the library. It then resets both property-type registries to empty maps and creates the
 * property-to-object and data-to-object multimethods unless their vars already hold multimethods.
 * It adds a :default method to each, defines the ObjectToData protocol, and finally extends it to
 * Object. The Object extension can only come after the protocol map and its method var exist,
 * because extend adds to that map.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static initializer for namespace torvania.datafy: conversion between the SDK's java beans and
 * Clojure data. Registries of the element types of Map/List bean properties (generics are erased),
 * the property-to-object and data-to-object multimethods (data -> bean) and the ObjectToData
 * protocol (bean -> data). Namespaces such as torvania.ddb register their classes in them.
 */
public class datafy__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbol torvania.datafy
static public AFn const__1 = null;
// namespace symbol clojure.core
static public AFn const__2 = null;
// torvania.datafy/map-property-types: {[bean-class :prop] [key-class val-class]}
static public Var const__3 = null;
/**
 * Initial value of map-property-types, an empty map; load binds it on every run.
 */
static public AFn const__4 = null;
// torvania.datafy/list-property-types: {[bean-class :prop] elem-class}
static public Var const__5 = null;
/**
 * Initial value of list-property-types, an empty map; load binds it on every run.
 */
static public AFn const__6 = null;
// torvania.datafy/property-to-object, torvania.datafy/data-to-object
static public Var const__7 = null;
static public Var const__8 = null;
// :default
static public Keyword const__9 = null;
// protocol ObjectToData: its var, alter-meta!, assoc, :doc, assert-same-protocol, sigs
static public Var const__10 = null;
static public Var const__11 = null;
static public Var const__12 = null;
static public Keyword const__13 = null;
static public Var const__14 = null;
static public ISeq const__15 = null;
// alter-var-root, merge, the protocol map {:on :on-interface}, :sigs and its map
static public Var const__16 = null;
static public Var const__17 = null;
static public AFn const__18 = null;
static public Keyword const__19 = null;
static public AFn const__20 = null;
// :var, :method-map and its map, :method-builders, intern, *ns*, with-meta
static public Keyword const__21 = null;
static public Keyword const__22 = null;
static public AFn const__23 = null;
static public Keyword const__24 = null;
static public Var const__25 = null;
static public Var const__26 = null;
static public Var const__27 = null;
// symbol object-to-data with its arglists, the method's sig map, :protocol, -reset-methods
static public AFn const__28 = null;
static public AFn const__29 = null;
static public Keyword const__30 = null;
static public Var const__31 = null;
// extend, java.lang.Object, :object-to-data
static public Var const__32 = null;
static public Object const__33 = null;
static public Keyword const__34 = null;

static {
     // Any throwable from __init0 or load leaves the static block unchecked through sneakyThrow.
     try {
	datafy__init.__init0();
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.datafy__init").getClassLoader());
	try {
		datafy__init.load();
	}
	finally {
		// Runs even when load fails, so the *ns* and loader bindings pushed just before are always
		// popped.
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

/**
 * Steps run in order. The ns form and registration come first, then the registries and
 * multimethods, then the protocol, and last the Object extension that needs the protocol.
 */
public static void load() throws Exception {
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(new datafy$loading__4910__auto__())).invoke();
	// torvania.datafy never equals clojure.core, so the registration always runs, inside a
	// transaction because it uses commute on a ref.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new datafy$fn__301());
	}
	// bindRoot replaces the root on every load, so reloading the namespace empties both
	// registries. The multimethods, guarded in datafy$fn__304 and datafy$fn__311, keep their
	// methods instead.
	const__3.bindRoot(const__4);
	const__5.bindRoot(const__6);
	// (defmulti property-to-object (fn [bean-class prop data] [bean-class prop]))
	((IFn)new datafy$fn__304()).invoke();
	((MultiFn)const__7.getRawRoot()).addMethod(const__9, new datafy$fn__308());
	// (defmulti data-to-object (fn [klass data] [(if (map? data) :map :atom) klass]))
	((IFn)new datafy$fn__311()).invoke();
	((MultiFn)const__8.getRawRoot()).addMethod(const__9, new datafy$fn__315());
	// (defprotocol ObjectToData (object-to-data [o]))
	((IFn)new datafy$fn__318()).invoke();
	((IFn)const__11.getRawRoot()).invoke(const__10, const__12.getRawRoot(), const__13, "Converts an object to Clojure data.");
	((IFn)const__14).invoke(const__10, const__15);
	((IFn)const__16.getRawRoot()).invoke(const__10, const__17.getRawRoot(),
		((IFn)const__12.getRawRoot()).invoke(const__18,
			const__19, const__20,
			const__21, const__10,
			const__22, const__23,
			const__24, RT.mapUniqueKeys(
				((IFn)const__25.getRawRoot()).invoke(const__26.get(),
					((IFn)const__27.getRawRoot()).invoke(const__28,
						((IFn)const__17.getRawRoot()).invoke(const__29, RT.mapUniqueKeys(const__30, const__10)))),
				new datafy$fn__320())));
	((IFn)const__31.getRawRoot()).invoke(const__10.getRawRoot());
	// (extend-protocol ObjectToData Object (object-to-data [o] ...))
	((IFn)const__32.getRawRoot()).invoke(const__33, const__10.getRawRoot(),
		RT.mapUniqueKeys(const__34, new datafy$fn__324()));
}

/**
 * The whole body is in a try because Class.forName throws checked exceptions. Any failure is
 * rethrown unchecked.
 */
static public void __init0() {
	try {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)Symbol.intern(null,"torvania.datafy");
	const__2 = (AFn)(Object)Symbol.intern(null,"clojure.core");
	const__3 = (Var)RT.var("torvania.datafy","map-property-types");
	const__4 = (AFn)PersistentArrayMap.EMPTY;
	const__5 = (Var)RT.var("torvania.datafy","list-property-types");
	const__6 = (AFn)PersistentArrayMap.EMPTY;
	const__7 = (Var)RT.var("torvania.datafy","property-to-object");
	const__8 = (Var)RT.var("torvania.datafy","data-to-object");
	const__9 = (Keyword)RT.keyword(null,"default");
	const__10 = (Var)RT.var("torvania.datafy","ObjectToData");
	const__11 = (Var)RT.var("clojure.core","alter-meta!");
	const__12 = (Var)RT.var("clojure.core","assoc");
	const__13 = (Keyword)RT.keyword(null,"doc");
	const__14 = (Var)RT.var("clojure.core","assert-same-protocol");
	// One arglist, [o], is shared by the sigs list, the :sigs entry and the method var's metadata,
	// so all three agree on a single argument.
	Object arglists = PersistentList.create(Arrays.asList(new Object[] {
		RT.vector(new Object[] {Symbol.intern(null,"o")})}));
	const__15 = (ISeq)PersistentList.create(Arrays.asList(new Object[] {
		((IObj)Symbol.intern(null,"object-to-data")).withMeta(RT.map(new Object[] {RT.keyword(null,"arglists"), arglists}))}));
	const__16 = (Var)RT.var("clojure.core","alter-var-root");
	const__17 = (Var)RT.var("clojure.core","merge");
	// The dispatch fn in datafy$fn__320 first tests whether the value is an instance of the class
	// given under :on-interface, before it looks at :impls.
	const__18 = (AFn)RT.map(new Object[] {
		RT.keyword(null,"on"), Symbol.intern(null,"torvania.datafy.ObjectToData"),
		RT.keyword(null,"on-interface"), Class.forName("torvania.datafy.ObjectToData")});
	const__19 = (Keyword)RT.keyword(null,"sigs");
	// :doc is nil because the method has no docstring. The protocol's own doc is set separately by
	// alter-meta! in load.
	const__20 = (AFn)RT.map(new Object[] {
		RT.keyword(null,"object-to-data"), RT.map(new Object[] {
			RT.keyword(null,"doc"), null,
			RT.keyword(null,"arglists"), arglists,
			RT.keyword(null,"name"), Symbol.intern(null,"object-to-data")})});
	const__21 = (Keyword)RT.keyword(null,"var");
	const__22 = (Keyword)RT.keyword(null,"method-map");
	// Pairs the method keyword :object-to-data with the interface method's keyword, which is the
	// same keyword.
	const__23 = (AFn)RT.map(new Object[] {RT.keyword(null,"object-to-data"), RT.keyword(null,"object-to-data")});
	const__24 = (Keyword)RT.keyword(null,"method-builders");
	const__25 = (Var)RT.var("clojure.core","intern");
	const__26 = (Var)RT.var("clojure.core","*ns*");
	const__27 = (Var)RT.var("clojure.core","with-meta");
	// The method symbol with its arglists. intern uses it to create
	// torvania.datafy/object-to-data, and with-meta attaches the sig map merged with {:protocol
	// ObjectToData}.
	const__28 = (AFn)((IObj)Symbol.intern(null,"object-to-data")).withMeta(RT.map(new Object[] {RT.keyword(null,"arglists"), arglists}));
	const__29 = (AFn)RT.map(new Object[] {
		RT.keyword(null,"doc"), null,
		RT.keyword(null,"arglists"), arglists,
		RT.keyword(null,"name"), Symbol.intern(null,"object-to-data")});
	const__30 = (Keyword)RT.keyword(null,"protocol");
	// -reset-methods rebuilds the object-to-data function from the updated protocol map. This is
	// needed so the var's fn uses the current :impls and method builder.
	const__31 = (Var)RT.var("clojure.core","-reset-methods");
	const__32 = (Var)RT.var("clojure.core","extend");
	// Extending to Object makes datafy$fn__324 the impl for any non-nil value whose class,
	// superclasses and interfaces have no impl of their own. For example, a HashMap with no
	// extension of its own is converted entry by entry.
	const__33 = Class.forName("java.lang.Object");
	const__34 = (Keyword)RT.keyword(null,"object-to-data");
	}
	catch(Throwable t) { throw Util.sneakyThrow(t); }
}

}
