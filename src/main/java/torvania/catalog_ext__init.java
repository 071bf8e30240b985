/*
 * Sets up the Clojure namespace torvania.catalog-ext when this class is initialized. The static
 * block first fills every static field through __init0, then pushes namespace and loader thread
 * bindings and runs load, which reads those fields. load makes the namespace current and runs its
 * setup functions. It also adds dispatch methods to the create-storage and parse-encryption
 * multimethods and binds the root of each crypt-related Var after giving it metadata. The bindings
 * are popped in a finally, so the thread is left as it was even when load throws.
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

public class catalog_ext__init
{
/**
 * Steps follow the namespace's top-level order, and every Var, keyword and metadata map used here
 * comes from a static field. Running this before __init0 would therefore dereference null fields
 * and fail with NullPointerException.
 */
public static void load() throws Exception
        {
            ((IFn) inNsVar.getRawRoot()).invoke(catalogExtNsSymbol);
            new catalog_ext$loading__4910__auto__().invoke();
            // The two symbols are interned from different names, so this test always passes here.
            // The body runs inside a LockingTransaction, so any ref changes it makes commit
            // together or are retried.
            if(!((Symbol) catalogExtNsSymbol).equals(clojureCoreSymbol))
                {
                    LockingTransaction.runInTransaction((Callable) new catalog_ext$fn__7507());
                }
            // set() changes only the thread binding pushed by require (RT.load), not the root, so
            // the change ends when that binding is popped.
            warnOnReflectionVar.set(Boolean.TRUE);
            new catalog_ext$fn__7509().invoke();
            ((MultiFn) createStorageVar.getRawRoot()).addMethod(s3Keyword, (IFn) new catalog_ext$fn__7514());
            new catalog_ext$fn__7518().invoke();
            // Each Var gets its metadata before its root is bound, so the function is never
            // reachable without its arglists. The same local variable is reused for the next four
            // Vars in this sequence.
            Var var = createCryptfVar;
            var.setMeta((IPersistentMap) createCryptfMeta);
            var.bindRoot(new catalog_ext$create_cryptf());
            var = serCryptfVar;
            var.setMeta((IPersistentMap) serCryptfMeta);
            var.bindRoot(new catalog_ext$ser_cryptf());
            var = deserCryptfVar;
            var.setMeta((IPersistentMap) deserCryptfMeta);
            var.bindRoot(new catalog_ext$deser_cryptf());
            var = splitVar;
            var.setMeta((IPersistentMap) splitMeta);
            var.bindRoot(new catalog_ext$split());
            var = combineVar;
            var.setMeta((IPersistentMap) combineMeta);
            var.bindRoot(new catalog_ext$combine());
            new catalog_ext$fn__7549().invoke();
            ((MultiFn) parseEncryptionVar.getRawRoot()).addMethod
                    (null, (IFn) new catalog_ext$fn__7553());
            ((MultiFn) parseEncryptionVar.getRawRoot()).addMethod
                    (cryptfKeyword, (IFn) new catalog_ext$fn__7556());
            // The same metadata-then-bindRoot order is kept for the last two Vars.
            var = conflictCheckFnVar;
            var.setMeta((IPersistentMap) conflictCheckFnMeta);
            var.bindRoot(new catalog_ext$conflict_check_fn());
            var = createEncryptedDatabaseVar;
            var.setMeta((IPersistentMap) createEncryptedDatabaseMeta);
            var.bindRoot(new catalog_ext$create_encrypted_database());
        }

/**
 * RT.var finds or creates the named Var in its namespace, so all Vars exist, unbound, once this
 * returns. That lets load set their metadata and roots without further lookups.
 */
