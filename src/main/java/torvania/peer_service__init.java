/*
 * Builds and loads the Clojure namespace torvania.peer-service from Java. When the class is first
 * initialized, __init0 resolves every var that load uses, from both the namespace and
 * clojure.core, and builds keywords, symbols and metadata maps into the public static fields. The
 * static block then pushes namespace and loader thread bindings, runs load, and pops those
 * bindings again. load reads the fields in a fixed sequence: it switches into the namespace and
 * runs setup functions. It gives each var its metadata and root value, registers the
 * ConnectionProvider protocol with get-conn and get-conn-id, and adds methods for :next, :q,
 * :create-db, :transact, :datoms and :entities to the dispatch multimethod.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static initializer class for the namespace torvania.peer-service. It creates the namespace's
 * vars, keywords and metadata, then binds every var's root value when the class is first loaded.
 */
public class peer_service__init {
   /**
    * All fields start null and are assigned once by __init0 before load reads them, so load must
    * never run ahead of __init0 or its first dereference throws NullPointerException.
    */
   public static Var inNsVar;
   /**
    * Target of in-ns in load and the left side of the comparison against clojure.core there.
    */
   public static AFn nsSymbol;
   public static AFn coreSymbol;
   public static Var warnOnReflectionVar;
   public static Var frunVar;
   public static Keyword columnKeyword;
   public static Object intOne;
   public static Keyword arglistsKeyword;
   /**
    * One-arity arglist list, ([f]), whose f carries a :tag of Callable; frunMeta holds an equal
    * list built separately.
    */
   public static Object fArglists;
   public static AFn frunMeta;
   public static Var alterMetaVar;
   public static Var connectionProviderVar;
   public static Var assocVar;
   public static Keyword docKeyword;
   public static Var assertSameProtocolVar;
   /**
    * Method-name symbols that load hands to assert-same-protocol, each carrying its method's
    * arglists: [cp id] for get-conn and [cp uri] for get-conn-id.
    */
   public static ISeq protocolMethodsList;
   public static Var alterVarRootVar;
   public static Var mergeVar;
   public static Keyword onKeyword;
   public static AFn connectionProviderSymbol;
   public static Keyword onInterfaceKeyword;
   /**
    * The interface Class itself; if Class.forName cannot find it, __init0 fails and so does
    * initialization of this class.
    */
   public static Object connectionProviderClass;
   /**
    * Map of :on to the interface's symbol and :on-interface to its Class; load extends it with
    * :sigs, :var, :method-map and :method-builders before merging it into the protocol var.
    */
   public static AFn connectionProviderOpts;
   public static Keyword sigsKeyword;
   /**
    * Signature map keyed by method keyword; each entry holds :doc nil, :arglists and :name.
    */
   public static AFn connectionProviderSigs;
   public static Keyword varKeyword;
   public static Keyword methodMapKeyword;
   public static Keyword getConnKeyword;
   public static Keyword getConnIdKeyword;
   /**
    * Maps each method keyword to itself, so :get-conn gives :get-conn and :get-conn-id gives
    * :get-conn-id.
    */
   public static AFn methodMap;
   public static Keyword methodBuildersKeyword;
   public static Var internVar;
   public static Var nsVar;
   public static Var withMetaVar;
   public static AFn getConnSymbol;
   /**
    * Signature map for get-conn; load merges {:protocol <ConnectionProvider var>} into it to form
    * the metadata of the interned get-conn var.
    */
   public static AFn getConnSigMap;
   public static Keyword protocolKeyword;
   public static AFn getConnIdSymbol;
   /**
    * Same role as getConnSigMap, for get-conn-id with arglist [cp uri].
    */
   public static AFn getConnIdSigMap;
   public static Var resetMethodsVar;
   public static AFn connectionProviderNameSymbol;
   public static Var dbDescVar;
   public static Object dbDescArglists;
   public static AFn dbDescMeta;
   public static Var putTxReportVar;
   public static Object putTxReportArglists;
   public static AFn putTxReportMeta;
   public static Var connectionsVar;
   public static Object connectionsArglists;
   public static AFn connectionsMeta;
   public static Var ednMarshalVar;
   public static Object ednMarshalArglists;
   public static AFn ednMarshalMeta;
   public static Var returnErrorVar;
   public static Object returnErrorArglists;
   public static AFn returnErrorMeta;
   public static Var resultVar;
   public static Object resultArglists;
   public static AFn resultMeta;
   public static Var sessionVar;
   public static Object sessionArglists;
   public static AFn sessionMeta;
   public static Var takeIterVar;
   public static Object takeIterArglists;
   public static AFn takeIterMeta;
   public static Var dropIterVar;
   public static Object dropIterArglists;
   public static AFn dropIterMeta;
   public static Var resolveDbVar;
   public static Object resolveDbArglists;
   public static AFn resolveDbMeta;
   public static Var maybeResolveDbVar;
   public static Object maybeResolveDbArglists;
   public static AFn maybeResolveDbMeta;
   public static Var chunkVar;
   public static Keyword constKeyword;
   public static AFn chunkMeta;
   /**
    * Root value of the CHUNK var, a Long 100.
    */
   public static Object chunkValue;
   public static Var nextIterIdVar;
   public static Object nextIterIdArglists;
   public static AFn nextIterIdMeta;
   public static Var iterationVar;
   public static Object iterationArglists;
   public static AFn iterationMeta;
   public static Var dispatchVar;
   public static Keyword nextKeyword;
   public static Keyword qKeyword;
   public static Keyword createDbKeyword;
   public static Keyword transactKeyword;
   public static Keyword datomsKeyword;
   public static Var entityVar;
   public static Object entityArglists;
   public static AFn entityMeta;
   public static Keyword entitiesKeyword;
   public static Var mainVar;
   public static Object mainArglists;
   public static AFn mainMeta;

