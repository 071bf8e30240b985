/*
 * Loads the torvania.query namespace when the JVM initializes this class. The static initializer
 * first has initConstants fill the static fields with interned vars, keywords, symbols and
 * metadata maps. It then binds the current namespace and class loader on this thread and calls
 * load(). load() switches into the namespace, refers clojure.core inside a transaction and turns
 * on reflection warnings. It then goes var by var, attaching metadata and binding each root,
 * mostly to a new function object. The fields are written once by initConstants and only read by
 * load, so the two must run in that order, and any throwable from either phase is passed on by
 * rethrow, which makes class initialization fail.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds everything load() needs in public static fields; nothing creates instances, and all the
 * work happens once, during class initialization.
 */
public class query__init {

/**
 * Var for clojure.core/in-ns; load() calls its raw root with nsSymbol to make torvania.query the
 * thread's current namespace.
 */
public static Var inNsVar;
/**
 * Typed AFn although it holds a Symbol, which extends AFn; load() casts it back to Symbol to
 * compare it with coreSymbol.
 */
public static AFn nsSymbol;
public static AFn coreSymbol;
public static Var warnOnReflectionVar;
/**
 * Receives metadata twice: first the declared map with no root, later the full map together with
 * its function root.
 */
public static Var emapVar;
public static Keyword columnKeyword;
/**
 * Boxed Integer 1, the same value every metadata map here stores under :column.
 */
public static Object oneValue;
public static Keyword declaredKeyword;
/**
 * The map {:column 1, :declared true}, set on emap before any var in this namespace gets a root.
 */
public static AFn emapDeclaredMeta;
public static Var raeVar;
public static Keyword arglistsKeyword;
/**
 * A list equal in content to the :arglists entry inside raeMeta but built as a separate object;
 * the other *Arglists fields follow the same pattern.
 */
public static Object raeArglists;
public static AFn raeMeta;
public static Var refValVar;
public static Object refValArglists;
public static Keyword privateKeyword;
public static AFn refValMeta;
public static Var eavVar;
public static Object eavArglists;
public static AFn eavMeta;
public static Var getLazyEntityVar;
public static Object getLazyEntityArglists;
public static AFn getLazyEntityMeta;
public static Var touchVar;
public static Object touchArglists;
public static AFn touchMeta;
public static Object emapArglists;
public static AFn emapMeta;
public static Var printMethodVar;
/**
 * The EntityMap Class object, kept as Object because it is used as a dispatch value for
 * print-method.
 */
public static Object entityMapClass;
public static Var listqMapqVar;
public static Object listqArglists;
public static AFn listqMeta;
public static Var moveSourcesVar;
public static Object moveSourcesArglists;
public static AFn moveSourcesMeta;
public static Var flattenListyVar;
public static Object flattenArglists;
public static AFn flattenMeta;
public static Var variablesInClauseVar;
public static Object variablesArglists;
public static AFn variablesMeta;
public static Var validateQueryVar;
public static Object validateArglists;
public static AFn validateMeta;
public static Var processInBindingsVar;
public static Object processInArglists;
public static AFn processInMeta;
public static Var processAggregatesVar;
public static Object processAggArglists;
public static AFn processAggMeta;
public static Var parseQueryVar;
public static Object parseQueryArglists;
public static AFn parseQueryMeta;
public static Var partialVar;
public static Object partialArglists;
public static Keyword staticKeyword;
public static Keyword addedKeyword;
public static AFn partialMeta;
public static Var groupRelVar;
public static Object groupRelArglists;
public static AFn groupRelMeta;
public static Var queryCacheVar;
/**
 * Holds only :column, with no :arglists, because the root of query-cache comes from a call's
 * return value rather than from a function object built here.
 */
public static AFn queryCacheMeta;
public static Var createComputingVar;
/**
 * Boxed Long 1000, passed as the second argument to create-computing when query-cache is bound.
 */
public static Object cacheSize;
public static Var groupFvVar;
public static Object groupFvArglists;
public static AFn groupFvMeta;
public static Var qVar;
public static Object qArglists;
public static AFn qMeta;

static {
	// Must come first: load() reads these fields, and a null field would surface as a
	// NullPointerException in the middle of defining the namespace.
	try {
		initConstants();
		// The thread bindings pushed here hold the current namespace and loader while load() runs.
		// The in-ns call below changes the thread-bound namespace,
		// not the global root. The loader is taken from this class so that lookups during
		// load() go through the same loader.
		clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.query__init").getClassLoader());
		try {
			// Runs with the bindings just pushed, so the in-ns call inside it changes only this
			// thread's namespace.
			load();
		}
		finally {
			// Pops the bindings pushed above. It sits in finally so that a failure inside load()
			// cannot leave this thread in torvania.query.
			Var.popThreadBindings();
		}
	}
	catch(Throwable t) {
		// rethrow never returns; writing throw in front of it lets javac treat this branch as
		// ending. A non-Error is wrapped by the JVM as an ExceptionInInitializerError, and the
		// class is left unusable.
		throw rethrow(t);
	}
}

/**
 * Creates the torvania.query namespace and defines its vars in a fixed order. Each var is looked up
 * by its own field and not through the namespace, so the order matters only where one definition
 * reads another's root, as query-cache does.
 */
public static void load() throws Exception {


//(in-ns 'torvania.query)
	((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);


	((IFn) (Object) new query$loading__4910__auto__()).invoke();


//(if (clojure.core/not= (quote torvania.query) (quote clojure.core)) (clojure.core/refer-clojure))
	if(!((Symbol) (Object) nsSymbol).equals(coreSymbol)) {
		// Runs refer-clojure inside an STM transaction. torvania.query and clojure.core are
		// different symbols, so this branch is taken on every load.
		LockingTransaction.runInTransaction((Callable<Object>)(Object)new query$fn__6339());
	}


//(clojure.core/set! *warn-on-reflection* true)
	warnOnReflectionVar.set(Boolean.TRUE);


	// emap is declared first so the functions below can refer to it
	{
		// Only metadata is set here. emapVar stays without a root until its full definition
		// further down, so anything that invokes emap through its var before then reaches an
		// unbound var.
		IPersistentMap emapMetaVar = (IPersistentMap) query__init.emapDeclaredMeta;
		emapVar.setMeta(emapMetaVar);
	}

	{
		{
			// Each block below follows one pattern: metadata first, then the root. Var.setMeta
			// replaces the whole map rather than merging into it.
			IPersistentMap raeMetaVar = (IPersistentMap) raeMeta;
			raeVar.setMeta(raeMetaVar);
		}
		{
			// rae gets a fresh function object; the var holds it as the root seen by every thread
			// that has no binding of its own.
			IFn raeVarroot = new query$rae();
			raeVar.bindRoot(raeVarroot);
		}
	}

	{
		{
			IPersistentMap refValMetaVar = (IPersistentMap) refValMeta;
			refValVar.setMeta(refValMetaVar);
		}
		{
			// ref-val is marked :private in refValMeta, so code in other namespaces that refers
			// this namespace does not get it.
			IFn refValVarroot = new query$ref_val();
			refValVar.bindRoot(refValVarroot);
		}
	}

	{
		{
			IPersistentMap eavMetaVar = (IPersistentMap) eavMeta;
			eavVar.setMeta(eavMetaVar);
		}
		{
			IFn eavVarroot = new query$eav();
			eavVar.bindRoot(eavVarroot);
		}
	}

	{
		{
			// The :arglists here carries a :tag IDb hint on db, which is how the tag reaches tools
			// that read arglists.
			IPersistentMap getLazyEntityMetaVar = (IPersistentMap) getLazyEntityMeta;
			getLazyEntityVar.setMeta(getLazyEntityMetaVar);
		}
		{
			// Bound before the two anonymous functions invoked after this block, which run at load
			// time with rae, ref-val, eav and get-lazy-entity already in place.
			IFn getLazyEntityVarroot = new query$get_lazy_entity();
			getLazyEntityVar.bindRoot(getLazyEntityVarroot);
		}
	}

	((IFn) (Object) new query$fn__6380()).invoke();

	{
		{
			IPersistentMap touchMetaVar = (IPersistentMap) touchMeta;
			touchVar.setMeta(touchMetaVar);
		}
		{
			// touch is defined between the two load-time invocations, so the second of them runs
			// with touch already bound.
			IFn touchVarroot = new query$touch();
			touchVar.bindRoot(touchVarroot);
		}
	}

	((IFn) (Object) new query$fn__6383()).invoke();

	{
		{
			// This replaces emapDeclaredMeta, so the var's metadata no longer carries :declared
			// once this block has run.
			IPersistentMap emapMetaVar = (IPersistentMap) emapMeta;
			emapVar.setMeta(emapMetaVar);
		}
		{
			// From here on emap has a root. Code that reaches emap through emapVar reads the root
			// at call time, so functions bound earlier will find it once this line has run.
			IFn emapVarroot = new query$emap();
			emapVar.bindRoot(emapVarroot);
		}
	}

	// print-method for torvania.query.EntityMap
	((MultiFn) printMethodVar.getRawRoot()).addMethod(entityMapClass, (IFn) (Object) new query$fn__6419());

	{
		{
			// Defines listq->mapq and attaches metadata whose single arity takes lq.
			IPersistentMap listqMapqMetaVar = (IPersistentMap) listqMeta;
			listqMapqVar.setMeta(listqMapqMetaVar);
		}
		{
			IFn listqMapqVarroot = new query$listq__GT_mapq();
			listqMapqVar.bindRoot(listqMapqVarroot);
		}
	}

	{
		{
			// The arglists record a destructured map argument, documented in the metadata built by
			// initConstants.
			IPersistentMap moveSourcesMetaVar = (IPersistentMap) moveSourcesMeta;
			moveSourcesVar.setMeta(moveSourcesMetaVar);
		}
		{
			IFn moveSourcesVarroot = new query$move_sources_to_meta();
			moveSourcesVar.bindRoot(moveSourcesVarroot);
		}
	}

	{
		{
			// flatten-listy is :private, as its metadata sets.
			IPersistentMap flattenListyMetaVar = (IPersistentMap) flattenMeta;
			flattenListyVar.setMeta(flattenListyMetaVar);
		}
		{
			IFn flattenListyVarroot = new query$flatten_listy();
			flattenListyVar.bindRoot(flattenListyVarroot);
		}
	}

	{
		{
			// variables-in-clause is :private too; it takes one clause argument.
			IPersistentMap variablesInClauseMetaVar = (IPersistentMap) variablesMeta;
			variablesInClauseVar.setMeta(variablesInClauseMetaVar);
		}
		{
			IFn variablesInClauseVarroot = new query$variables_in_clause();
			variablesInClauseVar.bindRoot(variablesInClauseVarroot);
		}
	}

	{
		{
			// validate-query takes a single qmap.
			IPersistentMap validateQueryMetaVar = (IPersistentMap) validateMeta;
			validateQueryVar.setMeta(validateQueryMetaVar);
		}
		{
			IFn validateQueryVarroot = new query$validate_query();
			validateQueryVar.bindRoot(validateQueryVarroot);
		}
	}

	{
		{
			// process-in-bindings takes qmap and prefix.
			IPersistentMap processInBindingsMetaVar = (IPersistentMap) processInMeta;
			processInBindingsVar.setMeta(processInBindingsMetaVar);
		}
		{
			IFn processInBindingsVarroot = new query$process_in_bindings();
			processInBindingsVar.bindRoot(processInBindingsVarroot);
		}
	}

	{
		{
			// process-aggregates takes a single qmap.
			IPersistentMap processAggregatesMetaVar = (IPersistentMap) processAggMeta;
			processAggregatesVar.setMeta(processAggregatesMetaVar);
		}
		{
			IFn processAggregatesVarroot = new query$process_aggregates();
			processAggregatesVar.bindRoot(processAggregatesVarroot);
		}
	}

	{
		{
			// parse-query takes the raw query. Its root has to be bound before query-cache,
			// because that definition reads this var's root.
			IPersistentMap parseQueryMetaVar = (IPersistentMap) parseQueryMeta;
			parseQueryVar.setMeta(parseQueryMetaVar);
		}
		{
			IFn parseQueryVarroot = new query$parse_query();
			parseQueryVar.bindRoot(parseQueryVarroot);
		}
	}

	{
		{
			// This var is interned in torvania.query, so the namespace gets its own partial var
			// rather than using clojure.core's.
			IPersistentMap partialMetaVar = (IPersistentMap) partialMeta;
			partialVar.setMeta(partialMetaVar);
		}
		{
			IFn partialVarroot = new query$partial();
			partialVar.bindRoot(partialVarroot);
		}
	}

	{
		{
			// group-rel takes fv and rel.
			IPersistentMap groupRelMetaVar = (IPersistentMap) groupRelMeta;
			groupRelVar.setMeta(groupRelMetaVar);
		}
		{
			IFn groupRelVarroot = new query$group_rel();
			groupRelVar.bindRoot(groupRelVarroot);
		}
	}

	// query-cache: a computing cache built over parse-query
	{
		{
			IPersistentMap queryCacheMetaVar = (IPersistentMap) queryCacheMeta;
			queryCacheVar.setMeta(queryCacheMetaVar);
		}
		{
			// Reads parse-query's root as it is right now, so a later rebinding of parse-query
			// does not reach this cache. create-computing must already have a root; invoking the
			// root of an unbound var throws IllegalStateException.
			Object queryCacheVarroot = ((IFn) createComputingVar.getRawRoot()).invoke(parseQueryVar.getRawRoot(), cacheSize);
			// The root is whatever create-computing returns, not a function built in this class.
			queryCacheVar.bindRoot(queryCacheVarroot);
		}
	}

	{
		{
			// group-fv takes find-clause and group-clause.
			IPersistentMap groupFvMetaVar = (IPersistentMap) groupFvMeta;
			groupFvVar.setMeta(groupFvMetaVar);
		}
		{
			IFn groupFvVarroot = new query$group_fv();
			groupFvVar.bindRoot(groupFvVarroot);
		}
	}

	{
		{
			IPersistentMap qMetaVar = (IPersistentMap) qMeta;
			qVar.setMeta(qMetaVar);
		}
		{
			// q is bound last. Its var, like every other, was interned by initConstants and stayed
			// unbound until this line.
			IFn qVarroot = new query$q();
			qVar.bindRoot(qVarroot);
		}
	}

}

/**
 * RT.var finds or creates the namespace given as its first argument and interns the named var
 * there. This creates the torvania.query vars, still unbound, as well as create-computing in
 * torvania.cache, before load() runs.
 */
public static void initConstants() {
	try {
		inNsVar = ((Var) RT.var("clojure.core", "in-ns"));
		// A null namespace makes an unqualified symbol, which is what in-ns expects.
		nsSymbol = ((AFn) (Object) Symbol.intern((String) null, "torvania.query"));
		coreSymbol = ((AFn) (Object) Symbol.intern((String) null, "clojure.core"));
		warnOnReflectionVar = ((Var) RT.var("clojure.core", "*warn-on-reflection*"));
		emapVar = ((Var) RT.var("torvania.query", "emap"));
		query__init.columnKeyword = ((Keyword) RT.keyword((String) null, "column"));
		query__init.oneValue = 1;
		query__init.declaredKeyword = ((Keyword) RT.keyword((String) null, "declared"));
		{
			// Keywords are interned, so these lookups return the same instances as columnKeyword
			// and declaredKeyword.
			Object columnKey = RT.keyword((String) null, "column");
			Object declaredKey = RT.keyword((String) null, "declared");
		emapDeclaredMeta = ((AFn) RT.map(columnKey, 1, declaredKey, Boolean.TRUE));
		}
		raeVar = ((Var) RT.var("torvania.query", "rae"));
		arglistsKeyword = ((Keyword) RT.keyword((String) null, "arglists"));
		{
			// One arity: db, r, a.
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "r"), Symbol.intern((String) null, "a"));
		raeArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "r"), Symbol.intern((String) null, "a"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		// The map is {:arglists ([db r a]), :column 1}; most var metadata here has this shape.
		raeMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		refValVar = ((Var) RT.var("torvania.query", "ref-val"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "ref?"), Symbol.intern((String) null, "v"));
		refValArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		query__init.privateKeyword = ((Keyword) RT.keyword((String) null, "private"));
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "ref?"), Symbol.intern((String) null, "v"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
			Object columnKey = RT.keyword((String) null, "column");
			Object privateKey = RT.keyword((String) null, "private");
		// The same shape with :private true added.
		refValMeta = ((AFn) RT.map(arglistsKey, arglists, columnKey, 1, privateKey, Boolean.TRUE));
		}
		eavVar = ((Var) RT.var("torvania.query", "eav"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "e"), Symbol.intern((String) null, "a"));
		eavArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "e"), Symbol.intern((String) null, "a"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		eavMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		getLazyEntityVar = ((Var) RT.var("torvania.query", "get-lazy-entity"));
		{
			// Puts {:tag IDb} on the db symbol itself, so the hint travels inside the arglists
			// vector.
			Object dbSym = ((IObj) Symbol.intern((String) null, "db")).withMeta(((IPersistentMap) RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "IDb"))));
			Object entSym = Symbol.intern((String) null, "ent");
			Object argVector = RT.vector(dbSym, entSym);
		getLazyEntityArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object dbSym = ((IObj) Symbol.intern((String) null, "db")).withMeta(((IPersistentMap) RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "IDb"))));
			Object entSym = Symbol.intern((String) null, "ent");
			Object argVector = RT.vector(dbSym, entSym);
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		getLazyEntityMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		touchVar = ((Var) RT.var("torvania.query", "touch"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "e"));
		touchArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "e"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		touchMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "eid"));
		emapArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "db"), Symbol.intern((String) null, "eid"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		emapMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		printMethodVar = ((Var) RT.var("clojure.core", "print-method"));
		// If EntityMap cannot be loaded, the ClassNotFoundException goes out through rethrow and
		// load() never runs.
		entityMapClass = Class.forName("torvania.query.EntityMap");
		listqMapqVar = ((Var) RT.var("torvania.query", "listq->mapq"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "lq"));
		listqArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "lq"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		listqMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		moveSourcesVar = ((Var) RT.var("torvania.query", "move-sources-to-meta"));
		{
			Object srcsSym = Symbol.intern((String) null, "srcs");
			Object inKey = RT.keyword((String) null, "in");
			Object clausesSym = Symbol.intern((String) null, "clauses");
			Object whereKey = RT.keyword((String) null, "where");
			Object asKey = RT.keyword((String) null, "as");
			Object qSym = Symbol.intern((String) null, "q");
		// Records the argument as the destructuring map {srcs :in, clauses :where, :as q}. That
		// binds srcs from the :in entry and clauses from the :where entry, and binds the whole map
		// to q.
		moveSourcesArglists = (PersistentList.create(Arrays.asList(RT.vector(RT.map(srcsSym, inKey, clausesSym, whereKey, asKey, qSym)))));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object srcsSym = Symbol.intern((String) null, "srcs");
			Object inKey = RT.keyword((String) null, "in");
			Object clausesSym = Symbol.intern((String) null, "clauses");
			Object whereKey = RT.keyword((String) null, "where");
			Object asKey = RT.keyword((String) null, "as");
			Object qSym = Symbol.intern((String) null, "q");
			Object argVector = RT.vector(RT.map(srcsSym, inKey, clausesSym, whereKey, asKey, qSym));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		moveSourcesMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		flattenListyVar = ((Var) RT.var("torvania.query", "flatten-listy"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "x"));
		flattenArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "x"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		// {:arglists ([x]), :column 1, :private true}.
		flattenMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "private"), Boolean.TRUE));
		}
		variablesInClauseVar = ((Var) RT.var("torvania.query", "variables-in-clause"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "clause"));
		variablesArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "clause"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
			Object columnKey = RT.keyword((String) null, "column");
			Object privateKey = RT.keyword((String) null, "private");
		// Built the same way as refValMeta, with :private true.
		variablesMeta = ((AFn) RT.map(arglistsKey, arglists, columnKey, 1, privateKey, Boolean.TRUE));
		}
		validateQueryVar = ((Var) RT.var("torvania.query", "validate-query"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "qmap"));
		validateArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "qmap"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		validateMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		processInBindingsVar = ((Var) RT.var("torvania.query", "process-in-bindings"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "qmap"), Symbol.intern((String) null, "prefix"));
		processInArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "qmap"), Symbol.intern((String) null, "prefix"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		processInMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		processAggregatesVar = ((Var) RT.var("torvania.query", "process-aggregates"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "qmap"));
		processAggArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "qmap"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		processAggMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		parseQueryVar = ((Var) RT.var("torvania.query", "parse-query"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "query"));
		parseQueryArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "query"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		parseQueryMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		partialVar = ((Var) RT.var("torvania.query", "partial"));
		{
			Object fArgs = RT.vector(Symbol.intern((String) null, "f"));
			Object fArg1Args = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"));
			Object fArg2Args = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"), Symbol.intern((String) null, "arg2"));
			Object fArg3Args = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"), Symbol.intern((String) null, "arg2"), Symbol.intern((String) null, "arg3"));
			Object fMoreArgs = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"), Symbol.intern((String) null, "arg2"), Symbol.intern((String) null, "arg3"), Symbol.intern((String) null, "&"), Symbol.intern((String) null, "more"));
		// Five arities: f alone, f with one, two or three args, and f with three args plus a rest
		// argument more.
		partialArglists = (PersistentList.create(Arrays.asList(fArgs, fArg1Args, fArg2Args, fArg3Args, fMoreArgs)));
		}
		query__init.staticKeyword = ((Keyword) RT.keyword((String) null, "static"));
		query__init.addedKeyword = ((Keyword) RT.keyword((String) null, "added"));
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object fArgs = RT.vector(Symbol.intern((String) null, "f"));
			Object fArg1Args = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"));
			Object fArg2Args = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"), Symbol.intern((String) null, "arg2"));
			Object fArg3Args = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"), Symbol.intern((String) null, "arg2"), Symbol.intern((String) null, "arg3"));
			Object fMoreArgs = RT.vector(Symbol.intern((String) null, "f"), Symbol.intern((String) null, "arg1"), Symbol.intern((String) null, "arg2"), Symbol.intern((String) null, "arg3"), Symbol.intern((String) null, "&"), Symbol.intern((String) null, "more"));
			Object arglists = PersistentList.create(Arrays.asList(fArgs, fArg1Args, fArg2Args, fArg3Args, fMoreArgs));
			Object columnKey = RT.keyword((String) null, "column");
			Object addedKey = RT.keyword((String) null, "added");
			Object staticKey = RT.keyword((String) null, "static");
		// Adds :added with a string value and :static true to the usual :arglists and :column
		// entries.
		partialMeta = ((AFn) RT.map(arglistsKey, arglists, columnKey, 1, addedKey, "1.0", staticKey, Boolean.TRUE));
		}
		groupRelVar = ((Var) RT.var("torvania.query", "group-rel"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "fv"), Symbol.intern((String) null, "rel"));
		groupRelArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "fv"), Symbol.intern((String) null, "rel"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		groupRelMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		queryCacheVar = ((Var) RT.var("torvania.query", "query-cache"));
		// Only {:column 1}.
		queryCacheMeta = ((AFn) RT.map(RT.keyword((String) null, "column"), 1));
		// Interned here whether or not torvania.cache has been loaded; getting a root for it is
		// left to loading that namespace.
		createComputingVar = ((Var) RT.var("torvania.cache", "create-computing"));
		// Autoboxed to Long because of the L suffix.
		cacheSize = 1000L;
		groupFvVar = ((Var) RT.var("torvania.query", "group-fv"));
		{
			Object argVector = RT.vector(Symbol.intern((String) null, "find-clause"), Symbol.intern((String) null, "group-clause"));
		groupFvArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "find-clause"), Symbol.intern((String) null, "group-clause"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		groupFvMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
		qVar = ((Var) RT.var("torvania.query", "q"));
		{
			// q takes query and srcs.
			Object argVector = RT.vector(Symbol.intern((String) null, "query"), Symbol.intern((String) null, "srcs"));
		qArglists = (PersistentList.create(Arrays.asList(argVector)));
		}
		{
			Object arglistsKey = RT.keyword((String) null, "arglists");
			Object argVector = RT.vector(Symbol.intern((String) null, "query"), Symbol.intern((String) null, "srcs"));
			Object arglists = PersistentList.create(Arrays.asList(argVector));
		qMeta = ((AFn) RT.map(arglistsKey, arglists, RT.keyword((String) null, "column"), 1));
		}
	}
	catch(Throwable t) {
		// The same unwrapped rethrow as in the static initializer; a failure here stops
		// initialization before load() runs.
		throw rethrow(t);
	}
}

// Rethrows any throwable without wrapping it, bypassing checked-exception rules
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The unchecked cast is erased, so no cast happens at run time, and the throwable, checked or
	// not, leaves exactly as it was passed in.
	throw (T) thrown;
}

}
