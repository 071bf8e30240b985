/*
 * Loads the torvania.cache namespace into the Clojure runtime. Its static fields hold the vars,
 * keywords, symbols, classes and metadata maps that the namespace body uses, and class
 * initialization fills them before running that body. The static block calls __init0 and __init1,
 * pushes thread bindings, runs load() and then pops the bindings. load() switches *ns* to
 * torvania.cache and binds four lookup functions. It then defines the FastCount, CacheKeys,
 * GoogleCache, CachePut and CacheRemove protocols and extends all but CacheKeys to Guava's Cache
 * and LoadingCache, java.lang.Object and ConcurrentMap. Last, it binds the cache-construction and
 * lookup functions.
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
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Every constant the namespace body needs is a public static field here. Loading and initializing
 * this class runs the static block once, so the first use of the class both builds those constants
 * and evaluates the namespace. Nothing else triggers a second run in the same class loader.
 */
public class cache__init
{
	// symbol and var field declarations
	public static AFn cacheKeysSymbol;
	public static AFn cachePutSymbol;
	public static AFn cacheRemoveSymbol;
	public static AFn coreSymbol;
	public static AFn fastCountSymbol;
	public static AFn googleCacheSymbol;
	public static AFn nsSymbol;
	/**
	 * The Var fields come from RT.var in the init methods. RT.var finds or creates the named
	 * namespace and interns the var, so clojure.core vars resolve to existing roots. The
	 * torvania.cache vars stay unbound until load() calls bindRoot on them, and calling one before
	 * that point fails.
	 */
	public static Var adaptGoogleCacheVar;
	public static Var alterMetaVar;
	public static Var alterVarRootVar;
	public static Var assertSameProtocolVar;
	public static Var assocVar;
	public static Var cacheKeysVar;
	public static Var cachePutVar;
	public static Var cacheRemoveVar;
	public static Var inNsVar;
	public static Var warnOnReflectionVar;
	public static Var createComputingVar;
	public static Var createLimitedVar;
	public static Var createResponseMapVar;
	public static Var createScaledWeightLimitedVar;
	public static Var createSoftLimitedVar;
	public static Var createWeightLimitedVar;
	public static Var createWriteLimitedVar;
	public static Var doubleLookupVar;
	/**
	 * This is clojure.core/extend. load() calls its root with a target class, a protocol map and a
	 * map from method keyword to function. That call only works after the protocol var's root has
	 * been merged with its full protocol map, which is why each protocol is set up before any
	 * extend that names it.
	 */
	public static Var extendVar;
	public static Var fastCountVar;
	public static Var fnToLookupVar;
	public static Var getFromCacheVar;
	public static Var getUncachedVar;
	public static Var getxUncachedVar;
	public static Var googleCacheVar;
	/**
	 * This is clojure.core/intern. load() calls it with the current *ns*, so the protocol method
	 * vars fast-count, cache-keys, gcache-get, put, clear and remove are created in the namespace
	 * that in-ns made current, torvania.cache. Symbol metadata given to intern is copied onto the
	 * var.
	 */
	public static Var internVar;
	public static Var lookupCacheVar;
	public static Var lookupTransformerVar;
	public static Var mergeVar;
	public static Var nsVar;
	public static Var readAheadVar;
	public static Var reportValFnFailVar;
	/**
	 * This is clojure.core/-reset-methods. load() calls it on each protocol's new root right after
	 * alter-var-root, so the protocol's method vars are rebuilt from the :method-builders entry
	 * just merged in.
	 */
	public static Var resetMethodsVar;
	public static Var withMetaVar;

	// object field declarations
	public static Object adaptGoogleCacheArglists;
	/**
	 * The Class fields hold the results of Class.forName in __init0. If a class cannot be found,
	 * ClassNotFoundException is thrown there and rethrow passes it up unwrapped, which aborts the
	 * whole namespace load before load() runs.
	 */
	public static Object cacheKeysClass;
	/**
	 * Each Sigs seq lists a protocol's method names as symbols whose metadata carries :arglists.
	 * load() hands the seq to assert-same-protocol together with the protocol var, before the
	 * var's root is redefined.
	 */
	public static ISeq cacheKeysSigs;
	public static Object cachePutClass;
	public static ISeq cachePutSigs;
	public static Object cacheRemoveClass;
	public static ISeq cacheRemoveSigs;
	/**
	 * java.util.concurrent.ConcurrentMap is the second type given CachePut and CacheRemove
	 * implementations. With it, put, clear and remove work on a ConcurrentMap instance as well as
	 * on a Guava cache.
	 */
	public static Object concurrentMapClass;
	/**
	 * The :arglists a var ends up with comes from its Meta map, which builds an equal list of its
	 * own. A change to an arity therefore has to be made in the Meta map for it to reach the var.
	 */
	public static Object createComputingArglists;
	public static Object createLimitedArglists;
	public static Object createResponseMapArglists;
	public static Object createScaledWeightLimitedArglists;
	public static Object createSoftLimitedArglists;
	public static Object createWeightLimitedArglists;
	public static Object createWriteLimitedArglists;
	public static Object doubleLookupArglists;
	public static Object fastCountClass;
	public static ISeq fastCountSigs;
	public static Object fnToLookupArglists;
	public static Object getFromCacheArglists;
	public static Object getUncachedArglists;
	public static Object getxUncachedArglists;
	public static Object googleCacheClass;
	public static ISeq gcacheGetSigs;
	/**
	 * com.google.common.cache.Cache receives FastCount, GoogleCache, CachePut and CacheRemove
	 * implementations. Guava must be loadable from this class's loader, or __init0 fails at its
	 * Class.forName.
	 */
	public static Object guavaCacheClass;
	/**
	 * LoadingCache is a subinterface of Guava's Cache, so a loading cache matches both GoogleCache
	 * extensions. Clojure protocol dispatch prefers the more derived interface, so such a cache
	 * gets the LoadingCache implementation and any other Cache gets the Cache one.
	 */
	public static Object loadingCacheClass;
	public static Object lookupCacheArglists;
	public static Object lookupTransformerArglists;
	/**
	 * Extending FastCount to java.lang.Object gives every non-nil value an implementation.
	 * Dispatch tries Object only after the class, its superclasses and its interfaces, so the
	 * Cache implementation still wins for Guava caches. nil is not covered by an Object extension.
	 */
	public static Object objectClass;
	/**
	 * This is a boxed Integer 1, the same value that every Meta map stores under :column.
	 */
	public static Object oneValue;
	public static Object readAheadArglists;
	public static Object reportValFnFailArglists;