   /**
    * Runs once per class initialization, from the static block and under the bindings pushed
    * there. in-ns must come first: the protocol setup below interns get-conn and get-conn-id into
    * whatever *ns* holds at that moment. The protocol registration is alter-meta! setting :doc
    * nil, then assert-same-protocol, then alter-var-root merging the protocol map with builders
    * fn__14109 and fn__14122. Last comes -reset-methods on the updated root, which must follow the
    * merge so it sees the new builders. The fn__ classes are invoked at exactly the points shown,
    * between var bindings.
    */
   public static void load() throws Exception {
      ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
      ((IFn)(new peer_service$loading__4910__auto__())).invoke();
      // nsSymbol is torvania.peer-service and coreSymbol is clojure.core, so Symbol.equals returns
      // false and the transaction below runs on every load.
      if (!((Symbol)nsSymbol).equals(coreSymbol)) {
         // runInTransaction runs fn__14093 inside an STM transaction and may run it again if that
         // transaction retries.
         LockingTransaction.runInTransaction(new peer_service$fn__14093());
      }

      // Var.set only succeeds on a thread-bound var. require (RT.load) pushes that binding before
      // this class loads, so loading it without that push would fail here with an
      // IllegalStateException.
      warnOnReflectionVar.set(Boolean.TRUE);
      ((IFn)(new peer_service$fn__14095())).invoke();
      // var0 is reused for every binding below, and each var gets setMeta before bindRoot; frun's
      // metadata gives the single arity [f] with f tagged Callable.
      Var var0 = frunVar;
      var0.setMeta((IPersistentMap)frunMeta);
      // bindRoot installs the function as the root value, seen by every thread that has no binding
      // of its own for frun.
      var0.bindRoot(new peer_service$frun());
      ((IFn)(new peer_service$fn__14106())).invoke();
      ((IFn)alterMetaVar.getRawRoot())
         .invoke(
            connectionProviderVar,
            assocVar.getRawRoot(),
            docKeyword,
            null
         );
      ((IFn)assertSameProtocolVar).invoke(connectionProviderVar, protocolMethodsList);
      ((IFn)alterVarRootVar.getRawRoot())
         .invoke(
            connectionProviderVar,
            mergeVar.getRawRoot(),
            ((IFn)assocVar.getRawRoot())
               .invoke(
                  connectionProviderOpts,
                  sigsKeyword,
                  connectionProviderSigs,
                  varKeyword,
                  connectionProviderVar,
                  methodMapKeyword,
                  methodMap,
                  methodBuildersKeyword,
                  RT.map(
                     new Object[] {
                        ((IFn)internVar.getRawRoot())
                           .invoke(
                              nsVar.get(),
                              ((IFn)withMetaVar.getRawRoot())
                                 .invoke(
                                    getConnSymbol,
                                    ((IFn)mergeVar.getRawRoot()).invoke(getConnSigMap, RT.mapUniqueKeys(new Object[] {protocolKeyword, connectionProviderVar}))
                                 )
                           ),
                        new peer_service$fn__14109(),
                        ((IFn)internVar.getRawRoot())
                           .invoke(
                              nsVar.get(),
                              ((IFn)withMetaVar.getRawRoot())
                                 .invoke(
                                    getConnIdSymbol,
                                    ((IFn)mergeVar.getRawRoot()).invoke(getConnIdSigMap, RT.mapUniqueKeys(new Object[] {protocolKeyword, connectionProviderVar}))
                                 )
                           ),
                        new peer_service$fn__14122()
                     }
                  )
               )
         );
      ((IFn)resetMethodsVar.getRawRoot()).invoke(connectionProviderVar.getRawRoot());
      AFn protocolName = connectionProviderNameSymbol;
      // From here vars are bound one after another in this order; db-desc takes [cxid db].
      var0 = dbDescVar;
      var0.setMeta((IPersistentMap)dbDescMeta);
      var0.bindRoot(new peer_service$db_desc());
      // put-tx-report takes [cxid tx-report ch].
      var0 = putTxReportVar;
      var0.setMeta((IPersistentMap)putTxReportMeta);
      var0.bindRoot(new peer_service$put_tx_report());
      // connections takes the single argument asyncch.
      var0 = connectionsVar;
      var0.setMeta((IPersistentMap)connectionsMeta);
      var0.bindRoot(new peer_service$connections());
      // edn-marshal takes [instream outstream pushstream inch outch pushch]; fn__14157 is invoked
      // only after this root is in place.
      var0 = ednMarshalVar;
      var0.setMeta((IPersistentMap)ednMarshalMeta);
      var0.bindRoot(new peer_service$edn_marshal());
      ((IFn)(new peer_service$fn__14157())).invoke();
      // return-error takes [req e retch], with e tagged Throwable in its arglists.
      var0 = returnErrorVar;
      var0.setMeta((IPersistentMap)returnErrorMeta);
      var0.bindRoot(new peer_service$return_error());
      // result takes [req ret].
      var0 = resultVar;
      var0.setMeta((IPersistentMap)resultMeta);
      var0.bindRoot(new peer_service$result());
      // session takes six arguments, [reqch retch pushch asyncpub donech cp].
      var0 = sessionVar;
      var0.setMeta((IPersistentMap)sessionMeta);
      var0.bindRoot(new peer_service$session());
      // take-iter and drop-iter share the arglist shape [n iter], with iter tagged
      // java.util.Iterator.
      var0 = takeIterVar;
      var0.setMeta((IPersistentMap)takeIterMeta);
      var0.bindRoot(new peer_service$take_iter());
      var0 = dropIterVar;
      var0.setMeta((IPersistentMap)dropIterMeta);
      var0.bindRoot(new peer_service$drop_iter());
      // resolve-db destructures its second argument as a map: it binds keys cxid, t, asof, since,
      // history and withlist, and keeps the whole map as x.
      var0 = resolveDbVar;
      var0.setMeta((IPersistentMap)resolveDbMeta);
      var0.bindRoot(new peer_service$resolve_db());
      // maybe-resolve-db takes [cp x].
      var0 = maybeResolveDbVar;
      var0.setMeta((IPersistentMap)maybeResolveDbMeta);
      var0.bindRoot(new peer_service$maybe_resolve_db());
      // CHUNK gets a plain value rather than a function. Its :const true metadata makes code
      // compiled against it afterwards inline 100, so later changes to the root do not reach those
      // call sites.
      var0 = chunkVar;
      var0.setMeta((IPersistentMap)chunkMeta);
      var0.bindRoot(chunkValue);
      ((IFn)(new peer_service$fn__14193())).invoke();
      // next-iter-id takes no arguments; fn__14193 runs just before this binding and fn__14197
      // just after it.
      var0 = nextIterIdVar;
      var0.setMeta((IPersistentMap)nextIterIdMeta);
      var0.bindRoot(new peer_service$next_iter_id());
      ((IFn)(new peer_service$fn__14197())).invoke();
      // iteration has two arities, [iterable chunk] and [iterable chunk cache?], and only the
      // longer one tags iterable as Iterable.
      var0 = iterationVar;
      var0.setMeta((IPersistentMap)iterationMeta);
      var0.bindRoot(new peer_service$iteration());
      ((MultiFn)dispatchVar.getRawRoot()).addMethod(nextKeyword, new peer_service$fn__14206());
      ((MultiFn)dispatchVar.getRawRoot()).addMethod(qKeyword, new peer_service$fn__14216());
      ((MultiFn)dispatchVar.getRawRoot()).addMethod(createDbKeyword, new peer_service$fn__14224());
      ((MultiFn)dispatchVar.getRawRoot()).addMethod(transactKeyword, new peer_service$fn__14230());
      ((MultiFn)dispatchVar.getRawRoot()).addMethod(datomsKeyword, new peer_service$fn__14238());
      // Methods for :next, :q, :create-db, :transact and :datoms are added just above. Each
      // addMethod casts dispatch's root to MultiFn, so that root must hold a multimethod by then
      // or the cast throws ClassCastException. Adding a method for a dispatch value that already
      // has one replaces it.
      var0 = entityVar;
      var0.setMeta((IPersistentMap)entityMeta);
      var0.bindRoot(new peer_service$entity());
      ((MultiFn)dispatchVar.getRawRoot()).addMethod(entitiesKeyword, new peer_service$fn__14254());
      // main is bound last, after the :entities method is registered, and takes [args].
      var0 = mainVar;
      var0.setMeta((IPersistentMap)mainMeta);
      var0.bindRoot(new peer_service$main());
   }

