/*
 * Loads the Clojure namespace torvania.s3backup. A static initializer first interns the vars,
 * symbols, keywords and metadata maps that the namespace uses. Then, with the namespace and
 * class-loader bindings pushed, it switches into the namespace and installs four function vars.
 * The static fields are written once by __init0 and read by load, so __init0 must run first. Each
 * var gets its metadata before its root is bound to a new function object. s3-storage is first
 * marked as declared, and gets its final metadata and root only after another function runs.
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

public class s3backup__init {
    public static Var in_ns;
    public static AFn s3backup_sym;
    public static AFn clojure_core_sym;
    public static Var warn_on_reflection;
    public static Var s3_storage_path = null;
    public static Keyword column;
    public static Object one;
    public static Keyword arglists;
    public static Object s3_storage_path_arglists;
    public static AFn s3_storage_path_meta;
    public static Var s3_storage = null;
    public static Keyword declared;
    public static AFn s3_storage_meta_init;
    public static Object s3_storage_arglists;
    public static AFn s3_storage_meta;
    public static Var validate_s3_uri = null;
    public static Object validate_s3_uri_arglists;
    public static AFn validate_s3_uri_meta;
    public static Var storage_from_uri = null;
    public static Object storage_from_uri_arglists;
    public static AFn storage_from_uri_meta;

    // Builds the constants, then loads the namespace with its class loader bound.
    static {
        try {
            __init0();
            // These thread bindings must be in place before load, and the finally pops them so the
            // thread's bindings are restored even when load throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.s3backup__init").getClassLoader());
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch (Throwable thrown) {
            // Because rethrow$ returns a RuntimeException type, this can be written as a throw,
            // and checked throwables leave the initializer unchanged.
            throw rethrow$(thrown);
        }
    }
    public static void load() throws Exception {
        ((IFn) in_ns.getRawRoot()).invoke(s3backup_sym);
        new s3backup$loading__4910__auto__().invoke();
        // The symbol is torvania.s3backup, never clojure.core, so the transaction always runs
        // here.
        if (!((Symbol) s3backup_sym).equals(clojure_core_sym)) {
            LockingTransaction.runInTransaction((Callable) new s3backup$fn__17650());
        }
        // Var.set changes only the current thread binding, so this setting lasts only until the
        // bindings are popped after load.
        warn_on_reflection.set(Boolean.TRUE);
        Var v = s3_storage_path;
        v.setMeta((IPersistentMap) s3_storage_path_meta);
        v.bindRoot(new s3backup$s3_storage_path());
        // The var carries only the declared marker and column while the next function runs.
        s3_storage.setMeta((IPersistentMap) s3_storage_meta_init);
        new s3backup$fn__17654().invoke();
        // The full metadata with arglists replaces the declared-only map before the root is bound.
        v = s3_storage;
        v.setMeta((IPersistentMap) s3_storage_meta);
        v.bindRoot(new s3backup$s3_storage());
        v = validate_s3_uri;
        v.setMeta((IPersistentMap) validate_s3_uri_meta);
        v.bindRoot(new s3backup$validate_s3_uri());
        v = storage_from_uri;
        v.setMeta((IPersistentMap) storage_from_uri_meta);
        v.bindRoot(new s3backup$storage_from_uri());
    }
    /**
     * Fills every static field that load reads, so it must complete before load starts.
     */
    public static void __init0() {
        in_ns = (Var) RT.var("clojure.core", "in-ns");
        s3backup_sym = (AFn) Symbol.intern(null, "torvania.s3backup");
        clojure_core_sym = (AFn) Symbol.intern(null, "clojure.core");
        warn_on_reflection = (Var) RT.var("clojure.core", "*warn-on-reflection*");
        s3_storage_path = (Var) RT.var("torvania.s3backup", "s3-storage-path");
        column = (Keyword) RT.keyword(null, "column");
        // This boxed 1 is the column value in every metadata map below.
        one = 1;
        arglists = (Keyword) RT.keyword(null, "arglists");
        s3_storage_path_arglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "base"), Symbol.intern(null, "k"))}));
        // The result is the map {:arglists ([base k]) :column 1}, which gives s3-storage-path two
        // positional arguments.
        s3_storage_path_meta = (AFn) RT.map(arglists, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "base"), Symbol.intern(null, "k"))})), column, one);
        s3_storage = (Var) RT.var("torvania.s3backup", "s3-storage");
        declared = (Keyword) RT.keyword(null, "declared");
        s3_storage_meta_init = (AFn) RT.map(column, one, declared, Boolean.TRUE);
        // s3-storage takes only keyword options after &, destructured as :s3, :bucket, :base and
        // :sse?.
        s3_storage_arglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "s3"), Symbol.intern(null, "bucket"), Symbol.intern(null, "base"), Symbol.intern(null, "sse?"))))}));
        s3_storage_meta = (AFn) RT.map(arglists, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "s3"), Symbol.intern(null, "bucket"), Symbol.intern(null, "base"), Symbol.intern(null, "sse?"))))})), column, one);
        validate_s3_uri = (Var) RT.var("torvania.s3backup", "validate-s3-uri");
        // The single uri parameter carries :tag URI metadata on its symbol.
        validate_s3_uri_arglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj) Symbol.intern(null, "uri")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "URI"))))}));
        validate_s3_uri_meta = (AFn) RT.map(arglists, PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj) Symbol.intern(null, "uri")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "URI"))))})), column, one);
        storage_from_uri = (Var) RT.var("torvania.s3backup", "storage-from-uri");
        // storage-from-uri takes the same tagged uri plus an sse? argument, for two arguments in
        // all.
        storage_from_uri_arglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj) Symbol.intern(null, "uri")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "URI"))), Symbol.intern(null, "sse?"))}));
        storage_from_uri_meta = (AFn) RT.map(arglists, PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj) Symbol.intern(null, "uri")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "URI"))), Symbol.intern(null, "sse?"))})), column, one);
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the original throwable
        // propagates as-is.
        throw (T) thrown;
    }
}
