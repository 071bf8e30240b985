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

public class riak_kv__init{

	public static void load() throws Exception{
		{
			((IFn) inNsVar.getRawRoot() /* in-ns */).invoke(nsSymbol /* 'torvania.riak-kv */);

			new riak_kv$loading__4910__auto__().invoke();

			// The guard skips the dosync only when this namespace is clojure.core itself, which
			// never holds for 'torvania.riak-kv, so the transaction always runs here.
			if(!((Symbol) (Object) /* 'torvania.riak-kv */ nsSymbol).equals(/* 'clojure.core */ coreSymbol)){
				try {
					/* dosync */ LockingTransaction.runInTransaction(new riak_kv$fn__14511());
				}
				catch(Exception e) {
					// Sneaky rethrow: the checked exception passes out unchanged, with no
					// wrapping, through a method that declares none.
					throw rethrow$(e);
				}
			}

			// This sets *warn-on-reflection* through Var.set, so it only succeeds while a thread
			// binding of that Var exists, as the one require (RT.load) pushes does; it does not
			// change the root value.
			warnOnReflectionVar.set(Boolean.TRUE);
			{
				final Var v = riakStoragePathVar; /* riak-storage-path */

				v.setMeta((IPersistentMap) /* {:arglists ([k]), :column 1} */ riakStoragePathMeta);
				
				v.bindRoot(/* fn */ new riak_kv$riak_storage_path());
			}

			// Runs between the riak-storage-path and riak-storage definitions, so anything it
			// looks up can see only the first of them.
			new riak_kv$fn__14514().invoke();

			{
				final Var v = riakStorageVar; /* riak-storage */

				v.setMeta((IPersistentMap) /* {:arglists ([riak bucket]), :column 1} */ riakStorageMeta);
				
				v.bindRoot(/* fn */ new riak_kv$riak_storage());
			}

			{
				final Var v = storageFromConfPrivateVar; /* storage-from-conf- */

				v.setMeta((IPersistentMap) /* {:arglists ([{:keys [host port interface bucket], :as conf}]), :column 1} */ storageFromConfPrivateMeta);
				
				// Must be bound before line 62 captures its root; if that order is reversed,
				// memoize wraps an unbound value.
				v.bindRoot(/* fn */ new riak_kv$storage_from_conf_());
			}

			storageFromConfVar.setMeta((IPersistentMap) /* {:column 1} */ storageFromConfMeta);
			// storage-from-conf is the memoized form of storage-from-conf-, so equal conf maps
			// share one cached result for the life of the process. The raw root is read here, so a
			// later rebinding of storage-from-conf- is not seen by this cache.
			storageFromConfVar.bindRoot(((IFn) memoizeVar.getRawRoot() /* memoize */).invoke(storageFromConfPrivateVar.getRawRoot() /* storage-from-conf- */));
		}
	}