	// keyword field declarations
	public static Keyword arglistsKeyword;
	/**
	 * RT.keyword interns keywords, so each field is identical to every equal keyword in the
	 * runtime. That identity lets these fields serve as keys in the method maps passed to extend
	 * and in the protocol maps.
	 */
	public static Keyword cacheKeysKeyword;
	public static Keyword clearKeyword;
	public static Keyword columnKeyword;
	public static Keyword docKeyword;
	public static Keyword fastCountKeyword;
	public static Keyword gcacheGetKeyword;
	/**
	 * Under :method-builders each protocol map gets a map from an interned method var to the
	 * function that builds that method's dispatch fn. -reset-methods reads this map when load()
	 * calls it.
	 */
	public static Keyword methodBuildersKeyword;
	public static Keyword methodMapKeyword;
	/**
	 * In a protocol map, :on-interface holds the Class object itself and :on holds the same
	 * interface's name as a symbol. Both name one torvania.cache interface, for example
	 * torvania.cache.FastCount.
	 */
	public static Keyword onInterfaceKeyword;
	public static Keyword onKeyword;
	/**
	 * :private is set to true only in the Meta maps of adapt-google-cache and report-val-fn-fail,
	 * which marks those two vars private to torvania.cache.
	 */
	public static Keyword privateKeyword;
	public static Keyword protocolKeyword;
	public static Keyword putKeyword;
	public static Keyword removeKeyword;
	public static Keyword sigsKeyword;
	public static Keyword varKeyword;

	// symbol field declarations
	public static AFn cacheKeysClassSymbol;
	public static AFn cachePutClassSymbol;
	public static AFn cacheRemoveClassSymbol;
	public static AFn fastCountClassSymbol;
	public static AFn googleCacheClassSymbol;

	// protocol map field declarations
	public static AFn cacheKeysProtocolMap;
	/**
	 * Each protocol map starts with only :on and :on-interface. load() assocs :sigs, :var,
	 * :method-map and :method-builders onto it, then merges the result into the protocol var's
	 * root with alter-var-root, so whatever the root already held survives unless one of these
	 * keys replaces it.
	 */
	public static AFn cachePutProtocolMap;
	public static AFn cacheRemoveProtocolMap;
	public static AFn fastCountProtocolMap;
	public static AFn googleCacheProtocolMap;

	// sigs map field declarations
	public static AFn cacheKeysSigsMap;
	/**
	 * Each Sigs map keys a method keyword to a map of :doc, :arglists and :name. For example, :put
	 * maps to its doc string, the arglist [c k v] and the put symbol, which carries that arglist
	 * as metadata.
	 */
	public static AFn cachePutSigsMap;
	public static AFn cacheRemoveSigsMap;
	public static AFn fastCountSigsMap;
	public static AFn googleCacheSigsMap;

	// method map field declarations
	public static AFn cacheKeysMethodMap;
	/**
	 * A method map sends each method keyword to itself, for example :fast-count to :fast-count.
	 * The CacheRemove map has two such pairs, :remove and :clear, because it is the only protocol
	 * here with two methods.
	 */
	public static AFn cacheRemoveMethodMap;
	public static AFn fastCountMethodMap;
	public static AFn gcacheGetMethodMap;
	public static AFn putMethodMap;

	// meta map field declarations
	public static AFn adaptGoogleCacheMeta;
	public static AFn clearDocMap;
	/**
	 * Each SymbolWithMeta field is a method-name symbol carrying only :arglists. load() replaces
	 * that metadata with the matching DocMap merged with {:protocol <var>} and then interns the
	 * symbol, so the method var ends up with :doc, :arglists, :name and the protocol it belongs
	 * to.
	 */
	public static AFn clearSymbolWithMeta;
	/**
	 * Each Meta map is passed to setMeta just before bindRoot. Var.setMeta replaces the var's
	 * metadata and adds :ns and :name itself, so these maps need only :arglists, :column and, for
	 * two vars, :private.
	 */
	public static AFn createComputingMeta;
	public static AFn createLimitedMeta;
	public static AFn createResponseMapMeta;
	public static AFn createScaledWeightLimitedMeta;
	public static AFn createSoftLimitedMeta;
	public static AFn createWeightLimitedMeta;
	public static AFn createWriteLimitedMeta;
	public static AFn doubleLookupMeta;
	public static AFn fastCountDocMap;
	public static AFn fastCountSymbolWithMeta;
	public static AFn fnToLookupMeta;
	public static AFn getFromCacheMeta;
	public static AFn getUncachedMeta;
	public static AFn getxUncachedMeta;
	public static AFn gcacheGetDocMap;
	public static AFn gcacheGetSymbolWithMeta;
	public static AFn lookupCacheMeta;
	public static AFn lookupTransformerMeta;
	public static AFn putDocMap;
	public static AFn putSymbolWithMeta;
	public static AFn readAheadMeta;
	public static AFn removeDocMap;
	public static AFn removeSymbolWithMeta;
	public static AFn reportValFnFailMeta;
	public static AFn cacheKeysDocMap;
	public static AFn cacheKeysSymbolWithMeta;

