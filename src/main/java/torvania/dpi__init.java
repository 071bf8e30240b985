/*
 * Sets up the torvania.dpi Clojure namespace the first time this class is initialized. The static
 * block first fills the constants through __init0. It then pushes namespace and loader bindings,
 * runs load and pops those bindings. load switches to the namespace, runs the loading function,
 * runs the registration transaction, and binds create-database and restore-database to their
 * function objects with arglists metadata. The constants are shared static state, so load only
 * works after __init0 has run.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static initializer for the torvania.dpi namespace; loading this class defines create-database and
 * restore-database.
 */
public class dpi__init {
   /**
    * Written once by __init0 and read by load; the slots hold vars, symbols, keywords, literals
    * and metadata maps.
    */
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static Keyword const__4;
   public static Object const__5;
   public static Keyword const__6;
   public static Object const__7;
   public static AFn const__8;
   public static Var const__9;
   public static Object const__10;
   public static AFn const__11;

   /**
    * Calls in-ns with the torvania.dpi symbol before anything else, so the namespace exists and is
    * current while the loading function and the definitions below run.
    */
   public static void load() {
      ((IFn)const__0.getRawRoot()).invoke(const__1);
      ((IFn)(new dpi$loading__4910__auto__())).invoke();
      // The namespace-registration transaction is skipped only when the namespace being loaded is
      // clojure.core itself; for torvania.dpi it always runs.
      if(!((Symbol)const__1).equals(const__2)) {
         // runInTransaction declares a checked exception; rethrow it unchanged
         try {
            // Runs the function object inside a software transaction, which retries it on
            // conflict.
            LockingTransaction.runInTransaction(new dpi$fn__18707());
         } catch (Exception thrown) {
            // Util.sneakyThrow rethrows the checked exception without wrapping it.
            throw Util.sneakyThrow(thrown);
         }
      }

      Var createDatabaseVar = const__3;
      // Metadata is set before the root is bound, so callers that see the new function also see
      // its arglists: one map destructured with the keys uri, bucket, base, encryption-key,
      // hmac-key and hmac-alg, at column 1.
      createDatabaseVar.setMeta((IPersistentMap)const__8);
      createDatabaseVar.bindRoot(new dpi$create_database());
      Var restoreDatabaseVar = const__9;
      restoreDatabaseVar.setMeta((IPersistentMap)const__11);
      // Same pattern as create-database, with nine destructured keys, from from-storage-uri
      // through hmac-alg.
      restoreDatabaseVar.bindRoot(new dpi$restore_database());
   }

   public dpi__init() {
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "torvania.dpi");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("torvania.dpi", "create-database");
      const__4 = (Keyword)RT.keyword((String)null, "column");
      const__5 = Integer.valueOf(1);
      const__6 = (Keyword)RT.keyword((String)null, "arglists");
      // Holds the same arglists list that const__8 embeds under :arglists; const__10 does the same
      // for const__11.
      const__7 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "uri"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "base"), Symbol.intern((String)null, "encryption-key"), Symbol.intern((String)null, "hmac-key"), Symbol.intern((String)null, "hmac-alg")})})})}));
      const__8 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "uri"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "base"), Symbol.intern((String)null, "encryption-key"), Symbol.intern((String)null, "hmac-key"), Symbol.intern((String)null, "hmac-alg")})})})})), RT.keyword((String)null, "column"), Integer.valueOf(1)});
      const__9 = (Var)RT.var("torvania.dpi", "restore-database");
      const__10 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "from-storage-uri"), Symbol.intern((String)null, "to-uri"), Symbol.intern((String)null, "next-t"), Symbol.intern((String)null, "progress"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "base"), Symbol.intern((String)null, "encryption-key"), Symbol.intern((String)null, "hmac-key"), Symbol.intern((String)null, "hmac-alg")})})})}));
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "from-storage-uri"), Symbol.intern((String)null, "to-uri"), Symbol.intern((String)null, "next-t"), Symbol.intern((String)null, "progress"), Symbol.intern((String)null, "bucket"), Symbol.intern((String)null, "base"), Symbol.intern((String)null, "encryption-key"), Symbol.intern((String)null, "hmac-key"), Symbol.intern((String)null, "hmac-alg")})})})})), RT.keyword((String)null, "column"), Integer.valueOf(1)});
   }

   static {
      try {
         __init0();
         // Binds the current namespace and class loader for this thread during load; the finally
         // block pops that frame even when load throws, keeping push and pop paired.
         Compiler.pushNSandLoader(Class.forName("torvania.dpi__init").getClassLoader());
         try {
            load();
         } finally {
            Var.popThreadBindings();
         }
      } catch (Throwable thrown) {
         // Any failure during setup escapes static initialization as the original throwable rather
         // than a wrapped checked exception.
         throw Util.sneakyThrow(thrown);
      }

   }
}