   /**
    * Resolves each var with RT.var, which finds or creates the named namespace and interns the
    * var. New vars such as db-desc therefore exist unbound until load gives them roots. Keywords
    * and symbols are interned by name, and the rest builds arglists and metadata constants. Any
    * Throwable, checked or not, leaves through rethrow unchanged.
    */
   public static void __init0() {
      try {
      // load calls in-ns through getRawRoot, which takes the root function and skips any thread
      // binding.
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      nsSymbol = (AFn)Symbol.intern(null, "torvania.peer-service");
      coreSymbol = (AFn)Symbol.intern(null, "clojure.core");
      // Read only in load, where set(true) writes the current thread's binding.
      warnOnReflectionVar = (Var)RT.var("clojure.core", "*warn-on-reflection*");
      // Resolving the first torvania.peer-service var also creates that namespace if it does not
      // exist yet.
      frunVar = (Var)RT.var("torvania.peer-service", "frun");
      columnKeyword = (Keyword)RT.keyword(null, "column");
      // Autoboxed to Integer, not Long, because the literal is a Java int.
      intOne = 1;
      arglistsKeyword = (Keyword)RT.keyword(null, "arglists");
      fArglists = PersistentList.create(
         Arrays.asList(RT.vector(new Object[] {((IObj)Symbol.intern(null, "f")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Callable")}))}))
      );
      // Holds :arglists and :column 1; the arglists list is built again rather than taken from
      // fArglists, so the two are equal but not the same object.
      frunMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(new Object[] {((IObj)Symbol.intern(null, "f")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Callable")}))})
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      // load uses alter-meta! with assoc to set :doc to nil on the ConnectionProvider var.
      alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
      connectionProviderVar = (Var)RT.var("torvania.peer-service", "ConnectionProvider");
      assocVar = (Var)RT.var("clojure.core", "assoc");
      docKeyword = (Keyword)RT.keyword(null, "doc");
      // load invokes this var directly rather than through getRawRoot, and Var.invoke goes through
      // the thread binding if there is one, else the root.
      assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
      protocolMethodsList = (ISeq)PersistentList.create(
         Arrays.asList(
            ((IObj)Symbol.intern(null, "get-conn"))
               .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "id")})))})),
            ((IObj)Symbol.intern(null, "get-conn-id"))
               .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "uri")})))}))
         )
      );
      // load calls alter-var-root with merge, so the protocol var's root becomes its old map
      // merged with the new one, and keys in the new map win.
      alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
      mergeVar = (Var)RT.var("clojure.core", "merge");
      onKeyword = (Keyword)RT.keyword(null, "on");
      // Fully qualified interface name, with underscores where the namespace name has hyphens.
      connectionProviderSymbol = (AFn)Symbol.intern(null, "torvania.peer_service.ConnectionProvider");
      onInterfaceKeyword = (Keyword)RT.keyword(null, "on-interface");
      // A ClassNotFoundException here goes to the catch below and aborts initialization.
      connectionProviderClass = Class.forName("torvania.peer_service.ConnectionProvider");
      connectionProviderOpts = (AFn)RT.map(new Object[] {onKeyword, Symbol.intern(null, "torvania.peer_service.ConnectionProvider"), onInterfaceKeyword, Class.forName("torvania.peer_service.ConnectionProvider")});
      sigsKeyword = (Keyword)RT.keyword(null, "sigs");
      // Both method entries carry :doc nil.
      connectionProviderSigs = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "get-conn"),
            RT.map(
               new Object[] {
                  RT.keyword(null, "doc"),
                  null,
                  RT.keyword(null, "arglists"),
                  PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "id")}))),
                  RT.keyword(null, "name"),
                  ((IObj)Symbol.intern(null, "get-conn"))
                     .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "id")})))}))
               }
            ),
            RT.keyword(null, "get-conn-id"),
            RT.map(
               new Object[] {
                  RT.keyword(null, "doc"),
                  null,
                  RT.keyword(null, "arglists"),
                  PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "uri")}))),
                  RT.keyword(null, "name"),
                  ((IObj)Symbol.intern(null, "get-conn-id"))
                     .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "uri")})))}))
               }
            )
         }
      );
      varKeyword = (Keyword)RT.keyword(null, "var");
      methodMapKeyword = (Keyword)RT.keyword(null, "method-map");
      getConnKeyword = (Keyword)RT.keyword(null, "get-conn");
      getConnIdKeyword = (Keyword)RT.keyword(null, "get-conn-id");
      methodMap = (AFn)RT.map(new Object[] {getConnKeyword, RT.keyword(null, "get-conn"), getConnIdKeyword, RT.keyword(null, "get-conn-id")});
      // Under this key, load maps each interned method var to its builder function.
      methodBuildersKeyword = (Keyword)RT.keyword(null, "method-builders");
      // load uses intern and with-meta to create get-conn and get-conn-id in the current
      // namespace, naming each with a symbol whose metadata is the merged signature map.
      internVar = (Var)RT.var("clojure.core", "intern");
      // load reads this with get(), which returns the thread binding, the namespace that in-ns set
      // at the start of load.
      nsVar = (Var)RT.var("clojure.core", "*ns*");
      withMetaVar = (Var)RT.var("clojure.core", "with-meta");
      // Symbol get-conn carrying arglists ([cp id]); with-meta in load replaces this metadata with
      // the merged signature map.
      getConnSymbol = (AFn)((IObj)Symbol.intern(null, "get-conn"))
         .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "id")})))}));
      getConnSigMap = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "doc"),
            null,
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "id")}))),
            RT.keyword(null, "name"),
            ((IObj)Symbol.intern(null, "get-conn"))
               .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "id")})))}))
         }
      );
      protocolKeyword = (Keyword)RT.keyword(null, "protocol");
      // Symbol get-conn-id carrying arglists ([cp uri]), renamed with merged metadata in load the
      // same way.
      getConnIdSymbol = (AFn)((IObj)Symbol.intern(null, "get-conn-id"))
         .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "uri")})))}));
      getConnIdSigMap = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "doc"),
            null,
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "uri")}))),
            RT.keyword(null, "name"),
            ((IObj)Symbol.intern(null, "get-conn-id"))
               .withMeta(RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "uri")})))}))
         }
      );
      // load calls -reset-methods on the protocol's root only after the merge, so the method
      // builders it reads are the new ones.
      resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
      // Unqualified protocol name, copied into a local in load.
      connectionProviderNameSymbol = (AFn)Symbol.intern(null, "ConnectionProvider");
      dbDescVar = (Var)RT.var("torvania.peer-service", "db-desc");
      // Arglists ([cxid db]); dbDescMeta embeds an equal list built separately.
      dbDescArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cxid"), Symbol.intern(null, "db")})));
      dbDescMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cxid"), Symbol.intern(null, "db")}))),
            RT.keyword(null, "column"),
            1
         }
      );
      putTxReportVar = (Var)RT.var("torvania.peer-service", "put-tx-report");
      // Arglists for put-tx-report, three positional parameters.
      putTxReportArglists = PersistentList.create(
         Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cxid"), Symbol.intern(null, "tx-report"), Symbol.intern(null, "ch")}))
      );
      putTxReportMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cxid"), Symbol.intern(null, "tx-report"), Symbol.intern(null, "ch")}))),
            RT.keyword(null, "column"),
            1
         }
      );
      connectionsVar = (Var)RT.var("torvania.peer-service", "connections");
      // Arglists for connections, the single parameter asyncch.
      connectionsArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "asyncch")})));
      connectionsMeta = (AFn)RT.map(
         new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "asyncch")}))), RT.keyword(null, "column"), 1}
      );
      ednMarshalVar = (Var)RT.var("torvania.peer-service", "edn-marshal");
      // Arglists for edn-marshal, six positional parameters.
      ednMarshalArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(
               new Object[] {
                  Symbol.intern(null, "instream"),
                  Symbol.intern(null, "outstream"),
                  Symbol.intern(null, "pushstream"),
                  Symbol.intern(null, "inch"),
                  Symbol.intern(null, "outch"),
                  Symbol.intern(null, "pushch")
               }
            )
         )
      );
      ednMarshalMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(
                     new Object[] {
                        Symbol.intern(null, "instream"),
                        Symbol.intern(null, "outstream"),
                        Symbol.intern(null, "pushstream"),
                        Symbol.intern(null, "inch"),
                        Symbol.intern(null, "outch"),
                        Symbol.intern(null, "pushch")
                     }
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      returnErrorVar = (Var)RT.var("torvania.peer-service", "return-error");
      // Arglists for return-error, with e carrying a :tag of Throwable.
      returnErrorArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(
               new Object[] {
                  Symbol.intern(null, "req"),
                  ((IObj)Symbol.intern(null, "e")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Throwable")})),
                  Symbol.intern(null, "retch")
               }
            )
         )
      );
      returnErrorMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(
                     new Object[] {
                        Symbol.intern(null, "req"),
                        ((IObj)Symbol.intern(null, "e")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Throwable")})),
                        Symbol.intern(null, "retch")
                     }
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      resultVar = (Var)RT.var("torvania.peer-service", "result");
      // Arglists for result, two positional parameters.
      resultArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "req"), Symbol.intern(null, "ret")})));
      resultMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "req"), Symbol.intern(null, "ret")}))),
            RT.keyword(null, "column"),
            1
         }
      );
      sessionVar = (Var)RT.var("torvania.peer-service", "session");
      // Arglists for session, six positional parameters.
      sessionArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(
               new Object[] {
                  Symbol.intern(null, "reqch"),
                  Symbol.intern(null, "retch"),
                  Symbol.intern(null, "pushch"),
                  Symbol.intern(null, "asyncpub"),
                  Symbol.intern(null, "donech"),
                  Symbol.intern(null, "cp")
               }
            )
         )
      );
      sessionMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(
                     new Object[] {
                        Symbol.intern(null, "reqch"),
                        Symbol.intern(null, "retch"),
                        Symbol.intern(null, "pushch"),
                        Symbol.intern(null, "asyncpub"),
                        Symbol.intern(null, "donech"),
                        Symbol.intern(null, "cp")
                     }
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      takeIterVar = (Var)RT.var("torvania.peer-service", "take-iter");
      // Arglists for take-iter; iter carries a :tag of java.util.Iterator.
      takeIterArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(new Object[] {Symbol.intern(null, "n"), ((IObj)Symbol.intern(null, "iter")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "java.util.Iterator")}))})
         )
      );
      takeIterMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(
                     new Object[] {Symbol.intern(null, "n"), ((IObj)Symbol.intern(null, "iter")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "java.util.Iterator")}))}
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      dropIterVar = (Var)RT.var("torvania.peer-service", "drop-iter");
      // Arglists for drop-iter, the same shape as take-iter's.
      dropIterArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(new Object[] {Symbol.intern(null, "n"), ((IObj)Symbol.intern(null, "iter")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "java.util.Iterator")}))})
         )
      );
      dropIterMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(
                     new Object[] {Symbol.intern(null, "n"), ((IObj)Symbol.intern(null, "iter")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "java.util.Iterator")}))}
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      resolveDbVar = (Var)RT.var("torvania.peer-service", "resolve-db");
      // One arity whose second element is a destructuring map, :keys plus :as x, rather than a
      // plain symbol.
      resolveDbArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(
               new Object[] {
                  Symbol.intern(null, "cp"),
                  RT.map(
                     new Object[] {
                        RT.keyword(null, "keys"),
                        RT.vector(
                           new Object[] {
                              Symbol.intern(null, "cxid"),
                              Symbol.intern(null, "t"),
                              Symbol.intern(null, "asof"),
                              Symbol.intern(null, "since"),
                              Symbol.intern(null, "history"),
                              Symbol.intern(null, "withlist")
                           }
                        ),
                        RT.keyword(null, "as"),
                        Symbol.intern(null, "x")
                     }
                  )
               }
            )
         )
      );
      resolveDbMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(
                     new Object[] {
                        Symbol.intern(null, "cp"),
                        RT.map(
                           new Object[] {
                              RT.keyword(null, "keys"),
                              RT.vector(
                                 new Object[] {
                                    Symbol.intern(null, "cxid"),
                                    Symbol.intern(null, "t"),
                                    Symbol.intern(null, "asof"),
                                    Symbol.intern(null, "since"),
                                    Symbol.intern(null, "history"),
                                    Symbol.intern(null, "withlist")
                                 }
                              ),
                              RT.keyword(null, "as"),
                              Symbol.intern(null, "x")
                           }
                        )
                     }
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      maybeResolveDbVar = (Var)RT.var("torvania.peer-service", "maybe-resolve-db");
      // Arglists for maybe-resolve-db, [cp x].
      maybeResolveDbArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "x")})));
      maybeResolveDbMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "cp"), Symbol.intern(null, "x")}))),
            RT.keyword(null, "column"),
            1
         }
      );
      chunkVar = (Var)RT.var("torvania.peer-service", "CHUNK");
      constKeyword = (Keyword)RT.keyword(null, "const");
      // Holds :const true and :column 1 but no :arglists, because CHUNK holds a value rather than
      // a function.
      chunkMeta = (AFn)RT.map(new Object[] {constKeyword, Boolean.TRUE, RT.keyword(null, "column"), 1});
      // A Long, matching how Clojure reads integer literals.
      chunkValue = 100L;
      nextIterIdVar = (Var)RT.var("torvania.peer-service", "next-iter-id");
      // One arity with an empty parameter vector, built from a zero-length array.
      nextIterIdArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[0])));
      nextIterIdMeta = (AFn)RT.map(
         new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[0]))), RT.keyword(null, "column"), 1}
      );
      iterationVar = (Var)RT.var("torvania.peer-service", "iteration");
      // Two arities in one list, the second adding cache? and a :tag of Iterable on iterable.
      iterationArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(new Object[] {Symbol.intern(null, "iterable"), Symbol.intern(null, "chunk")}),
            RT.vector(
               new Object[] {
                  ((IObj)Symbol.intern(null, "iterable")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Iterable")})),
                  Symbol.intern(null, "chunk"),
                  Symbol.intern(null, "cache?")
               }
            )
         )
      );
      iterationMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(new Object[] {Symbol.intern(null, "iterable"), Symbol.intern(null, "chunk")}),
                  RT.vector(
                     new Object[] {
                        ((IObj)Symbol.intern(null, "iterable")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Iterable")})),
                        Symbol.intern(null, "chunk"),
                        Symbol.intern(null, "cache?")
                     }
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      // The dispatch var; load casts its root to MultiFn when adding methods, so the root must
      // already be a multimethod then.
      dispatchVar = (Var)RT.var("torvania.peer-service", "dispatch");
      // Dispatch values under which load registers methods on dispatch.
      nextKeyword = (Keyword)RT.keyword(null, "next");
      qKeyword = (Keyword)RT.keyword(null, "q");
      createDbKeyword = (Keyword)RT.keyword(null, "create-db");
      transactKeyword = (Keyword)RT.keyword(null, "transact");
      datomsKeyword = (Keyword)RT.keyword(null, "datoms");
      // entity takes [db touch? eid].
      entityVar = (Var)RT.var("torvania.peer-service", "entity");
      // db is tagged torvania.db.IDbImpl, so calls on it compile without reflection.
      entityArglists = PersistentList.create(
         Arrays.asList(
            RT.vector(
               new Object[] {
                  ((IObj)Symbol.intern(null, "db")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.db.IDbImpl")})),
                  Symbol.intern(null, "touch?"),
                  Symbol.intern(null, "eid")
               }
            )
         )
      );
      entityMeta = (AFn)RT.map(
         new Object[] {
            RT.keyword(null, "arglists"),
            PersistentList.create(
               Arrays.asList(
                  RT.vector(
                     new Object[] {
                        ((IObj)Symbol.intern(null, "db")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.db.IDbImpl")})),
                        Symbol.intern(null, "touch?"),
                        Symbol.intern(null, "eid")
                     }
                  )
               )
            ),
            RT.keyword(null, "column"),
            1
         }
      );
      // Dispatch value registered last, after entity is bound.
      entitiesKeyword = (Keyword)RT.keyword(null, "entities");
      mainVar = (Var)RT.var("torvania.peer-service", "main");
      // Arglists for main, the single parameter args.
      mainArglists = PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "args")})));
      mainMeta = (AFn)RT.map(
         new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(new Object[] {Symbol.intern(null, "args")}))), RT.keyword(null, "column"), 1}
      );
      } catch (Throwable thrown) {
         // The original throwable propagates without wrapping, so the static block sees the real
         // cause.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased and checks nothing, so the original object is thrown as is. The
      // RuntimeException return type never yields a value and only lets callers write throw
      // rethrow(x), which ends the path.
      throw (T)thrown;
   }

   static {
      // Class initialization runs this block once; every step depends on the one before it.
      try {
         // Fields must be filled before load reads them.
         __init0();
         // Pushes one frame of thread bindings, including *ns* and the class loader, so in-ns in
         // load has a thread binding of *ns* to set.
         clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.peer_service__init").getClassLoader());

         try {
            // load runs under that frame; the *ns* it switches to lasts only until the pop below.
            load();
         } finally {
            // Pops the frame in finally so the caller's *ns* and loader come back even when load
            // throws.
            Var.popThreadBindings();
         }
      } catch (Throwable thrown) {
         // Any failure escapes class initialization; the JVM wraps a non-Error throwable in
         // ExceptionInInitializerError, and later uses of the class fail with
         // NoClassDefFoundError.
         throw rethrow(thrown);
      }
   }
}