	/**
	 * Runs the namespace body in order. in-ns comes first because the intern calls later read *ns*
	 * and must put the method vars into torvania.cache. Each protocol block follows the same
	 * steps: set :doc to nil on the var with alter-meta!, check method names with
	 * assert-same-protocol, merge the completed protocol map into the root, then reset methods on
	 * the new root. Every extend comes after the block for its protocol, and the plain functions
	 * that come last are bound after every extension exists.
	 */
	public static void load() throws Exception
	{
		((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
		((IFn) new cache$loading__4910__auto__()).invoke();
		// nsSymbol is always "torvania.cache" and coreSymbol is always "clojure.core", so this
		// transaction always runs here. The comparison only skips it when the namespace being
		// loaded is clojure.core itself.
		if (!nsSymbol.equals(coreSymbol)) LockingTransaction.runInTransaction((Callable) new cache$fn__1687());
		// Var.set only works on a var that has a thread binding. That binding comes from require
		// (RT.load), so load() must not run outside it. The flag also ends with the binding and
		// does not leak to other threads.
		warnOnReflectionVar.set(Boolean.TRUE);
		((IFn) new cache$fn__1689()).invoke();
		((IFn) new cache$fn__1695()).invoke();
		// get-from-cache, read-ahead, get-uncached and getx-uncached are bound before any protocol
		// block runs. bindRoot replaces the root in place and also drops any :macro flag from the
		// var, so reloading the namespace simply rebinds each function.
		getFromCacheVar.setMeta((IPersistentMap) getFromCacheMeta);
		getFromCacheVar.bindRoot(new cache$get_from_cache());
		readAheadVar.setMeta((IPersistentMap) readAheadMeta);
		readAheadVar.bindRoot(new cache$read_ahead());
		// According to the metadata, get-uncached takes the same [m k nf] arglist as
		// get-from-cache, and getx-uncached takes only [m k].
		getUncachedVar.setMeta((IPersistentMap) getUncachedMeta);
		getUncachedVar.bindRoot(new cache$get_uncached());
		getxUncachedVar.setMeta((IPersistentMap) getxUncachedMeta);
		getxUncachedVar.bindRoot(new cache$getx_uncached());
		((IFn) new cache$fn__1705()).invoke();
		// protocol FastCount
		((IFn) alterMetaVar.getRawRoot()).invoke(fastCountVar,
							 assocVar.getRawRoot(),
							 docKeyword,
							 null);
		((IFn) assertSameProtocolVar).invoke(fastCountVar, fastCountSigs);
		((IFn) alterVarRootVar.getRawRoot()).invoke(fastCountVar,
							    mergeVar.getRawRoot(),
							    ((IFn) assocVar.getRawRoot()).invoke(fastCountProtocolMap,
												 sigsKeyword,
												 fastCountSigsMap,
												 varKeyword,
												 fastCountVar,
												 methodMapKeyword,
												 fastCountMethodMap,
												 methodBuildersKeyword,
												 RT.mapUniqueKeys(((IFn) internVar.getRawRoot()).invoke(nsVar.get(),
																			((IFn) withMetaVar.getRawRoot()).invoke(fastCountSymbolWithMeta,
																								((IFn) mergeVar.getRawRoot()).invoke(fastCountDocMap,
																												     RT.mapUniqueKeys(protocolKeyword,
																														      fastCountVar)))),
														  new cache$fn__1708())));
		((IFn) resetMethodsVar.getRawRoot()).invoke(fastCountVar.getRawRoot());
		((IFn) new cache$fn__1721()).invoke();
		// protocol CacheKeys
		((IFn) alterMetaVar.getRawRoot()).invoke(cacheKeysVar,
							 assocVar.getRawRoot(),
							 docKeyword,
							 null);
		((IFn) assertSameProtocolVar).invoke(cacheKeysVar, cacheKeysSigs);
		((IFn) alterVarRootVar.getRawRoot()).invoke(cacheKeysVar,
							    mergeVar.getRawRoot(),
							    ((IFn) assocVar.getRawRoot()).invoke(cacheKeysProtocolMap,
												 sigsKeyword,
												 cacheKeysSigsMap,
												 varKeyword,
												 cacheKeysVar,
												 methodMapKeyword,
												 cacheKeysMethodMap,
												 methodBuildersKeyword,
												 RT.mapUniqueKeys(((IFn) internVar.getRawRoot()).invoke(nsVar.get(),
																			((IFn) withMetaVar.getRawRoot()).invoke(cacheKeysSymbolWithMeta,
																								((IFn) mergeVar.getRawRoot()).invoke(cacheKeysDocMap,
																												     RT.mapUniqueKeys(protocolKeyword,
																														      cacheKeysVar)))),
														  new cache$fn__1724())));
		((IFn) resetMethodsVar.getRawRoot()).invoke(cacheKeysVar.getRawRoot());
		((IFn) extendVar.getRawRoot()).invoke(guavaCacheClass,
						      fastCountVar.getRawRoot(),
						      RT.mapUniqueKeys(fastCountKeyword,
								       new cache$fn__1735()));
		((IFn) extendVar.getRawRoot()).invoke(objectClass,
						      fastCountVar.getRawRoot(),
						      RT.mapUniqueKeys(fastCountKeyword,
								       new cache$fn__1737()));
		((IFn) new cache$fn__1741()).invoke();
		// protocol GoogleCache
		((IFn) alterMetaVar.getRawRoot()).invoke(googleCacheVar,
							 assocVar.getRawRoot(),
							 docKeyword,
							 null);
		((IFn) assertSameProtocolVar).invoke(googleCacheVar, gcacheGetSigs);
		((IFn) alterVarRootVar.getRawRoot()).invoke(googleCacheVar,
							    mergeVar.getRawRoot(),
							    ((IFn) assocVar.getRawRoot()).invoke(googleCacheProtocolMap,
												 sigsKeyword,
												 googleCacheSigsMap,
												 varKeyword,
												 googleCacheVar,
												 methodMapKeyword,
												 gcacheGetMethodMap,
												 methodBuildersKeyword,
												 RT.mapUniqueKeys(((IFn) internVar.getRawRoot()).invoke(nsVar.get(),
																			((IFn) withMetaVar.getRawRoot()).invoke(gcacheGetSymbolWithMeta,
																								((IFn) mergeVar.getRawRoot()).invoke(gcacheGetDocMap,
																												     RT.mapUniqueKeys(protocolKeyword,
																														      googleCacheVar)))),
														  new cache$fn__1744())));
		((IFn) resetMethodsVar.getRawRoot()).invoke(googleCacheVar.getRawRoot());
		((IFn) extendVar.getRawRoot()).invoke(loadingCacheClass,
						      googleCacheVar.getRawRoot(),
						      RT.mapUniqueKeys(gcacheGetKeyword,
								       new cache$fn__1757()));
		((IFn) extendVar.getRawRoot()).invoke(guavaCacheClass,
						      googleCacheVar.getRawRoot(),
						      RT.mapUniqueKeys(gcacheGetKeyword,
								       new cache$fn__1759()));
		((IFn) new cache$fn__1763()).invoke();
		// protocol CachePut
		((IFn) alterMetaVar.getRawRoot()).invoke(cachePutVar,
							 assocVar.getRawRoot(),
							 docKeyword,
							 null);
		((IFn) assertSameProtocolVar).invoke(cachePutVar, cachePutSigs);
		((IFn) alterVarRootVar.getRawRoot()).invoke(cachePutVar,
							    mergeVar.getRawRoot(),
							    ((IFn) assocVar.getRawRoot()).invoke(cachePutProtocolMap,
												 sigsKeyword,
												 cachePutSigsMap,
												 varKeyword,
												 cachePutVar,
												 methodMapKeyword,
												 putMethodMap,
												 methodBuildersKeyword,
												 RT.mapUniqueKeys(((IFn) internVar.getRawRoot()).invoke(nsVar.get(),
																			((IFn) withMetaVar.getRawRoot()).invoke(putSymbolWithMeta,
																								((IFn) mergeVar.getRawRoot()).invoke(putDocMap,
																												     RT.mapUniqueKeys(protocolKeyword,
																														      cachePutVar)))),
														  new cache$fn__1766())));
		((IFn) resetMethodsVar.getRawRoot()).invoke(cachePutVar.getRawRoot());
		((IFn) extendVar.getRawRoot()).invoke(guavaCacheClass,
						      cachePutVar.getRawRoot(),
						      RT.mapUniqueKeys(putKeyword,
								       new cache$fn__1781()));
		((IFn) extendVar.getRawRoot()).invoke(concurrentMapClass,
						      cachePutVar.getRawRoot(),
						      RT.mapUniqueKeys(putKeyword,
								       new cache$fn__1783()));
		((IFn) new cache$fn__1789()).invoke();
		// protocol CacheRemove
		((IFn) alterMetaVar.getRawRoot()).invoke(cacheRemoveVar,
							 assocVar.getRawRoot(),
							 docKeyword,
							 null);
		((IFn) assertSameProtocolVar).invoke(cacheRemoveVar, cacheRemoveSigs);
		((IFn) alterVarRootVar.getRawRoot()).invoke(cacheRemoveVar,
							    mergeVar.getRawRoot(),
							    ((IFn) assocVar.getRawRoot()).invoke(cacheRemoveProtocolMap,
												 sigsKeyword,
												 cacheRemoveSigsMap,
												 varKeyword,
												 cacheRemoveVar,
												 methodMapKeyword,
												 cacheRemoveMethodMap,
												 methodBuildersKeyword,
												 RT.map(((IFn) internVar.getRawRoot()).invoke(nsVar.get(),
																	      ((IFn) withMetaVar.getRawRoot()).invoke(clearSymbolWithMeta,
																						      ((IFn) mergeVar.getRawRoot()).invoke(clearDocMap,
																											   RT.mapUniqueKeys(protocolKeyword,
																													    cacheRemoveVar)))),
													new cache$fn__1792(),
													((IFn) internVar.getRawRoot()).invoke(nsVar.get(),
																	      ((IFn) withMetaVar.getRawRoot()).invoke(removeSymbolWithMeta,
																						      ((IFn) mergeVar.getRawRoot()).invoke(removeDocMap,
																											   RT.mapUniqueKeys(protocolKeyword,
																													    cacheRemoveVar)))),
													new cache$fn__1803())));
		((IFn) resetMethodsVar.getRawRoot()).invoke(cacheRemoveVar.getRawRoot());
		((IFn) extendVar.getRawRoot()).invoke(guavaCacheClass,
						      cacheRemoveVar.getRawRoot(),
						      RT.mapUniqueKeys(clearKeyword,
								       new cache$fn__1816(),
								       removeKeyword,
								       new cache$fn__1818()));
		((IFn) extendVar.getRawRoot()).invoke(concurrentMapClass,
						      cacheRemoveVar.getRawRoot(),
						      RT.mapUniqueKeys(clearKeyword,
								       new cache$fn__1820(),
								       removeKeyword,
								       new cache$fn__1822()));
		((IFn) new cache$fn__1824()).invoke();
		// The remaining plain functions are bound after every protocol is registered and extended,
		// in source order.
		adaptGoogleCacheVar.setMeta((IPersistentMap) adaptGoogleCacheMeta);
		// adapt-google-cache is marked private, and its one parameter is tagged Cache. It is bound
		// only after the GoogleCache, CachePut and CacheRemove extensions are in place.
		adaptGoogleCacheVar.bindRoot(new cache$adapt_google_cache());
		createWriteLimitedVar.setMeta((IPersistentMap) createWriteLimitedMeta);
		// create-write-limited and create-limited both list two arities, [num-entries] and
		// [num-entries timeout-minutes], with each parameter tagged long. :arglists is metadata
		// for tools, and the arities actually accepted are those of the bound function object.
		createWriteLimitedVar.bindRoot(new cache$create_write_limited());
		createLimitedVar.setMeta((IPersistentMap) createLimitedMeta);
		createLimitedVar.bindRoot(new cache$create_limited());
		createSoftLimitedVar.setMeta((IPersistentMap) createSoftLimitedMeta);
		// create-soft-limited lists three arities: none, [num-entries] and [num-entries
		// timeout-minutes].
		createSoftLimitedVar.bindRoot(new cache$create_soft_limited());
		createWeightLimitedVar.setMeta((IPersistentMap) createWeightLimitedMeta);
		// create-weight-limited lists [weight f], and create-scaled-weight-limited adds a third
		// parameter, divisor.
		createWeightLimitedVar.bindRoot(new cache$create_weight_limited());
		createScaledWeightLimitedVar.setMeta((IPersistentMap) createScaledWeightLimitedMeta);
		createScaledWeightLimitedVar.bindRoot(new cache$create_scaled_weight_limited());
		createComputingVar.setMeta((IPersistentMap) createComputingMeta);
		// The single arglist [f max-size] of create-computing carries :tag Cache on the vector
		// itself, which in Clojure hints the function's return type rather than a parameter's
		// type.
		createComputingVar.bindRoot(new cache$create_computing());
		createResponseMapVar.setMeta((IPersistentMap) createResponseMapMeta);
		createResponseMapVar.bindRoot(new cache$create_response_map());
		reportValFnFailVar.setMeta((IPersistentMap) reportValFnFailMeta);
		// report-val-fn-fail is private, with the arglist [t raw k].
		reportValFnFailVar.bindRoot(new cache$report_val_fn_fail());
		lookupTransformerVar.setMeta((IPersistentMap) lookupTransformerMeta);
		// lookup-transformer's arglist takes m plus keyword options, destructured with :keys
		// [key-fn val-fn] and :or defaults of identity for both.
		lookupTransformerVar.bindRoot(new cache$lookup_transformer());
		lookupCacheVar.setMeta((IPersistentMap) lookupCacheMeta);
		// lookup-cache lists two arities, [m cache] and [m cache f]. fn->lookup takes [f], and
		// double-lookup, the last var bound, takes [m1 m2].
		lookupCacheVar.bindRoot(new cache$lookup_cache());
		fnToLookupVar.setMeta((IPersistentMap) fnToLookupMeta);
		fnToLookupVar.bindRoot(new cache$fn__GT_lookup());
		doubleLookupVar.setMeta((IPersistentMap) doubleLookupMeta);
		doubleLookupVar.bindRoot(new cache$double_lookup());
	}

	/**
	 * The JVM runs this block once per class loader when the class is initialized. If it throws,
	 * the class is left unusable, and later references fail with NoClassDefFoundError instead of
	 * retrying the load.
	 */
	static
	{
		try
		{
			{
				// Both init methods must finish before load(), which dereferences their fields
				// without null checks. A field left null by an earlier failure would surface as a
				// NullPointerException on first use.
				__init0();
				__init1();
			}
			// Class.forName on this class's own name returns the class now being initialized,
			// since the same thread is running its initializer. Its loader is pushed together with
			// the namespace binding, so class lookups during load() go through the loader that
			// loaded torvania.cache__init.
			clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.cache__init").getClassLoader());
			try
			{
				load();
			}
			finally
			{
				// Pops exactly the frame pushed above, even when load() throws. The in-ns switch
				// lives inside that frame, so the caller's *ns* comes back as well. Without the
				// pop, the bindings would stay on the calling thread.
				Var.popThreadBindings();
			}
		}
		catch (Throwable t)
		{
			// Any Throwable, checked or not, leaves through rethrow without being wrapped by this
			// code. The JVM then wraps anything that is not an Error in
			// ExceptionInInitializerError.
			throw rethrow(t);
		}
	}

	/**
	 * Interns the core and torvania.cache vars, creates the keywords and symbols, resolves the
	 * interface and library classes, and builds the protocol, sigs, method and doc maps. Each
	 * value is built from literals and library calls rather than from earlier fields, so
	 * reordering the assignments changes nothing.
	 */
	public static void __init0()
	{
		// Class.forName throws the checked ClassNotFoundException, so the body is wrapped, and
		// rethrow lets the exception escape this method, which declares no exceptions.
		try
		{
			inNsVar = (Var) RT.var("clojure.core", "in-ns");
			// torvania.cache and clojure.core are unqualified symbols, and load() compares them
			// with equals.
			nsSymbol = (AFn) Symbol.intern(null, "torvania.cache");
			coreSymbol = (AFn) Symbol.intern(null, "clojure.core");
			warnOnReflectionVar = (Var) RT.var("clojure.core", "*warn-on-reflection*");
			getFromCacheVar = (Var) RT.var("torvania.cache", "get-from-cache");
			columnKeyword = (Keyword) RT.keyword(null, "column");
			// Autoboxing stores Integer.valueOf(1), which equals the (1) values placed under
			// :column in every Meta map.
			oneValue = 1;
			arglistsKeyword = (Keyword) RT.keyword(null, "arglists");
			getFromCacheArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
											    Symbol.intern(null, "k"),
											    Symbol.intern(null, "nf")})}));
			// The metadata carries :arglists ([m k nf]) and :column 1 only. It has no :line or
			// :file entries.
			getFromCacheMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
																	     Symbol.intern(null, "k"),
																	     Symbol.intern(null, "nf")})})),
								     RT.keyword(null, "column"),
								     (1)});
			readAheadVar = (Var) RT.var("torvania.cache", "read-ahead");
			readAheadArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "lookup"),
											    Symbol.intern(null, "k")})}));
			readAheadMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "lookup"),
																	  Symbol.intern(null, "k")})})),
								  RT.keyword(null, "column"),
								  (1)});
			getUncachedVar = (Var) RT.var("torvania.cache", "get-uncached");
			getUncachedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
											     Symbol.intern(null, "k"),
											     Symbol.intern(null, "nf")})}));
			getUncachedMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
																    Symbol.intern(null, "k"),
																    Symbol.intern(null, "nf")})})),
								    RT.keyword(null, "column"),
								    (1)});
			getxUncachedVar = (Var) RT.var("torvania.cache", "getx-uncached");
			getxUncachedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
											     Symbol.intern(null, "k")})}));
			getxUncachedMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
																     Symbol.intern(null, "k")})})),
								     RT.keyword(null, "column"),
								     (1)});
			alterMetaVar = (Var) RT.var("clojure.core", "alter-meta!");
			fastCountVar = (Var) RT.var("torvania.cache", "FastCount");
			assocVar = (Var) RT.var("clojure.core", "assoc");
			docKeyword = (Keyword) RT.keyword(null, "doc");
			assertSameProtocolVar = (Var) RT.var("clojure.core", "assert-same-protocol");
			// FastCount's only method, fast-count, takes a single argument, written as _ in its
			// arglist.
			fastCountSigs = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "fast-count")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																			   PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}))}));
			alterVarRootVar = (Var) RT.var("clojure.core", "alter-var-root");
			mergeVar = (Var) RT.var("clojure.core", "merge");
			onKeyword = (Keyword) RT.keyword(null, "on");
			fastCountClassSymbol = (AFn) Symbol.intern(null, "torvania.cache.FastCount");
			onInterfaceKeyword = (Keyword) RT.keyword(null, "on-interface");
			// Resolving torvania.cache.FastCount needs that interface on the classpath. The same
			// holds for CacheKeys, GoogleCache, CachePut and CacheRemove further down.
			fastCountClass = Class.forName("torvania.cache.FastCount");
			// For FastCount, the map is {:on torvania.cache.FastCount, :on-interface <FastCount
			// class>}. After load() the var root also holds :sigs fastCountSigsMap, :var the
			// FastCount var, :method-map {:fast-count :fast-count} and :method-builders.
			fastCountProtocolMap = (AFn) RT.map(new Object[]{RT.keyword(null, "on"),
									 Symbol.intern(null, "torvania.cache.FastCount"),
									 RT.keyword(null, "on-interface"),
									 Class.forName("torvania.cache.FastCount")});
			sigsKeyword = (Keyword) RT.keyword(null, "sigs");
			fastCountSigsMap = (AFn) RT.map(new Object[]{RT.keyword(null, "fast-count"),
								     RT.map(new Object[]{RT.keyword(null, "doc"),
											 "Count a collection, preferring speed over exact accuracy.",
											 RT.keyword(null, "arglists"),
											 PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
											 RT.keyword(null, "name"),
											 ((IObj) Symbol.intern(null, "fast-count")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																										  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}))})});
			varKeyword = (Keyword) RT.keyword(null, "var");
			methodMapKeyword = (Keyword) RT.keyword(null, "method-map");
			fastCountKeyword = (Keyword) RT.keyword(null, "fast-count");
			fastCountMethodMap = (AFn) RT.map(new Object[]{RT.keyword(null, "fast-count"),
								       RT.keyword(null, "fast-count")});
			methodBuildersKeyword = (Keyword) RT.keyword(null, "method-builders");
			internVar = (Var) RT.var("clojure.core", "intern");
			// load() reads *ns* with get(), which returns the thread-bound value that in-ns set,
			// namely the torvania.cache namespace.
			nsVar = (Var) RT.var("clojure.core", "*ns*");
			withMetaVar = (Var) RT.var("clojure.core", "with-meta");
			// This symbol is a starting point only. load() calls with-meta, which replaces its
			// :arglists-only metadata with fastCountDocMap plus :protocol, and that fuller map
			// still contains :arglists.
			fastCountSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "fast-count")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}));
			fastCountDocMap = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"),
								    "Count a collection, preferring speed over exact accuracy.",
								    RT.keyword(null, "arglists"),
								    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
								    RT.keyword(null, "name"),
								    ((IObj) Symbol.intern(null, "fast-count")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																						     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}))});
			protocolKeyword = (Keyword) RT.keyword(null, "protocol");
			resetMethodsVar = (Var) RT.var("clojure.core", "-reset-methods");
			fastCountSymbol = (AFn) Symbol.intern(null, "FastCount");
			cacheKeysVar = (Var) RT.var("torvania.cache", "CacheKeys");
			cacheKeysSigs = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "cache-keys")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																			PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}))}));
			cacheKeysClassSymbol = (AFn) Symbol.intern(null, "torvania.cache.CacheKeys");
			cacheKeysClass = Class.forName("torvania.cache.CacheKeys");
			cacheKeysProtocolMap = (AFn) RT.map(new Object[]{RT.keyword(null, "on"),
									 Symbol.intern(null, "torvania.cache.CacheKeys"),
									 RT.keyword(null, "on-interface"),
									 Class.forName("torvania.cache.CacheKeys")});
			cacheKeysSigsMap = (AFn) RT.map(new Object[]{RT.keyword(null, "cache-keys"),
								     RT.map(new Object[]{RT.keyword(null, "doc"),
											 "Returns cache keys",
											 RT.keyword(null, "arglists"),
											 PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
											 RT.keyword(null, "name"),
											 ((IObj) Symbol.intern(null, "cache-keys")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																										  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}))})});
			cacheKeysKeyword = (Keyword) RT.keyword(null, "cache-keys");
			cacheKeysMethodMap = (AFn) RT.map(new Object[]{RT.keyword(null, "cache-keys"),
								       RT.keyword(null, "cache-keys")});
			cacheKeysSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "cache-keys")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}));
			cacheKeysDocMap = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"),
								    "Returns cache keys",
								    RT.keyword(null, "arglists"),
								    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
								    RT.keyword(null, "name"),
								    ((IObj) Symbol.intern(null, "cache-keys")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																						     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})}))}))});
			cacheKeysSymbol = (AFn) Symbol.intern(null, "CacheKeys");
			extendVar = (Var) RT.var("clojure.core", "extend");
			// Class.forName(String) uses this class's defining loader, so Guava's Cache,
			// LoadingCache and the JDK classes must all be visible from it.
			guavaCacheClass = Class.forName("com.google.common.cache.Cache");
			objectClass = Class.forName("java.lang.Object");
			googleCacheVar = (Var) RT.var("torvania.cache", "GoogleCache");
			// gcache-get takes [_ k], a cache and a key, and is the only GoogleCache method.
			gcacheGetSigs = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "gcache-get")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																		     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
																																									     Symbol.intern(null, "k")})}))}))}));
			googleCacheClassSymbol = (AFn) Symbol.intern(null, "torvania.cache.GoogleCache");
			googleCacheClass = Class.forName("torvania.cache.GoogleCache");
			googleCacheProtocolMap = (AFn) RT.map(new Object[]{RT.keyword(null, "on"),
									   Symbol.intern(null, "torvania.cache.GoogleCache"),
									   RT.keyword(null, "on-interface"),
									   Class.forName("torvania.cache.GoogleCache")});
			googleCacheSigsMap = (AFn) RT.map(new Object[]{RT.keyword(null, "gcache-get"),
								       RT.map(new Object[]{RT.keyword(null, "doc"),
											   "Workaround lack of a single cache-get method in Guava",
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
																				   Symbol.intern(null, "k")})})),
											   RT.keyword(null, "name"),
											   ((IObj) Symbol.intern(null, "gcache-get")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																														    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
																																									    Symbol.intern(null, "k")})}))}))})});
			gcacheGetKeyword = (Keyword) RT.keyword(null, "gcache-get");
			gcacheGetMethodMap = (AFn) RT.map(new Object[]{RT.keyword(null, "gcache-get"),
								       RT.keyword(null, "gcache-get")});
			gcacheGetSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "gcache-get")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																 PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
																																						 Symbol.intern(null, "k")})}))}));
			gcacheGetDocMap = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"),
								    "Workaround lack of a single cache-get method in Guava",
								    RT.keyword(null, "arglists"),
								    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
																			    Symbol.intern(null, "k")})})),
								    RT.keyword(null, "name"),
								    ((IObj) Symbol.intern(null, "gcache-get")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																											     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
																																										     Symbol.intern(null, "k")})}))}))});
			googleCacheSymbol = (AFn) Symbol.intern(null, "GoogleCache");
			loadingCacheClass = Class.forName("com.google.common.cache.LoadingCache");
			cachePutVar = (Var) RT.var("torvania.cache", "CachePut");
			// put takes [c k v]: the target, the key and the value.
			cachePutSigs = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "put")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																		    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																																									    Symbol.intern(null, "k"),
																																									    Symbol.intern(null, "v")})}))}))}));
			cachePutClassSymbol = (AFn) Symbol.intern(null, "torvania.cache.CachePut");
			cachePutClass = Class.forName("torvania.cache.CachePut");
			cachePutProtocolMap = (AFn) RT.map(new Object[]{RT.keyword(null, "on"),
									Symbol.intern(null, "torvania.cache.CachePut"),
									RT.keyword(null, "on-interface"),
									Class.forName("torvania.cache.CachePut")});
			cachePutSigsMap = (AFn) RT.map(new Object[]{RT.keyword(null, "put"),
								    RT.map(new Object[]{RT.keyword(null, "doc"),
											"Put item into the cache",
											RT.keyword(null, "arglists"),
											PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																				Symbol.intern(null, "k"),
																				Symbol.intern(null, "v")})})),
											RT.keyword(null, "name"),
											((IObj) Symbol.intern(null, "put")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																											  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																																								  Symbol.intern(null, "k"),
																																								  Symbol.intern(null, "v")})}))}))})});
			putKeyword = (Keyword) RT.keyword(null, "put");
			putMethodMap = (AFn) RT.map(new Object[]{RT.keyword(null, "put"),
								 RT.keyword(null, "put")});
			putSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "put")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																						    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																															    Symbol.intern(null, "k"),
																															    Symbol.intern(null, "v")})}))}));
			putDocMap = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"),
							      "Put item into the cache",
							      RT.keyword(null, "arglists"),
							      PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																      Symbol.intern(null, "k"),
																      Symbol.intern(null, "v")})})),
							      RT.keyword(null, "name"),
							      ((IObj) Symbol.intern(null, "put")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																								PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																																	Symbol.intern(null, "k"),
																																	Symbol.intern(null, "v")})}))}))});
			cachePutSymbol = (AFn) Symbol.intern(null, "CachePut");
			concurrentMapClass = Class.forName("java.util.concurrent.ConcurrentMap");
			cacheRemoveVar = (Var) RT.var("torvania.cache", "CacheRemove");
			// CacheRemove declares two methods, clear [c] and remove [c k]. That is why load()
			// builds its :method-builders map with RT.map, which throws on duplicate keys, instead
			// of mapUniqueKeys, which skips that check.
			cacheRemoveSigs = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "clear")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																																	      PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c")})}))})),
													((IObj) Symbol.intern(null, "remove")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																											     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																																				     Symbol.intern(null, "k")})}))}))}));
			cacheRemoveClassSymbol = (AFn) Symbol.intern(null, "torvania.cache.CacheRemove");
			cacheRemoveClass = Class.forName("torvania.cache.CacheRemove");
			cacheRemoveProtocolMap = (AFn) RT.map(new Object[]{RT.keyword(null, "on"),
									   Symbol.intern(null, "torvania.cache.CacheRemove"),
									   RT.keyword(null, "on-interface"),
									   Class.forName("torvania.cache.CacheRemove")});
			cacheRemoveSigsMap = (AFn) RT.map(new Object[]{RT.keyword(null, "clear"),
								       RT.map(new Object[]{RT.keyword(null, "doc"),
											   "Remove all items from cache",
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c")})})),
											   RT.keyword(null, "name"),
											   ((IObj) Symbol.intern(null, "clear")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																											PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c")})}))}))}),
								       RT.keyword(null, "remove"),
								       RT.map(new Object[]{RT.keyword(null, "doc"),
											   "Remove item from cache, returning it.",
											   RT.keyword(null, "arglists"),
											   PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																				   Symbol.intern(null, "k")})})),
											   RT.keyword(null, "name"),
											   ((IObj) Symbol.intern(null, "remove")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																											    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																																								    Symbol.intern(null, "k")})}))}))})});
			removeKeyword = (Keyword) RT.keyword(null, "remove");
			clearKeyword = (Keyword) RT.keyword(null, "clear");
			// Both entries map a method keyword to itself. Their order has no effect, since
			// lookups go by key.
			cacheRemoveMethodMap = (AFn) RT.map(new Object[]{RT.keyword(null, "remove"),
									 RT.keyword(null, "remove"),
									 RT.keyword(null, "clear"),
									 RT.keyword(null, "clear")});
			clearSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "clear")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																							    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c")})}))}));
			clearDocMap = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"),
								"Remove all items from cache",
								RT.keyword(null, "arglists"),
								PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c")})})),
								RT.keyword(null, "name"),
								((IObj) Symbol.intern(null, "clear")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																										    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c")})}))}))});
			removeSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "remove")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																							     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																																Symbol.intern(null, "k")})}))}));
			removeDocMap = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"),
								 "Remove item from cache, returning it.",
								 RT.keyword(null, "arglists"),
								 PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																	 Symbol.intern(null, "k")})})),
								 RT.keyword(null, "name"),
								 ((IObj) Symbol.intern(null, "remove")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
																										PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "c"),
																																							Symbol.intern(null, "k")})}))}))});
			cacheRemoveSymbol = (AFn) Symbol.intern(null, "CacheRemove");
			// adapt-google-cache is interned here, while its arglists and metadata are built in
			// __init1, as are all the later function vars.
			adaptGoogleCacheVar = (Var) RT.var("torvania.cache", "adapt-google-cache");
		}
		catch (Throwable t)
		{
			// This is the same passthrough as in the static block, so a ClassNotFoundException
			// reaches the initializer unchanged and then becomes the cause of
			// ExceptionInInitializerError.
			throw rethrow(t);
		}
	}

	/**
	 * Builds the vars and metadata for the cache-construction and lookup functions. Nothing here
	 * throws a checked exception, so unlike __init0 this method has no try block. It reads no
	 * field that __init0 sets.
	 */
	public static void __init1()
	{
		// The single parameter, cache, carries :tag Cache as symbol metadata, which is a type hint
		// for that argument.
		adaptGoogleCacheArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "cache")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																																		Symbol.intern(null, "Cache")}))})}));
		privateKeyword = (Keyword) RT.keyword(null, "private");
		adaptGoogleCacheMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								 PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "cache")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																			Symbol.intern(null, "Cache")}))})})),
								 RT.keyword(null, "column"),
								 (1),
								 RT.keyword(null, "private"),
								 Boolean.TRUE});
		createWriteLimitedVar = (Var) RT.var("torvania.cache", "create-write-limited");
		// There are two arglist vectors, one per arity. Every parameter symbol carries :tag long,
		// which marks a primitive long hint.
		createWriteLimitedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																			  Symbol.intern(null, "long")}))}),
											      RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																														Symbol.intern(null, "long")})),
														     ((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																  Symbol.intern(null, "long")}))})}));
		createWriteLimitedMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								   PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																	      Symbol.intern(null, "long")}))}),
														RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																	  Symbol.intern(null, "long")})),
																       ((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																    Symbol.intern(null, "long")}))})})),
								   RT.keyword(null, "column"),
								   (1)});
		createLimitedVar = (Var) RT.var("torvania.cache", "create-limited");
		createLimitedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																	  Symbol.intern(null, "long")}))}),
										 RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																													   Symbol.intern(null, "long")})),
													((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																      Symbol.intern(null, "long")}))})}));
		createLimitedMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
							      PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																      Symbol.intern(null, "long")}))}),
												   RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																       Symbol.intern(null, "long")})),
															  ((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																      Symbol.intern(null, "long")}))})})),
							      RT.keyword(null, "column"),
							      (1)});
		createSoftLimitedVar = (Var) RT.var("torvania.cache", "create-soft-limited");
		// RT.vector with an empty array gives the zero-argument arglist [], listed first.
		createSoftLimitedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0]),
											     RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																											       Symbol.intern(null, "long")}))}),
											     RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																														Symbol.intern(null, "long")})),
														    ((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																	Symbol.intern(null, "long")}))})}));
		createSoftLimitedMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0]),
														   RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																       Symbol.intern(null, "long")}))}),
														   RT.vector(new Object[]{((IObj) Symbol.intern(null, "num-entries")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																	  Symbol.intern(null, "long")})),
																	  ((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																      Symbol.intern(null, "long")}))})})),
								  RT.keyword(null, "column"),
								  (1)});
		createWeightLimitedVar = (Var) RT.var("torvania.cache", "create-weight-limited");
		createWeightLimitedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "weight"),
											   Symbol.intern(null, "f")})}));
		createWeightLimitedMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "weight"),
																	    Symbol.intern(null, "f")})})),
								    RT.keyword(null, "column"),
								    (1)});
		createScaledWeightLimitedVar = (Var) RT.var("torvania.cache", "create-scaled-weight-limited");
		// This is the [weight f] arglist of create-weight-limited with divisor added as a third
		// parameter.
		createScaledWeightLimitedArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "weight"),
											    Symbol.intern(null, "f"),
											    Symbol.intern(null, "divisor")})}));
		createScaledWeightLimitedMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
									  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "weight"),
																		  Symbol.intern(null, "f"),
																		  Symbol.intern(null, "divisor")})})),
									  RT.keyword(null, "column"),
									  (1)});
		createComputingVar = (Var) RT.var("torvania.cache", "create-computing");
		// Here the :tag Cache metadata sits on the vector, not on a parameter symbol, so it hints
		// the return type of create-computing.
		createComputingArglists = PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(new Object[]{Symbol.intern(null, "f"),
															  Symbol.intern(null, "max-size")})).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																													  Symbol.intern(null, "Cache")}))}));
		createComputingMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								PersistentList.create(Arrays.asList(new Object[]{((IObj) RT.vector(new Object[]{Symbol.intern(null, "f"),
																				Symbol.intern(null, "max-size")})).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																						 Symbol.intern(null, "Cache")}))})),
								RT.keyword(null, "column"),
								(1)});
		createResponseMapVar = (Var) RT.var("torvania.cache", "create-response-map");
		createResponseMapArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																				     Symbol.intern(null, "long")}))})}));
		createResponseMapMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.intern(null, "timeout-minutes")).withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "tag"),
																																					   Symbol.intern(null, "long")}))})})),
								  RT.keyword(null, "column"),
								  (1)});
		reportValFnFailVar = (Var) RT.var("torvania.cache", "report-val-fn-fail");
		reportValFnFailArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "t"),
											  Symbol.intern(null, "raw"),
											  Symbol.intern(null, "k")})}));
		// The only private entries besides adapt-google-cache are here, with :private mapped to
		// Boolean.TRUE.
		reportValFnFailMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "t"),
																Symbol.intern(null, "raw"),
																Symbol.intern(null, "k")})})),
								RT.keyword(null, "column"),
								(1),
								RT.keyword(null, "private"),
								Boolean.TRUE});
		lookupTransformerVar = (Var) RT.var("torvania.cache", "lookup-transformer");
		// The map after & destructures keyword arguments. For example, a call with only :key-fn
		// given would leave val-fn as identity according to this :or map.
		lookupTransformerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
												    Symbol.intern(null, "&"),
												    RT.map(new Object[]{RT.keyword(null, "keys"),
															RT.vector(new Object[]{Symbol.intern(null, "key-fn"),
																	       Symbol.intern(null, "val-fn")}),
															RT.keyword(null, "or"),
															RT.map(new Object[]{Symbol.intern(null, "key-fn"),
																	    Symbol.intern(null, "identity"),
																	    Symbol.intern(null, "val-fn"),
																	    Symbol.intern(null, "identity")})})})}));
		lookupTransformerMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
								  PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
																	  Symbol.intern(null, "&"),
																	  RT.map(new Object[]{RT.keyword(null, "keys"),
																			      RT.vector(new Object[]{Symbol.intern(null, "key-fn"),
																						     Symbol.intern(null, "val-fn")}),
																			      RT.keyword(null, "or"),
																			      RT.map(new Object[]{Symbol.intern(null, "key-fn"),
																						  Symbol.intern(null, "identity"),
																						  Symbol.intern(null, "val-fn"),
																						  Symbol.intern(null, "identity")})})})})),
								  RT.keyword(null, "column"),
								  (1)});
		lookupCacheVar = (Var) RT.var("torvania.cache", "lookup-cache");
		// The second arity adds f after m and cache.
		lookupCacheArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
											Symbol.intern(null, "cache")}),
										     RT.vector(new Object[]{Symbol.intern(null, "m"),
													    Symbol.intern(null, "cache"),
													    Symbol.intern(null, "f")})}));
		lookupCacheMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
							    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m"),
																    Symbol.intern(null, "cache")}),
														     RT.vector(new Object[]{Symbol.intern(null, "m"),
																	    Symbol.intern(null, "cache"),
																	    Symbol.intern(null, "f")})})),
							    RT.keyword(null, "column"),
							    (1)});
		fnToLookupVar = (Var) RT.var("torvania.cache", "fn->lookup");
		fnToLookupArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "f")})}));
		fnToLookupMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
							   PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "f")})})),
							   RT.keyword(null, "column"),
							   (1)});
		doubleLookupVar = (Var) RT.var("torvania.cache", "double-lookup");
		doubleLookupArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m1"),
									       Symbol.intern(null, "m2")})}));
		doubleLookupMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
							     PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m1"),
																     Symbol.intern(null, "m2")})})),
							     RT.keyword(null, "column"),
							     (1)});
	}

	/**
	 * The type parameter T is inferred as RuntimeException at each call site, so checked
	 * throwables pass without a throws clause. The RuntimeException return type lets callers write
	 * "throw rethrow(t)" so that the Java compiler sees the path ends.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		// The cast to T is erased and unchecked, so no cast check runs and t is thrown as the same
		// object with its original type and stack trace.
		throw (T) t;
	}
}
