/*
 * Loads the Clojure namespace torvania.kv-zookeeper when this class is initialized. The static
 * block fills the constant fields, pushes namespace and class-loader bindings, runs load, and pops
 * those bindings in a finally. load switches to the namespace with in-ns, runs the loading
 * function, and runs another function inside an STM transaction. It then defines zk-path and
 * kv-zk- with their metadata and binds kv-zk to memoize applied to kv-zk-. __init0 must run before
 * load, because load reads the Vars and maps that __init0 creates.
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

public class kv_zookeeper__init {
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
    public static AFn const__14;
    public static Var const__15;

    static {
        try {
            __init0();
            // Pushes thread bindings for the namespace and class loader, which must be balanced by
            // the popThreadBindings below.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.kv_zookeeper__init").getClassLoader());
                try {
                    load();
                } finally {
                    // Running this in finally means a failing load still pops the bindings, so the
                    // loading thread is not left inside this namespace.
                    Var.popThreadBindings();
                }
        } catch (Throwable thrown) {
            // A checked exception escapes unwrapped here, and the JVM then reports the failed
            // static initializer as an ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    public static void load() throws Exception {
        ((IFn)const__0.getRawRoot()).invoke(const__1);
        ((IFn)new kv_zookeeper$loading__4910__auto__()).invoke();
        // const__1 is the symbol torvania.kv-zookeeper, so this comparison with clojure.core is
        // never equal and the transaction always runs for this namespace.
        if (!const__1.equals(const__2)) {
            try {
                // runInTransaction may retry the function if the transaction conflicts.
                LockingTransaction.runInTransaction(new kv_zookeeper$fn__10442());
            } catch (Exception thrown) {
                throw rethrow(thrown);
            }
        }
        // Turns on reflection warnings for the rest of this namespace's load; it only sets the
        // thread binding that require (RT.load) pushes.
        const__3.set(Boolean.TRUE);
        // Metadata is set before bindRoot, so the var already carries arglists ([^String s]) and
        // column 1 when its function is installed.
        const__4.setMeta((IPersistentMap)const__9);
        const__4.bindRoot(new kv_zookeeper$zk_path());
        ((IFn)new kv_zookeeper$fn__10446()).invoke();
        const__10.setMeta((IPersistentMap)const__12);
        // Per its arglists, kv-zk- takes a String prefix and an skv argument.
        const__10.bindRoot(new kv_zookeeper$kv_zk_());
        // memoize captures the current root of kv-zk-, so rebinding kv-zk- later leaves kv-zk
        // unchanged. Each distinct (prefix, skv) result is kept for as long as kv-zk is reachable.
        const__13.setMeta((IPersistentMap)const__14);
        // kv-zk is the memoized form of kv-zk-
        const__13.bindRoot(((IFn)const__15.getRawRoot()).invoke(const__10.getRawRoot()));
    }

    /**
     * RT.var interns each var in its namespace if it is absent, so load can setMeta and bindRoot
     * on it.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)(Object)Symbol.intern(null, "torvania.kv-zookeeper");
        const__2 = (AFn)(Object)Symbol.intern(null, "clojure.core");
        const__3 = (Var)RT.var("clojure.core", "*warn-on-reflection*");
        const__4 = (Var)RT.var("torvania.kv-zookeeper", "zk-path");
        const__5 = (Keyword)RT.keyword(null, "column");
        const__6 = (Object)Integer.valueOf(1);
        const__7 = (Keyword)RT.keyword(null, "arglists");
        const__8 = PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "s")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))));
        const__9 = (AFn)RT.map(
            RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "s")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))))
            ,RT.keyword(null, "column"),Integer.valueOf(1) );
        const__10 = (Var)RT.var("torvania.kv-zookeeper", "kv-zk-");
        const__11 = PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "prefix")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), Symbol.intern(null, "skv"))));
        const__12 = (AFn)RT.map(
            RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern(null, "prefix")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))), Symbol.intern(null, "skv"))))
            ,RT.keyword(null, "column"),Integer.valueOf(1) );
        const__13 = (Var)RT.var("torvania.kv-zookeeper", "kv-zk");
        const__14 = (AFn)RT.map(
            RT.keyword(null, "column"),Integer.valueOf(1) );
        const__15 = (Var)RT.var("clojure.core", "memoize");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown unchanged.
        // The declared return type lets callers write throw rethrow(...).
        throw (T)thrown;
    }

}
