/*
 * Sets up a Clojure namespace in two stages: __init0 caches the runtime handles (vars, symbols,
 * keywords and metadata maps) in static fields, and load then makes the namespace current and
 * gives each var its metadata and root value. The static block runs __init0 before load, so every
 * field that load reads is set before it is used. Roots are bound in a fixed order, and
 * kv-couchbase comes last because it wraps the root of kv-couchbase- in clojure.core/memoize.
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
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Namespace loader for torvania.kv-couchbase: the static block resolves every var, symbol and
 * metadata map first, then runs load() to bind the namespace's vars in source order.
 */
public class kv_couchbase__init
{
    /**
     * Handle to clojure.core/in-ns, which load calls first so that the vars bound after it belong
     * to torvania.kv-couchbase.
     */
    public static Var inNsVar;
    /**
     * Holds a Symbol under the AFn type, and load casts it back to Symbol to compare it.
     */
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var warnOnReflectionVar;
    public static Var mapMagicVar;
    public static Keyword columnKeyword;
    public static Object columnValue;
    public static Keyword constKeyword;
    public static AFn mapMagicMeta;
    public static Object mapMagicValue;
    public static Var storagePathVar;
    public static Keyword arglistsKeyword;
    public static Object storagePathArglists;
    public static AFn storagePathMeta;
    public static Var unpackVar;
    public static Object unpackArglists;
    public static AFn unpackMeta;
    public static Var withRetryVar;
    public static Object withRetryArglists;
    public static AFn withRetryMeta;
    public static Var kvCouchbaseFnVar;
    public static Object kvCouchbaseArglists;
    public static AFn kvCouchbaseFnMeta;
    public static Var kvCouchbaseVar;
    public static AFn kvCouchbaseMeta;
    public static Var memoizeVar;
    
    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn)new kv_couchbase$loading__4910__auto__()).invoke();
        // Symbol equality compares both namespace and name. Here both symbols are unqualified and
        // the names differ (torvania.kv-couchbase against clojure.core), so the transactional step
        // below runs on every load of this class.
        if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction((Callable)new kv_couchbase$fn__14903());
        }
        // set() only succeeds while a thread binding is active, which is why load() must run
        // inside the bindings that require (RT.load) pushes.
        warnOnReflectionVar.set(Boolean.TRUE);
        // setMeta replaces a var's whole metadata map, so each prepared map must carry every key
        // the var should have, such as :const true and :column 1 for map-magic.
        Var mapMagic = mapMagicVar;
        mapMagic.setMeta((IPersistentMap)mapMagicMeta);
        mapMagic.bindRoot(mapMagicValue);
        Var storagePath = storagePathVar;
        storagePath.setMeta((IPersistentMap)storagePathMeta);
        storagePath.bindRoot(new kv_couchbase$storage_path());
        Var unpack = unpackVar;
        unpack.setMeta((IPersistentMap)unpackMeta);
        unpack.bindRoot(new kv_couchbase$unpack());
        Var withRetry = withRetryVar;
        withRetry.setMeta((IPersistentMap)withRetryMeta);
        withRetry.bindRoot(new kv_couchbase$with_retry());
        ((IFn)new kv_couchbase$fn__14918()).invoke();
        Var kvCouchbaseFn = kvCouchbaseFnVar;
        kvCouchbaseFn.setMeta((IPersistentMap)kvCouchbaseFnMeta);
        kvCouchbaseFn.bindRoot(new kv_couchbase$kv_couchbase_());
        Var kvCouchbase = kvCouchbaseVar;
        kvCouchbase.setMeta((IPersistentMap)kvCouchbaseMeta);
        // memoize receives the function that is the current root of kv-couchbase-, not the var
        // itself. Rebinding kv-couchbase- later does not change kv-couchbase, and repeat calls
        // with an equal argument return the cached result.
        kvCouchbase.bindRoot(((IFn)memoizeVar.getRawRoot()).invoke(kvCouchbaseFnVar.getRawRoot()));
    }
    
    /**
     * Only resolves and interns handles and builds constant data, and calls no namespace code.
     */
    public static void __init0() {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // A null namespace gives an unqualified symbol.
        nsSymbol = (AFn)Symbol.intern((String)null, "torvania.kv-couchbase");
        clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        warnOnReflectionVar = (Var)RT.var("clojure.core", "*warn-on-reflection*");
        mapMagicVar = (Var)RT.var("torvania.kv-couchbase", "map-magic");
        columnKeyword = (Keyword)RT.keyword((String)null, "column");
        columnValue = Integer.valueOf(1);
        constKeyword = (Keyword)RT.keyword((String)null, "const");
        // RT.map reads its arguments as alternating key and value pairs.
        mapMagicMeta = (AFn)RT.map((Object)constKeyword, (Object)Boolean.TRUE, (Object)columnKeyword, (Object)1);
        mapMagicValue = 568780356367818079l;
        storagePathVar = (Var)RT.var("torvania.kv-couchbase", "storage-path");
        arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
        // The String tag sits on the parameter vector, which in Clojure hints the return type of
        // that arity, not the type of k.
        storagePathArglists = PersistentList.create((List)Arrays.asList(((IObj)RT.vector((Object)Symbol.intern((String)null, "k"))).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "String")))));
        storagePathMeta = (AFn)RT.map((Object)arglistsKeyword, (Object)PersistentList.create((List)Arrays.asList(((IObj)RT.vector((Object)Symbol.intern((String)null, "k"))).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "String"))))), (Object)columnKeyword, (Object)1);
        unpackVar = (Var)RT.var("torvania.kv-couchbase", "unpack");
        // Here the ByteBuffer tag sits on the symbol v, so it hints that parameter. The k
        // parameter has no hint.
        unpackArglists = PersistentList.create((List)Arrays.asList(RT.vector((Object)Symbol.intern((String)null, "k"), (Object)((IObj)Symbol.intern((String)null, "v")).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "ByteBuffer"))))));
        unpackMeta = (AFn)RT.map((Object)arglistsKeyword, (Object)PersistentList.create((List)Arrays.asList(RT.vector((Object)Symbol.intern((String)null, "k"), (Object)((IObj)Symbol.intern((String)null, "v")).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "ByteBuffer")))))), (Object)columnKeyword, (Object)1);
        withRetryVar = (Var)RT.var("torvania.kv-couchbase", "with-retry");
        withRetryArglists = PersistentList.create((List)Arrays.asList(RT.vector((Object)Symbol.intern((String)null, "f"))));
        withRetryMeta = (AFn)RT.map((Object)arglistsKeyword, (Object)PersistentList.create((List)Arrays.asList(RT.vector((Object)Symbol.intern((String)null, "f")))), (Object)columnKeyword, (Object)1);
        kvCouchbaseFnVar = (Var)RT.var("torvania.kv-couchbase", "kv-couchbase-");
        // One arity with one map argument, destructured into host, bucket and password, with the
        // whole map bound as conf.
        kvCouchbaseArglists = PersistentList.create((List)Arrays.asList(RT.vector((Object)RT.map((Object)RT.keyword((String)null, "keys"), (Object)RT.vector((Object)Symbol.intern((String)null, "host"), (Object)Symbol.intern((String)null, "bucket"), (Object)Symbol.intern((String)null, "password")), (Object)RT.keyword((String)null, "as"), (Object)Symbol.intern((String)null, "conf")))));
        kvCouchbaseFnMeta = (AFn)RT.map((Object)arglistsKeyword, (Object)PersistentList.create((List)Arrays.asList(RT.vector((Object)RT.map((Object)RT.keyword((String)null, "keys"), (Object)RT.vector((Object)Symbol.intern((String)null, "host"), (Object)Symbol.intern((String)null, "bucket"), (Object)Symbol.intern((String)null, "password")), (Object)RT.keyword((String)null, "as"), (Object)Symbol.intern((String)null, "conf"))))), (Object)columnKeyword, (Object)1);
        kvCouchbaseVar = (Var)RT.var("torvania.kv-couchbase", "kv-couchbase");
        // kv-couchbase gets no :arglists, only :column.
        kvCouchbaseMeta = (AFn)RT.map((Object)columnKeyword, (Object)1);
        memoizeVar = (Var)RT.var("clojure.core", "memoize");
    }
    
    /**
     * The cast to T has no effect at runtime, so any Throwable, checked ones included, is rethrown
     * unwrapped. The RuntimeException return type lets a caller write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable t) throws T {
        throw (T)t;
    }
    
    static {
        try {
            // Must come before load, since load reads the fields this fills.
            __init0();
            // pushNSandLoader pushes thread bindings, and the finally below pops them, so the
            // binding of *ns* set by in-ns in load() stays local to this load and does not
            // leak to the caller's thread.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.kv_couchbase__init").getClassLoader());
            try {
                load();
            }
            finally {
                Var.popThreadBindings();
            }
        }
        catch (Throwable undeclared$) {
            // A Throwable that is not an Error and escapes a static initializer reaches the caller
            // as an ExceptionInInitializerError. After that, later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow$(undeclared$);
        }
    }
}