	public static void __init0(){
		// Every Var and symbol the load step uses is resolved once here and kept in the static
		// fields below.
		inNsVar = ((Var) RT.var("clojure.core", "in-ns"));

		nsSymbol = (AFn) (Object) /* 'torvania.riak-kv */ Symbol.intern(null, "torvania.riak-kv");

		/* 'clojure.core */
		coreSymbol = (AFn) (Object) Symbol.intern(null, "clojure.core");

		warnOnReflectionVar = ((Var) RT.var("clojure.core", "*warn-on-reflection*"));

		/* var */
		riakStoragePathVar = ((Var) RT.var("torvania.riak-kv", "riak-storage-path"));

		/* :column */
		columnKeyword = ((Keyword) RT.keyword(null, "column"));

		/* 1 */
		columnValue = ((Object) 1);

		arglistsKeyword = (Keyword) RT.keyword(null, "arglists");

		// Both the argument vector and k carry the tag String, which marks the parameter and the
		// return type as String.
		riakStoragePathArglists = ((Object) PersistentList.create(Arrays.asList(
			(Object) ((IObj) RT.vector(
				(Object) ((IObj) /* k */ Symbol.intern(null, "k")).withMeta((IPersistentMap) RT.map(
					(Object) /* :tag */ RT.keyword(null, "tag"),
					(Object) /* 'String */ Symbol.intern(null, "String"))))).withMeta((IPersistentMap) RT.map(
				(Object) /* :tag */ RT.keyword(null, "tag"),
				(Object) /* 'String */ Symbol.intern(null, "String")))
		)));

		/* {:arglists ([k]), :column 1} */
		riakStoragePathMeta = (AFn) RT.map(
			/* :arglists */ RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
				(Object) ((IObj) RT.vector(
					(Object) ((IObj) /* k */ Symbol.intern(null, "k")).withMeta((IPersistentMap) RT.map(
						(Object) /* :tag */ RT.keyword(null, "tag"),
						(Object) /* 'String */ Symbol.intern(null, "String"))))).withMeta((IPersistentMap) RT.map(
					(Object) /* :tag */ RT.keyword(null, "tag"),
					(Object) /* 'String */ Symbol.intern(null, "String")))
			))
			,/* :column */ RT.keyword(null, "column"), /* 1 */ ((Object) 1));

		/* var */
		riakStorageVar = ((Var) RT.var("torvania.riak-kv", "riak-storage"));

		riakStorageArglists = ((Object) PersistentList.create(Arrays.asList(
			(Object) RT.vector((Object) /* riak */ Symbol.intern(null, "riak"),
			(Object) /* bucket */ Symbol.intern(null, "bucket"))
		)));

		/* {:arglists ([riak bucket]), :column 1} */
		riakStorageMeta = (AFn) RT.map(
			/* :arglists */ RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
				(Object) RT.vector((Object) /* riak */ Symbol.intern(null, "riak"),
				(Object) /* bucket */ Symbol.intern(null, "bucket"))
			))
			,/* :column */ RT.keyword(null, "column"), /* 1 */ ((Object) 1));

		/* var */
		storageFromConfPrivateVar = ((Var) RT.var("torvania.riak-kv", "storage-from-conf-"));

		storageFromConfArglists = ((Object) PersistentList.create(Arrays.asList(
			(Object) RT.vector((Object) RT.map(
				(Object) /* :keys */ RT.keyword(null, "keys"), (Object) RT.vector((Object) /* host */ Symbol.intern(null, "host"),
					(Object) /* port */ Symbol.intern(null, "port"),
					(Object) /* interface */ Symbol.intern(null, "interface"),
					(Object) /* bucket */ Symbol.intern(null, "bucket")),
				(Object) /* :as */ RT.keyword(null, "as"), (Object) /* conf */ Symbol.intern(null, "conf")))
		)));

		/* {:arglists ([{:keys [host port interface bucket], :as conf}]), :column 1} */
		storageFromConfPrivateMeta = (AFn) RT.map(
			/* :arglists */ RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(
				(Object) RT.vector((Object) RT.map(
					(Object) /* :keys */ RT.keyword(null, "keys"), (Object) RT.vector((Object) /* host */ Symbol.intern(null, "host"),
						(Object) /* port */ Symbol.intern(null, "port"),
						(Object) /* interface */ Symbol.intern(null, "interface"),
						(Object) /* bucket */ Symbol.intern(null, "bucket")),
					(Object) /* :as */ RT.keyword(null, "as"), (Object) /* conf */ Symbol.intern(null, "conf")))
			))
			,/* :column */ RT.keyword(null, "column"), /* 1 */ ((Object) 1));

		/* var */
		storageFromConfVar = ((Var) RT.var("torvania.riak-kv", "storage-from-conf"));

		/* {:column 1} */
		storageFromConfMeta = (AFn) RT.map(/* :column */ RT.keyword(null, "column"), /* 1 */ ((Object) 1));
		// Only its root value is read, at line 62.
		memoizeVar = ((Var) RT.var("clojure.core", "memoize"));
	}

	/**
	 * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
	 * declared RuntimeException return is never produced and only lets callers write "throw".
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static{
	// Must run before load(), which reads every static field that __init0 fills; calling load()
	// first would dereference null Vars.
	__init0();
	// Pushes the namespace and class-loader bindings that load() relies on; the finally block pops
	// them, so a failing load cannot leave these thread bindings in place for the caller.
	clojure.lang.Compiler.pushNSandLoader(riak_kv__init.class.getClassLoader());
	try{
		load();
	}
	catch(Exception e){ throw rethrow$(e); }
	finally{
		{
			Var.popThreadBindings();
		}
	}
	}

	public static Var inNsVar;
	public static AFn nsSymbol;
	public static AFn coreSymbol;
	public static Var warnOnReflectionVar;
	public static Var riakStoragePathVar;
	public static Keyword columnKeyword;
	public static Object columnValue;
	public static Keyword arglistsKeyword;
	public static Object riakStoragePathArglists;
	public static AFn riakStoragePathMeta;
	public static Var riakStorageVar;
	public static Object riakStorageArglists;
	public static AFn riakStorageMeta;
	public static Var storageFromConfPrivateVar;
	public static Object storageFromConfArglists;
	public static AFn storageFromConfPrivateMeta;
	public static Var storageFromConfVar;
	public static AFn storageFromConfMeta;
	public static Var memoizeVar;
}