public static void __init0()
        {
            inNsVar = (Var) RT.var("clojure.core", "in-ns");
            catalogExtNsSymbol = Symbol.intern(null, "torvania.catalog-ext");
            clojureCoreSymbol = Symbol.intern(null, "clojure.core");
            warnOnReflectionVar = (Var) RT.var("clojure.core", "*warn-on-reflection*");
            createStorageVar = (Var) RT.var("torvania.catalog-ext", "create-storage");
            s3Keyword = RT.keyword(null, "s3");
            createCryptfVar = (Var) RT.var("torvania.catalog-ext", "create-cryptf");
            columnKeyword = RT.keyword(null, "column");
            // A single boxed 1 is shared as the :column value in the metadata of every Var except
            // create-cryptf, which uses a literal 1.
            columnIndex = Integer.valueOf(1);
            arglistsKeyword = RT.keyword(null, "arglists");
            // [crypt hmac-alg hmac] carrying its :pre conditions as metadata
            createCryptfArglists = PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    ((IObj) RT.vector(new Object[]{Symbol.intern(null, "crypt"), Symbol.intern(null, "hmac-alg"), Symbol.intern(null, "hmac")}))
                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "pre"), RT.vector(new Object[]{
                                    ((IObj) PersistentList.create(Arrays.asList((Object[]) new Object[]{
                                            Symbol.intern(null, "instance?"), Symbol.intern(null, "javax.crypto.SecretKey"), Symbol.intern(null, "crypt")})))
                                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "column"), 10})),
                                    ((IObj) PersistentList.create(Arrays.asList((Object[]) new Object[]{
                                            Symbol.intern(null, "string?"), Symbol.intern(null, "hmac-alg")})))
                                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "column"), 10})),
                                    ((IObj) PersistentList.create(Arrays.asList((Object[]) new Object[]{
                                            Symbol.intern(null, "instance?"), Symbol.intern(null, "javax.crypto.SecretKey"), Symbol.intern(null, "hmac")})))
                                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "column"), 10}))})}))}));
            // Builds the same arglists again instead of reusing createCryptfArglists. The :pre
            // vector attached to the argument vector is plain data in the metadata. It records
            // that crypt and hmac are tested with instance? against javax.crypto.SecretKey and
            // that hmac-alg is tested with string?.
            createCryptfMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    ((IObj) RT.vector(new Object[]{Symbol.intern(null, "crypt"), Symbol.intern(null, "hmac-alg"), Symbol.intern(null, "hmac")}))
                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "pre"), RT.vector(new Object[]{
                                    ((IObj) PersistentList.create(Arrays.asList((Object[]) new Object[]{
                                            Symbol.intern(null, "instance?"), Symbol.intern(null, "javax.crypto.SecretKey"), Symbol.intern(null, "crypt")})))
                                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "column"), 10})),
                                    ((IObj) PersistentList.create(Arrays.asList((Object[]) new Object[]{
                                            Symbol.intern(null, "string?"), Symbol.intern(null, "hmac-alg")})))
                                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "column"), 10})),
                                    ((IObj) PersistentList.create(Arrays.asList((Object[]) new Object[]{
                                            Symbol.intern(null, "instance?"), Symbol.intern(null, "javax.crypto.SecretKey"), Symbol.intern(null, "hmac")})))
                                            .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "column"), 10}))})}))})),
                    RT.keyword(null, "column"), 1);
            // ser-cryptf, deser-cryptf and split each document a single one-argument arity, while
            // combine takes two fragments. Each metadata map pairs :arglists with :column.
            serCryptfVar = (Var) RT.var("torvania.catalog-ext", "ser-cryptf");
            serCryptfArglists = PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    RT.vector(new Object[]{Symbol.intern(null, "cryptf")})}));
            serCryptfMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                    (Object[]) new Object[]{RT.vector(new Object[]{Symbol.intern(null, "cryptf")})})), columnKeyword, columnIndex);
            deserCryptfVar = (Var) RT.var("torvania.catalog-ext", "deser-cryptf");
            deserCryptfArglists = PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    RT.vector(new Object[]{Symbol.intern(null, "scryptf")})}));
            deserCryptfMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                    (Object[]) new Object[]{RT.vector(new Object[]{Symbol.intern(null, "scryptf")})})), columnKeyword, columnIndex);
            splitVar = (Var) RT.var("torvania.catalog-ext", "split");
            splitArglists = PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    RT.vector(new Object[]{Symbol.intern(null, "cryptf")})}));
            splitMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                    (Object[]) new Object[]{RT.vector(new Object[]{Symbol.intern(null, "cryptf")})})), columnKeyword, columnIndex);
            combineVar = (Var) RT.var("torvania.catalog-ext", "combine");
            combineArglists = PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    RT.vector(new Object[]{Symbol.intern(null, "frag1"), Symbol.intern(null, "frag2")})}));
            combineMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    RT.vector(new Object[]{Symbol.intern(null, "frag1"), Symbol.intern(null, "frag2")})})), columnKeyword, columnIndex);
            parseEncryptionVar = (Var) RT.var("torvania.catalog-ext", "parse-encryption");
            // Dispatch value used by the second parse-encryption method in load.
            cryptfKeyword = RT.keyword(null, "cryptf");
            conflictCheckFnVar = (Var) RT.var("torvania.catalog-ext", "conflict-check-fn");
            conflictCheckFnArglists = PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    RT.vector(new Object[]{Symbol.intern(null, "db-name"), Symbol.intern(null, "db-id"), Symbol.intern(null, "cryptf")})}));
            conflictCheckFnMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                    (Object[]) new Object[]{RT.vector(new Object[]{Symbol.intern(null, "db-name"), Symbol.intern(null, "db-id"), Symbol.intern(null, "cryptf")})})), columnKeyword, columnIndex);
            createEncryptedDatabaseVar = (Var) RT.var("torvania.catalog-ext", "create-encrypted-database");
            // The second argument is a map destructured with :keys. So callers pass the cluster
            // plus a map that may carry db-name, db-id, encryption, storage and type.
            createEncryptedDatabaseArglists = PersistentList.create(Arrays.asList((Object[]) new Object[]{
                    RT.vector(new Object[]{
                            Symbol.intern(null, "cluster"),
                            RT.map(RT.keyword(null, "keys"), RT.vector(new Object[]{
                                    Symbol.intern(null, "db-name"),
                                    Symbol.intern(null, "db-id"),
                                    Symbol.intern(null, "encryption"),
                                    Symbol.intern(null, "storage"),
                                    Symbol.intern(null, "type")
                            }))
                    })}));
            createEncryptedDatabaseMeta = (AFn) RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(
                    (Object[]) new Object[]{RT.vector(new Object[]{Symbol.intern(null, "cluster"), RT.map(RT.keyword(null, "keys"), RT.vector(new Object[]{Symbol.intern(null, "db-name"), Symbol.intern(null, "db-id"), Symbol.intern(null, "encryption"), Symbol.intern(null, "storage"), Symbol.intern(null, "type")}))})})), columnKeyword, columnIndex);
        }

