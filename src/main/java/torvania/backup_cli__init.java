/*
 * Loads torvania.backup-cli when the class initializes: the static block runs __init0, then pushes
 * namespace and loader bindings, runs load, and pops those bindings. load reads every field
 * __init0 fills, so __init0 must run first. load switches to the namespace, runs a loading
 * function and a transaction, and asks maybe-require for torvania.backup-ext. It then gives each
 * of four vars its metadata before binding a new function object as its root. Any failure leaves
 * the initializer as the original Throwable.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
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
 * Loads the torvania.backup-cli namespace when the class is initialized. It caches the vars,
 * symbols and metadata maps it needs in static fields, then binds each public var's root to its
 * function object.
 */
public class backup_cli__init {



    /**
     * Root of clojure.core/in-ns; load invokes it with const__1 so the defs that follow land in
     * torvania.backup-cli.
     */
    public static Var const__0;

    /**
     * Namespace symbol passed to in-ns and compared against const__2 to decide whether the
     * transaction runs.
     */
    public static AFn const__1;

    public static AFn const__2;

    public static Var const__3;

    public static AFn const__4;

    public static Var const__5;

    public static Keyword const__6;

    public static Object const__7;

    public static Keyword const__8;

    public static Object const__9;

    /**
     * Metadata for status-message-loop: one arity taking job, copied and skipped, plus :column 1;
     * load sets it before binding the root.
     */
    public static AFn const__10;

    public static Var const__11;

    public static Object const__12;

    public static AFn const__13;

    public static Var const__14;

    public static Object const__15;

    public static AFn const__16;

    public static Var const__17;

    public static Object const__18;

    public static AFn const__19;

    static {
        // Catches every Throwable, checked ones included, so a failure in __init0 or load reaches
        // the caller unchanged through rethrow.
        try {
            __init0();
            // Pushes thread bindings for the current namespace and this class's loader; load runs
            // under them.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.backup_cli__init").getClassLoader());
            try {
                load();
            } finally {
                // Runs even when load throws, so the bindings pushed above are always popped and
                // the thread's binding stack stays balanced.
                Var.popThreadBindings();
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this outer throw is never reached; it only lets the catch
            // block end in a throw statement.
            throw rethrow(throwable);
        }
    }

    /**
     * Expects __init0 to have filled the fields; each var receives its metadata before its root,
     * so the root is never bound without the arglists.
     */
    public static void load() throws Exception {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        ((IFn) (Object) new backup_cli$loading__4910__auto__()).invoke();
        // The transaction runs only when this namespace is not clojure.core, which always holds
        // for torvania.backup-cli.
        if (!((Symbol) (Object) const__1).equals(const__2)) LockingTransaction.runInTransaction((Callable) (Object) new backup_cli$fn__18891());
        ((IFn) const__3.getRawRoot()).invoke(const__4);
        ((Var) const__5).setMeta((IPersistentMap) const__10);
        ((Var) const__5).bindRoot(new backup_cli$status_message_loop());
        ((Var) const__11).setMeta((IPersistentMap) const__13);
        ((Var) const__11).bindRoot(new backup_cli$backup());
        ((Var) const__14).setMeta((IPersistentMap) const__16);
        ((Var) const__14).bindRoot(new backup_cli$restore());
        ((Var) const__17).setMeta((IPersistentMap) const__19);
        ((Var) const__17).bindRoot(new backup_cli$list_backups());
    }

    /**
     * RT.var looks up or creates each namespace and var here, so the four vars exist before load
     * binds their roots.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) (Object) Symbol.intern(null, "torvania.backup-cli");
        const__2 = (AFn) (Object) Symbol.intern(null, "clojure.core");
        // Resolved from torvania.require; load calls its root with the torvania.backup-ext symbol
        // before defining this namespace's functions.
        const__3 = (Var) RT.var("torvania.require", "maybe-require");
        const__4 = (AFn) (Object) Symbol.intern(null, "torvania.backup-ext");
        const__5 = (Var) RT.var("torvania.backup-cli", "status-message-loop");
        const__6 = (Keyword) RT.keyword(null, "column");
        const__7 = Integer.valueOf(1);
        const__8 = (Keyword) RT.keyword(null, "arglists");
        const__9 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] { Symbol.intern(null, "job"), Symbol.intern(null, "copied"), Symbol.intern(null, "skipped") })
        }));
        const__10 = (AFn) RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "job"), Symbol.intern(null, "copied"), Symbol.intern(null, "skipped") }) })), RT.keyword(null, "column"), Integer.valueOf(1)
        });
        // Var for backup, bound to a new backup_cli$backup object in load.
        const__11 = (Var) RT.var("torvania.backup-cli", "backup");
        const__12 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                RT.map(new Object[] { 
                    RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "from-db-uri"), Symbol.intern(null, "to-backup-uri"), Symbol.intern(null, "encryption") }) 
                })
            })
        }));
        // backup takes a single map argument destructured with :keys from-db-uri, to-backup-uri
        // and encryption.
        const__13 = (AFn) RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { RT.map(new Object[] { RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "from-db-uri"), Symbol.intern(null, "to-backup-uri"), Symbol.intern(null, "encryption") }) }) }) })), RT.keyword(null, "column"), Integer.valueOf(1)
        });
        const__14 = (Var) RT.var("torvania.backup-cli", "restore");
        const__15 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                RT.map(new Object[] { 
                    RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "from-backup-uri"), Symbol.intern(null, "to-db-uri"), Symbol.intern(null, "t") }) 
                })
            })
        }));
        // restore takes a single map argument destructured with :keys from-backup-uri, to-db-uri
        // and t.
        const__16 = (AFn) RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { RT.map(new Object[] { RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "from-backup-uri"), Symbol.intern(null, "to-db-uri"), Symbol.intern(null, "t") }) }) }) })), RT.keyword(null, "column"), Integer.valueOf(1)
        });
        const__17 = (Var) RT.var("torvania.backup-cli", "list-backups");
        const__18 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                RT.map(new Object[] { 
                    RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "backup-uri") }) 
                })
            })
        }));
        // list-backups takes a single map argument destructured with :keys backup-uri, and is the
        // last var load binds.
        const__19 = (AFn) RT.map(new Object[] {
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { RT.map(new Object[] { RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "backup-uri") }) }) }) })), RT.keyword(null, "column"), Integer.valueOf(1)
        });
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, is thrown as is without being
     * declared or wrapped; the RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
       throw (T) x;
    }

    
}
