/*
 * Loads torvania.backup-ext with the same sequence as the cli loader: __init0 fills the fields,
 * then load switches namespace, runs a loading function and a transaction, and binds three vars.
 * Between binding crypt and binding cryptf-storage, load invokes one more function object, so
 * anything that function reads from crypt is already bound. Each var receives its arglists
 * metadata before its root. Failures leave the initializer as the original Throwable.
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
import java.util.concurrent.Callable;

/**
 * Loads the torvania.backup-ext namespace, which the cli loader pulls in through maybe-require. It
 * binds crypt, cryptf-storage and adopt-cluster-cryptf.
 */
public class backup_ext__init {



    /**
     * Root of clojure.core/in-ns; load calls it with const__1 to make torvania.backup-ext current.
     */
    public static Var const__0;

    public static AFn const__1;

    public static AFn const__2;

    public static Var const__3;

    public static Keyword const__4;

    public static Object const__5;

    public static Keyword const__6;

    public static Object const__7;

    /**
     * Metadata for crypt: one arity taking bbuf, cryptf and op, plus :column 1.
     */
    public static AFn const__8;

    public static Var const__9;

    public static Object const__10;

    public static AFn const__11;

    public static Var const__12;

    public static Object const__13;

    public static AFn const__14;

    static {
        // Any Throwable from __init0 or load is caught here and rethrown unchanged.
        try {
            __init0();
            // Pushes namespace and class loader bindings for load; the finally block below pops
            // them.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.backup_ext__init").getClassLoader());
            try {
                load();
            } finally {
                // Pops even when load fails, keeping the thread's binding stack balanced.
                Var.popThreadBindings();
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this outer throw only lets the catch block end in a throw
            // statement.
            throw rethrow(throwable);
        }
    }

    /**
     * Reads fields filled by __init0; the order crypt, then the extra function call, then
     * cryptf-storage and adopt-cluster-cryptf, must be kept.
     */
    public static void load() throws Exception {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        ((IFn) (Object) new backup_ext$loading__4910__auto__()).invoke();
        // Skips the transaction only when this namespace's symbol equals clojure.core.
        if (!((Symbol) (Object) const__1).equals(const__2)) LockingTransaction.runInTransaction((Callable) (Object) new backup_ext$fn__18612());
        ((Var) const__3).setMeta((IPersistentMap) const__8);
        ((Var) const__3).bindRoot(new backup_ext$crypt());
        ((IFn) (Object) new backup_ext$fn__18616()).invoke();
        ((Var) const__9).setMeta((IPersistentMap) const__11);
        ((Var) const__9).bindRoot(new backup_ext$cryptf_storage());
        ((Var) const__12).setMeta((IPersistentMap) const__14);
        ((Var) const__12).bindRoot(new backup_ext$adopt_cluster_cryptf());
    }

    /**
     * RT.var looks up or creates the namespace and each of the three vars so load can set their
     * metadata and roots.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) (Object) Symbol.intern(null, "torvania.backup-ext");
        const__2 = (AFn) (Object) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("torvania.backup-ext", "crypt");
        const__4 = (Keyword) RT.keyword(null, "column");
        const__5 = Integer.valueOf(1);
        const__6 = (Keyword) RT.keyword(null, "arglists");
        const__7 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] { Symbol.intern(null, "bbuf"), Symbol.intern(null, "cryptf"), Symbol.intern(null, "op") })
        }));
        const__8 = (AFn) RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "bbuf"), Symbol.intern(null, "cryptf"), Symbol.intern(null, "op") }) })), RT.keyword(null, "column"), Integer.valueOf(1)
        });
        const__9 = (Var) RT.var("torvania.backup-ext", "cryptf-storage");
        const__10 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "cryptf") })
        }));
        // cryptf-storage takes storage and cryptf as two positional arguments.
        const__11 = (AFn) RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "cryptf") }) })), RT.keyword(null, "column"), Integer.valueOf(1)
        });
        const__12 = (Var) RT.var("torvania.backup-ext", "adopt-cluster-cryptf");
        // The kv-cluster parameter carries :tag torvania.kv_cluster.KVCluster in its arglists
        // metadata. This records the argument's expected class as a type hint.
        const__13 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] { Symbol.intern(null, "storage"), ((IObj) Symbol.intern(null, "kv-cluster")).withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "torvania.kv_cluster.KVCluster") })) })
        }));
        // Metadata for adopt-cluster-cryptf, with its own copy of the arglists list carrying the
        // same kv-cluster tag.
        const__14 = (AFn) RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), ((IObj) Symbol.intern(null, "kv-cluster")).withMeta((IPersistentMap) RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "torvania.kv_cluster.KVCluster") })) }) })), RT.keyword(null, "column"), Integer.valueOf(1)
        });
    }

    /**
     * Unchecked cast to T lets checked throwables pass through undeclared; the RuntimeException
     * return type allows throw rethrow(x) at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
       throw (T) x;
    }

    
}