/**
 * T is erased, so the cast does nothing at runtime and the original Throwable, checked or not,
 * propagates unwrapped. Returning RuntimeException lets callers write throw rethrow(t), so the
 * compiler sees no path that falls through.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
        throws T
{
    throw ((T) paramThrowable);
}

/**
 * Order matters: fields first, then bindings, then load. The JVM wraps any non-Error thrown from
 * here in ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
 */
static
        {
            try
                    {
                        __init0();
                        // Pushes the thread bindings that in-ns and the set call in load need.
                        // Var.set throws IllegalStateException when the Var has no thread binding.
                        clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.catalog_ext__init").getClassLoader());
                        // Popping in finally matches the single push above, even when load throws.
                        try{load();}finally{Var.popThreadBindings();}
                    }catch(Throwable t){throw rethrow(t);}
        }

/**
 * Each field is assigned once in __init0 and then read by load.
 */
public static Var inNsVar;
public static AFn catalogExtNsSymbol;
public static AFn clojureCoreSymbol;
public static Var warnOnReflectionVar;
public static Var createStorageVar;
public static Keyword s3Keyword;
public static Var createCryptfVar;
public static Keyword columnKeyword;
/**
 * Declared as Object because it holds the boxed Integer placed directly into metadata maps.
 */
public static Object columnIndex;
public static Keyword arglistsKeyword;
/**
 * Holds the same arglists list as the :arglists entry of createCryptfMeta.
 */
public static Object createCryptfArglists;
/**
 * The metadata maps are typed as AFn because RT.map returns a persistent map, which is cast to
 * IPersistentMap when passed to setMeta.
 */
public static AFn createCryptfMeta;
public static Var serCryptfVar;
public static Object serCryptfArglists;
public static AFn serCryptfMeta;
public static Var deserCryptfVar;
public static Object deserCryptfArglists;
public static AFn deserCryptfMeta;
public static Var splitVar;
public static Object splitArglists;
public static AFn splitMeta;
public static Var combineVar;
public static Object combineArglists;
public static AFn combineMeta;
public static Var parseEncryptionVar;
/**
 * The keyword that selects the second parse-encryption method registered in load.
 */
public static Keyword cryptfKeyword;
public static Var conflictCheckFnVar;
public static Object conflictCheckFnArglists;
public static AFn conflictCheckFnMeta;
/**
 * Like the other Var fields, this names a Var in torvania.catalog-ext, and load binds its root
 * after setting its metadata.
 */
public static Var createEncryptedDatabaseVar;
public static Object createEncryptedDatabaseArglists;
public static AFn createEncryptedDatabaseMeta;
}
