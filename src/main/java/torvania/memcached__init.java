/*
 * Loads the Clojure namespace torvania.memcached when this class is initialized, following the
 * same steps as the other namespace loader. load enters the namespace, runs the loading function
 * and then a transaction. It then defines private factory*, its memoized form factory, a private
 * client-ref holding an atom that starts as nil, connect-client, fits-in-memcached? and get-cache.
 * factory memoizes a zero-argument function, so its first result is reused on every later call.
 * __init0 must fill the fields before load reads them.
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

public class memcached__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Var const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static AFn const__10;
    public static Var const__11;
    public static AFn const__12;
    public static Var const__13;
    public static Var const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Var const__17;
    public static Object const__18;
    public static AFn const__19;
    public static Var const__20;
    public static Object const__21;
    public static AFn const__22;
    public static Var const__23;
    public static Object const__24;
    public static AFn const__25;

    static {
        try {
            __init0();
            // Pushes namespace and class-loader thread bindings that the finally below must pop,
            // even when load throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.memcached__init").getClassLoader());
                try {
                    load();
                } finally {
                    Var.popThreadBindings();
                }
        } catch (Throwable thrown) {
            // Any throwable from initialization or load escapes unwrapped, and the JVM reports it
            // as a failed static initializer.
            throw rethrow(thrown);
        }
    }

    public static void load() throws Exception {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        ((IFn)new memcached$loading__4910__auto__()).invoke();
        // The namespace symbol differs from clojure.core, so this branch is always taken here.
        if (!const__1.equals(const__2)) {
            try {
                // The function runs inside an STM transaction and may be retried on conflict.
                LockingTransaction.runInTransaction(new memcached$fn__2405());
            } catch (Exception thrown) {
                throw rethrow(thrown);
            }
        }
        // Sets the thread binding require (RT.load) pushes, so reflection warnings apply only while this
        // namespace loads.
        const__3.set(Boolean.TRUE);
        // factory* is marked private, and its arglists ([]) shows it takes no arguments.
        const__4.setMeta((IPersistentMap)const__10);
        const__4.bindRoot(new memcached$factory_STAR_());
        // factory gets only column metadata. memoize captures factory*'s current root and caches
        // on the empty argument list, so the first value it builds is kept and later rebinding of
        // factory* has no effect on it.
        const__11.setMeta((IPersistentMap)const__12);
        // factory is the memoized form of factory*
        const__11.bindRoot(((IFn)const__13.getRawRoot()).invoke(const__4.getRawRoot()));
        // client-ref is private and its root is bound once to a single atom. Client state
        // therefore changes through that atom rather than by rebinding the var.
        const__14.setMeta((IPersistentMap)const__15);
        // Calls atom with null, so the atom starts holding nil until something resets it.
        const__14.bindRoot(((IFn)const__16.getRawRoot()).invoke(null));
        const__17.setMeta((IPersistentMap)const__19);
        // connect-client has two arities, [^String servers] and [^String servers reconnect?], as
        // recorded in const__19.
        const__17.bindRoot(new memcached$connect_client());
        const__20.setMeta((IPersistentMap)const__22);
        // Per its arglists, this function takes one argument v.
        const__20.bindRoot(new memcached$fits_in_memcached_QMARK_());
        const__23.setMeta((IPersistentMap)const__25);
        // Per its arglists, get-cache takes no arguments.
        const__23.bindRoot(new memcached$get_cache());
    }

    /**
     * Creates the vars, keywords and metadata maps read by load. RT.var interns each var if it is
     * missing.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)(Object)Symbol.intern(null, "torvania.memcached");
        const__2 = (AFn)(Object)Symbol.intern(null, "clojure.core");
        const__3 = (Var)RT.var("clojure.core", "*warn-on-reflection*");
        const__4 = (Var)RT.var("torvania.memcached", "factory*");
        const__5 = (Keyword)RT.keyword(null, "column");
        const__6 = (Object)Integer.valueOf(1);
        const__7 = (Keyword)RT.keyword(null, "arglists");
        const__8 = PersistentList.create(Arrays.asList(RT.vector()));
        const__9 = (Keyword)RT.keyword(null, "private");
        const__10 = (AFn)RT.map(
            RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(RT.vector()))
            ,RT.keyword(null, "column"),Integer.valueOf(1)
            ,RT.keyword(null, "private"),Boolean.valueOf(true) );
        const__11 = (Var)RT.var("torvania.memcached", "factory");
        const__12 = (AFn)RT.map(
            RT.keyword(null, "column"),Integer.valueOf(1) );
        const__13 = (Var)RT.var("clojure.core", "memoize");
        const__14 = (Var)RT.var("torvania.memcached", "client-ref");
        const__15 = (AFn)RT.map(
            RT.keyword(null, "column"),Integer.valueOf(1)
            ,RT.keyword(null, "private"),Boolean.valueOf(true) );
        const__16 = (Var)RT.var("clojure.core", "atom");
        const__17 = (Var)RT.var("torvania.memcached", "connect-client");
        // A list of two arglist vectors, one per arity of connect-client, each with servers tagged
        // String.
        const__18 = PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "servers")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String")))), RT.vector(((IObj)Symbol.intern(null, "servers")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), Symbol.intern(null, "reconnect?"))));
        const__19 = (AFn)RT.map(
            RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "servers")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String")))), RT.vector(((IObj)Symbol.intern(null, "servers")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), Symbol.intern(null, "reconnect?"))))
            ,RT.keyword(null, "column"),Integer.valueOf(1) );
        const__20 = (Var)RT.var("torvania.memcached", "fits-in-memcached?");
        const__21 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "v"))));
        const__22 = (AFn)RT.map(
            RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "v"))))
            ,RT.keyword(null, "column"),Integer.valueOf(1) );
        const__23 = (Var)RT.var("torvania.memcached", "get-cache");
        const__24 = PersistentList.create(Arrays.asList(RT.vector()));
        const__25 = (AFn)RT.map(
            RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(RT.vector()))
            ,RT.keyword(null, "column"),Integer.valueOf(1) );
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the caught throwable is rethrown as the same object
        // without being declared.
        throw (T)thrown;
    }

}
