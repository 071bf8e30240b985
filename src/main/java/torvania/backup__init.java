/*
 * Builds the Clojure namespace torvania.backup when the class is initialized. The static block
 * first fills every static field through initPart0, initPart1 and initPart2. These fields hold
 * Vars from RT.var, interned symbols and keywords, loaded classes, and constant vectors and
 * metadata maps. It then pushes thread bindings for the namespace and class loader and calls
 * load(). load() switches *ns*, defines the TreeWalker and Storage protocols, extends TreeWalker
 * to four classes, registers three create-storage* methods, and binds each function or constant
 * Var. The static fields are the only state the methods share, so load() must run after all three
 * init methods.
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
import java.util.concurrent.Callable;

/**
 * Holds every Var, keyword, symbol and metadata map of the torvania.backup namespace. The static
 * initializer fills the fields, then runs load() to define the namespace.
 */
public class backup__init
{
  public static Var inNsVar;
  /**
   * A Symbol held as AFn, which works because Symbol extends AFn. It is passed to in-ns, and
   * load() casts it back to Symbol to compare it with clojureCoreNs.
   */
  public static AFn torvaniaBackupNs;
  public static AFn clojureCoreNs;
  /**
   * load() sets this to true with Var.set. That call changes only the current thread's binding and
   * throws IllegalStateException when the Var has no thread binding.
   */
  public static Var warnOnReflectionVar;
  public static Var alterMetaVar;
  /**
   * After load(), this Var's root is the TreeWalker protocol map that extend and -reset-methods
   * read. Each TreeWalker method Var's :protocol metadata points back to this Var.
   */
  public static Var treeWalkerVar;
  public static Var assocVar;
  public static Keyword docKeyword;
  /**
   * load() invokes this through the Var object rather than its raw root, so the current root is
   * looked up at the moment of the call.
   */
  public static Var assertSameProtocolVar;
  /**
   * The protocol's method symbols in declared order, subtrees then child-node-ids, each carrying
   * its :arglists. They are passed with treeWalkerVar to assert-same-protocol.
   */
  public static ISeq treeWalkerProtocolSeq;
  public static Var alterVarRootVar;
  public static Var mergeVar;
  public static Keyword onKeyword;
  public static AFn treeWalkerSymbol;
  public static Keyword onInterfaceKeyword;
  /**
   * The loaded TreeWalker interface class. load() does not read this field; it uses the class
   * stored under :on-interface in treeWalkerOnMap instead.
   */
  public static Object treeWalkerClass;
  /**
   * The starting map for the TreeWalker protocol root. load() assocs :sigs, :var, :method-map and
   * :method-builders onto it before merging the result into the Var.
   */
  public static AFn treeWalkerOnMap;
  public static Keyword sigsKeyword;
  public static AFn treeWalkerSigsMap;
  public static Keyword varKeyword;
  public static Keyword methodMapKeyword;
  public static Keyword subtreesKeyword;
  public static Keyword childNodeIdsKeyword;
  /**
   * Maps each TreeWalker method keyword to itself. The implementation maps passed to extend in
   * load() are keyed by these same keywords, :subtrees and :child-node-ids.
   */
  public static AFn treeWalkerMethodMap;
  public static Keyword methodBuildersKeyword;
  public static Var internVar;
  public static Var nsVar;
  public static Var withMetaVar;
  /**
   * The method name symbol with only :arglists as metadata. load() replaces that metadata with
   * childNodeIdsSigMap merged with {:protocol TreeWalker} before interning the method Var.
   */
  public static AFn childNodeIdsSymbolWithMeta;
  public static AFn childNodeIdsSigMap;
  public static Keyword protocolKeyword;
  public static AFn subtreesSymbolWithMeta;
  public static AFn subtreesSigMap;
  public static Var resetMethodsVar;
  public static AFn treeWalkerSymbolSimple;
  /**
   * Var for index-root-keys. load() gives it only {:column 1} as metadata and binds its root to
   * indexKeysVector.
   */
  public static Var indexRootKeysVar;
  public static Keyword columnKeyword;
  /**
   * The int 1 from RT.intCast, stored in an Object field and so boxed as an Integer. Each metadata
   * map builds its own :column 1 the same way instead of reading this field.
   */
  public static Object columnValue;
  public static AFn columnMeta;
  public static Keyword aevtHistKeyword;
  public static Keyword aevtKeyword;
  public static Keyword aevtMidKeyword;
  public static Keyword aevtMainKeyword;
  public static Keyword eavtHistKeyword;
  public static Keyword eavtKeyword;
  public static Keyword eavtMidKeyword;
  public static Keyword eavtMainKeyword;
  public static Keyword raetHistKeyword;
  public static Keyword raetKeyword;
  public static Keyword raetMidKeyword;
  public static Keyword raetMainKeyword;
  public static Keyword avetHistKeyword;
  public static Keyword avetKeyword;
  public static Keyword avetMidKeyword;
  public static Keyword avetMainKeyword;
  public static Keyword fulltextHistKeyword;
  public static Keyword fulltextKeyword;
  /**
   * Eighteen keywords in a fixed order. There are four for each of aevt, eavt, raet and avet, in
   * the order -hist, plain, -mid, -main, which makes sixteen. fulltext-hist and fulltext follow.
   */
  public static AFn indexKeysVector;
  public static Var extendVar;
  /**
   * One of the four classes that load() passes to extend with TreeWalker implementations. It is
   * loaded with single-argument Class.forName, which also initializes it.
   */
  public static Object dirNodeClass;
  public static Object rootNodeClass;
  public static Object clusterFsClass;
  public static Object fulltextRootClass;
  public static Var indexRootNodeVar;
  public static Keyword arglistsKeyword;
  public static Object indexRootNodeArglists;
  public static AFn indexRootNodeMeta;
  public static Var logRootNodeVar;
  public static Object logRootNodeArglists;
  public static AFn logRootNodeMeta;
  public static Var treeNodeIdsVar;
  public static Object treeNodeIdsArglists;
  public static AFn treeNodeIdsMeta;
  public static Var storageVar;
  public static ISeq storageProtocolSeq;
  public static AFn storageSymbol;
  public static Object storageClass;
  /**
   * Holds :on as the symbol torvania.backup.Storage and :on-interface as the class of that name.
   * load() assocs the Storage :sigs, :var, :method-map and :method-builders onto it.
   */
  public static AFn storageInterfaceMap;
  public static AFn storageSigsMap;
  public static Keyword listKeysKeyword;
  public static Keyword storeKeyword;
  public static Keyword existsKeyword;
  public static Keyword retrieveKeyword;
  /**
   * Maps each of the four Storage method keywords, :list-keys, :store, :exists? and :retrieve, to
   * itself.
   */
  public static AFn storageMethodMap;
  public static AFn listKeysSymbolWithMeta;
  public static AFn listKeysSigMap;
  public static AFn retrieveSymbolWithMeta;
  public static AFn retrieveSigMap;
  public static AFn existsSymbolWithMeta;
  public static AFn existsSigMap;
  public static AFn storeSymbolWithMeta;
  public static AFn storeSigMap;
  public static AFn storageSymbolSimple;
  public static Var subkeyVar;
  public static Object subkeyArglists;
  /**
   * Set to true in the metadata of six Vars: subkey, strip-prefix, add-key-prefix, mem-keys,
   * mem->backup and backup->mem. This makes them private to torvania.backup, so resolving them
   * from another namespace fails.
   */
  public static Keyword privateKeyword;
  public static AFn subkeyMeta;
  public static Var stripPrefixVar;
  public static Object stripPrefixArglists;
  public static AFn stripPrefixMeta;
  public static Var addKeyPrefixVar;
  public static Object addKeyPrefixArglists;
  public static AFn addKeyPrefixMeta;
  public static Var backupKFactoryVar;
  public static Object backupKFactoryArglists;
  public static AFn backupKFactoryMeta;
  public static Var substorageVar;
  public static Object substorageArglists;
  public static AFn substorageMeta;
  public static Var claimVar;
  public static Object claimArglists;
  public static AFn claimMeta;
  public static Var claimedByVar;
  public static Object claimedByArglists;
  public static AFn claimedByMeta;
  public static Var ensureClaimVar;
  public static Object ensureClaimArglists;
  public static AFn ensureClaimMeta;
  public static Var createStorageMultiVar;
  /**
   * Used as a create-storage* dispatch value, next to the strings "file" and "s3".
   */
  public static Keyword defaultKeyword;
  public static Var createStorageVar;
  public static Object createStorageArglists;
  public static AFn createStorageMeta;
  public static Var uncachedStorageLookupVar;
  public static Object uncachedArglists;
  public static AFn uncachedMeta;
  public static Var storageOlookupVar;
  public static Object storageOlookupArglists;
  public static AFn storageOlookupMeta;
  public static Var retryVar;
  public static Object retryArglists;
  public static AFn retryMeta;
  public static Var backupValuesVar;
  public static Object backupValuesArglists;
  public static AFn backupValuesMeta;
  public static Var restoreValuesVar;
  public static Object restoreValuesArglists;
  public static AFn restoreValuesMeta;
  public static Var rootsPathVar;
  public static Object rootsPathArglists;
  public static AFn rootsPathMeta;
  public static Var v1ToV2KeymapVar;
  public static AFn v1ToV2KeymapMeta;
  public static Keyword indexRootIdKeyword;
  public static Keyword indexRootIdNsKeyword;
  public static Keyword logRootIdKeyword;
  public static Keyword logRootIdNsKeyword;
  public static Keyword logTailKeyword;
  public static Keyword logTailNsKeyword;
  public static Keyword dbIdKeyword;
  public static Keyword dbIdNsKeyword;
  /**
   * Four pairs that map unqualified root keys to namespaced ones. For example, :log-root-id maps
   * to :log/root-id and :db-id maps to :db/id. No version keys are included.
   */
  public static AFn v1ToV2Keymap;
  public static Var backupVersionVar;
  public static Keyword constKeyword;
  public static AFn constMeta;
  /**
   * The Long 3 from RT.longCast. load() binds BACKUP_VERSION to it with :const metadata.
   */
  public static Object backupVersionValue;
  public static Var memKeysVar;
  public static AFn memKeysMeta;
  public static Keyword logVersionKeyword;
  public static Keyword indexVersionKeyword;
  public static Keyword backupVersionKeyword;
  /**
   * Seven keywords: the four unqualified root keys that are also the keys of v1ToV2Keymap, then
   * :log/version, :index/version and :backup/version.
   */
  public static AFn memKeysVector;
  public static Var memToBackupVar;
  public static Object memToBackupArglists;
  public static AFn memToBackupMeta;
  public static Var backupToMemVar;
  public static Object backupToMemArglists;
  public static AFn backupToMemMeta;
  public static Var backupRootsVar;
  public static Object backupRootsArglists;
  public static AFn backupRootsMeta;
  public static Var readRootsVar;
  public static Object readRootsArglists;
  public static AFn readRootsMeta;
  public static Var describeBackupsVar;
  public static Object describeBackupsArglists;
  public static AFn describeBackupsMeta;
  public static Var restoreRootsVar;
  public static Object restoreRootsArglists;
  public static AFn restoreRootsMeta;
  public static Var createBackupJobVar;
  public static Object createBackupJobArglists;
  public static AFn createBackupJobMeta;
  public static Var createRestoreJobVar;
  public static Object createRestoreJobArglists;
  public static AFn createRestoreJobMeta;
  public static Var workerStatusKeysVar;
  public static AFn workerStatusKeysMeta;
  public static Keyword submittedKeyword;
  public static Keyword completedKeyword;
  public static Keyword elapsedKeyword;
  /**
   * Three keywords, :submitted, :completed and :elapsed, bound as the root of worker-status-keys.
   */
  public static AFn workerStatusKeysVector;
  public static Var createRestoreTargetVar;
  public static Object createRestoreTargetArglists;
  public static AFn createRestoreTargetMeta;
  public static Var latestTVar;
  public static Object latestTArglists;
  public static AFn latestTMeta;
  public static Var requireLatestTVar;
  public static Object requireLatestTArglists;
  public static AFn requireLatestTMeta;
  public static Var restoreDbVar;
  public static Object restoreDbArglists;
  public static AFn restoreDbMeta;
  public static Var maxTVar;
  public static Object maxTArglists;
  public static AFn maxTMeta;
  public static Var getNextTVar;
  public static Object getNextTArglists;
  public static AFn getNextTMeta;
  public static Var adoptClusterCryptfVar;
  public static Object adoptArglists;
  public static AFn adoptMeta;
  public static Var backupDbVar;
  public static Object backupDbArglists;
  public static AFn backupDbMeta;
  public static Var backupConcurrencyVar;
  public static Object backupConcurrencyArglists;
  public static AFn backupConcurrencyMeta;
  public static Var backupVar;
  public static Object backupArglists;
  public static AFn backupMeta;
  public static Var restoreVar;
  public static Object restoreArglists;
  public static AFn restoreMeta;

  /**
   * A throwable that is not an Error and escapes a static initializer is wrapped by the JVM in
   * ExceptionInInitializerError. After that failure, later uses of the class get
   * NoClassDefFoundError.
   */
  static
  {
    try
    {
      // None of the three init methods reads a field that another assigns, so their order among
      // themselves does not matter. All three must finish before load(), which dereferences the
      // fields.
      initPart0();
      initPart1();
      initPart2();
      // Pushes thread bindings, among them *ns* and the function class loader, using the loader
      // that defined this class. in-ns inside load() can set *ns* only while such a thread binding
      // exists.
      clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.backup__init").getClassLoader());
      try
      {
        // Runs with the pushed bindings in force. Every set of *ns* and *warn-on-reflection* made
        // while loading goes to a thread binding instead of the Var roots.
        load();
      } finally {
        // Pops the bindings pushed above even when load() throws, so the caller's *ns* is restored
        // and the thread is not left inside torvania.backup.
        Var.popThreadBindings();
      }
    } catch (Throwable t) {
      // sneakyThrow never returns. The throw in front only lets Java see that this path ends, and
      // the original throwable propagates without being wrapped.
      throw sneakyThrow(t);
    }
  }

  /**
   * Defines the namespace in a fixed order. in-ns comes first, so nsVar.get() below returns
   * torvania.backup when the protocol method Vars are interned. Each protocol is set up before the
   * extend calls that name it. Every Var has its metadata set immediately before its root is
   * bound.
   */
  public static void load() {
    // Steps run strictly in sequence, and a failure stops the rest. Vars obtained with RT.var but
    // not yet bound then stay unbound, while Vars bound earlier keep their new roots.
    try
    {
      ((IFn) inNsVar.getRawRoot()).invoke(torvaniaBackupNs);
      ((IFn) (Object) new backup$loading__4910__auto__()).invoke();
      // refer clojure.core unless this namespace is clojure.core itself
      if (!((Symbol) (Object) torvaniaBackupNs).equals(clojureCoreNs)) {
        // Runs the callable inside an STM transaction, joining one already open on this thread. On
        // a conflict, the transaction may retry and run the callable again. The branch runs on
        // every load, because the two symbols differ in name.
        LockingTransaction.runInTransaction((Callable) (Object) new backup$fn__9563());
      }
      // Applies only to the current thread binding, so reflection warnings are on for what runs
      // after this point in this load. The setting is gone once the caller's binding is popped.
      warnOnReflectionVar.set(Boolean.TRUE);
      ((IFn) (Object) new backup$fn__9569()).invoke();

      // defprotocol TreeWalker
      ((IFn) alterMetaVar.getRawRoot()).invoke(treeWalkerVar, assocVar.getRawRoot(), docKeyword, null);
      ((IFn) assertSameProtocolVar).invoke(treeWalkerVar, treeWalkerProtocolSeq);
      ((IFn) alterVarRootVar.getRawRoot()).invoke(treeWalkerVar, mergeVar.getRawRoot(),
              ((IFn) assocVar.getRawRoot()).invoke(
                      treeWalkerOnMap,
                      sigsKeyword, treeWalkerSigsMap,
                      varKeyword, treeWalkerVar,
                      methodMapKeyword, treeWalkerMethodMap,
                      methodBuildersKeyword,
                      RT.map(new Object[] {
                              ((IFn) internVar.getRawRoot()).invoke(
                                      nsVar.get(),
                                      ((IFn) withMetaVar.getRawRoot()).invoke(
                                              childNodeIdsSymbolWithMeta,
                                              ((IFn) mergeVar.getRawRoot()).invoke(childNodeIdsSigMap,
                                                      RT.mapUniqueKeys(new Object[] { protocolKeyword, treeWalkerVar })))),
                              new backup$fn__9572(),
                              ((IFn) internVar.getRawRoot()).invoke(
                                      nsVar.get(),
                                      ((IFn) withMetaVar.getRawRoot()).invoke(
                                              subtreesSymbolWithMeta,
                                              ((IFn) mergeVar.getRawRoot()).invoke(subtreesSigMap,
                                                      RT.mapUniqueKeys(new Object[] { protocolKeyword, treeWalkerVar })))),
                              new backup$fn__9583() })));
      ((IFn) resetMethodsVar.getRawRoot()).invoke(treeWalkerVar.getRawRoot());
      AFn treeWalkerName = treeWalkerSymbolSimple;

      // The TreeWalker block above merges the assoc'd map into the Var's current root, so keys it
      // does not name are kept. It calls -reset-methods last because that function rebuilds each
      // method Var from :method-builders, which the root holds only after the merge. setMeta
      // replaces all metadata but adds :name and :ns back.
      indexRootKeysVar.setMeta((IPersistentMap) columnMeta);
      // index-root-keys becomes the eighteen-keyword vector. Code that derefs the Var later sees
      // this value.
      indexRootKeysVar.bindRoot(indexKeysVector);

      ((IFn) extendVar.getRawRoot()).invoke(
              dirNodeClass,
              treeWalkerVar.getRawRoot(),
              RT.mapUniqueKeys(new Object[] {
                      subtreesKeyword, new backup$fn__9596(),
                      childNodeIdsKeyword, new backup$fn__9598() }));
      ((IFn) extendVar.getRawRoot()).invoke(
              rootNodeClass,
              treeWalkerVar.getRawRoot(),
              RT.mapUniqueKeys(new Object[] {
                      subtreesKeyword, new backup$fn__9600(),
                      childNodeIdsKeyword, new backup$fn__9602() }));
      ((IFn) extendVar.getRawRoot()).invoke(
              clusterFsClass,
              treeWalkerVar.getRawRoot(),
              RT.mapUniqueKeys(new Object[] {
                      subtreesKeyword, new backup$fn__9604(),
                      childNodeIdsKeyword, new backup$fn__9606() }));
      ((IFn) extendVar.getRawRoot()).invoke(
              fulltextRootClass,
              treeWalkerVar.getRawRoot(),
              RT.mapUniqueKeys(new Object[] {
                      subtreesKeyword, new backup$fn__9608(),
                      childNodeIdsKeyword, new backup$fn__9610() }));

      // The four extend calls above pass the current root of treeWalkerVar, the merged protocol
      // map, as the protocol. extend throws IllegalArgumentException for a class that already
      // implements the protocol interface directly, and each call resets the protocol's method
      // caches.
      indexRootNodeVar.setMeta((IPersistentMap) indexRootNodeMeta);
      // The root becomes a new function object. Callers that hold the Var pick it up on their next
      // deref.
      indexRootNodeVar.bindRoot(new backup$index_root_node());
      logRootNodeVar.setMeta((IPersistentMap) logRootNodeMeta);
      logRootNodeVar.bindRoot(new backup$log_root_node());
      // tree-node-ids takes [node lookup]. Its metadata sets only :arglists and :column before the
      // root is bound.
      treeNodeIdsVar.setMeta((IPersistentMap) treeNodeIdsMeta);
      treeNodeIdsVar.bindRoot(new backup$tree_node_ids());
      ((IFn) (Object) new backup$fn__9636()).invoke();

      // defprotocol Storage
      ((IFn) alterMetaVar.getRawRoot()).invoke(storageVar, assocVar.getRawRoot(), docKeyword, null);
      ((IFn) assertSameProtocolVar).invoke(storageVar, storageProtocolSeq);
      ((IFn) alterVarRootVar.getRawRoot()).invoke(storageVar, mergeVar.getRawRoot(),
              ((IFn) assocVar.getRawRoot()).invoke(
                      storageInterfaceMap,
                      sigsKeyword, storageSigsMap,
                      varKeyword, storageVar,
                      methodMapKeyword, storageMethodMap,
                      methodBuildersKeyword,
                      RT.map(new Object[] {
                              ((IFn) internVar.getRawRoot()).invoke(
                                      nsVar.get(),
                                      ((IFn) withMetaVar.getRawRoot()).invoke(
                                              listKeysSymbolWithMeta,
                                              ((IFn) mergeVar.getRawRoot()).invoke(listKeysSigMap,
                                                      RT.mapUniqueKeys(new Object[] { protocolKeyword, storageVar })))),
                              new backup$fn__9639(),
                              ((IFn) internVar.getRawRoot()).invoke(
                                      nsVar.get(),
                                      ((IFn) withMetaVar.getRawRoot()).invoke(
                                              retrieveSymbolWithMeta,
                                              ((IFn) mergeVar.getRawRoot()).invoke(retrieveSigMap,
                                                      RT.mapUniqueKeys(new Object[] { protocolKeyword, storageVar })))),
                              new backup$fn__9652(),
                              ((IFn) internVar.getRawRoot()).invoke(
                                      nsVar.get(),
                                      ((IFn) withMetaVar.getRawRoot()).invoke(
                                              existsSymbolWithMeta,
                                              ((IFn) mergeVar.getRawRoot()).invoke(existsSigMap,
                                                      RT.mapUniqueKeys(new Object[] { protocolKeyword, storageVar })))),
                              new backup$fn__9665(),
                              ((IFn) internVar.getRawRoot()).invoke(
                                      nsVar.get(),
                                      ((IFn) withMetaVar.getRawRoot()).invoke(
                                              storeSymbolWithMeta,
                                              ((IFn) mergeVar.getRawRoot()).invoke(storeSigMap,
                                                      RT.mapUniqueKeys(new Object[] { protocolKeyword, storageVar })))),
                              new backup$fn__9678() })));
      ((IFn) resetMethodsVar.getRawRoot()).invoke(storageVar.getRawRoot());
      AFn storageName = storageSymbolSimple;

      // The Storage block above follows the same order as TreeWalker. Its four method Vars are
      // interned with their sig map plus :protocol, and -reset-methods runs after the merge that
      // stores their builders. subkey's metadata includes :private true, so only torvania.backup
      // can resolve it.
      subkeyVar.setMeta((IPersistentMap) subkeyMeta);
      subkeyVar.bindRoot(new backup$subkey());
      stripPrefixVar.setMeta((IPersistentMap) stripPrefixMeta);
      stripPrefixVar.bindRoot(new backup$strip_prefix());
      addKeyPrefixVar.setMeta((IPersistentMap) addKeyPrefixMeta);
      addKeyPrefixVar.bindRoot(new backup$add_key_prefix());
      // backup-k-factory is public, unlike the three key helpers before it. Its arglist tags
      // backup-version as long.
      backupKFactoryVar.setMeta((IPersistentMap) backupKFactoryMeta);
      backupKFactoryVar.bindRoot(new backup$backup_k_factory());
      ((IFn) (Object) new backup$fn__9699()).invoke();
      substorageVar.setMeta((IPersistentMap) substorageMeta);
      substorageVar.bindRoot(new backup$substorage());
      claimVar.setMeta((IPersistentMap) claimMeta);
      claimVar.bindRoot(new backup$claim());
      claimedByVar.setMeta((IPersistentMap) claimedByMeta);
      claimedByVar.bindRoot(new backup$claimed_by());
      ensureClaimVar.setMeta((IPersistentMap) ensureClaimMeta);
      ensureClaimVar.bindRoot(new backup$ensure_claim());
      ((IFn) (Object) new backup$fn__9713()).invoke();

      // create-storage* methods by uri scheme
      ((MultiFn) createStorageMultiVar.getRawRoot()).addMethod("file", (IFn) (Object) new backup$fn__9719());
      ((MultiFn) createStorageMultiVar.getRawRoot()).addMethod("s3", (IFn) (Object) new backup$fn__9721());
      ((MultiFn) createStorageMultiVar.getRawRoot()).addMethod(defaultKeyword, (IFn) (Object) new backup$fn__9723());

      // The three create-storage* methods above are cast from the Var root to MultiFn, so that
      // root must already be a MultiFn or the cast throws ClassCastException. Dispatch values
      // match by equality, so a method registered under "s3" is found only for the string "s3",
      // not a keyword. Registering the same dispatch value again replaces the earlier method.
      createStorageVar.setMeta((IPersistentMap) createStorageMeta);
      // create-storage has two arities, [storage-uri] and [storage-uri sse?], as recorded in
      // createStorageMeta.
      createStorageVar.bindRoot(new backup$create_storage());
      uncachedStorageLookupVar.setMeta((IPersistentMap) uncachedMeta);
      uncachedStorageLookupVar.bindRoot(new backup$uncached_storage_lookup());
      storageOlookupVar.setMeta((IPersistentMap) storageOlookupMeta);
      storageOlookupVar.bindRoot(new backup$storage_olookup());
      // retry takes a single argument f, per its arglists metadata.
      retryVar.setMeta((IPersistentMap) retryMeta);
      retryVar.bindRoot(new backup$retry());
      backupValuesVar.setMeta((IPersistentMap) backupValuesMeta);
      backupValuesVar.bindRoot(new backup$backup_values());
      restoreValuesVar.setMeta((IPersistentMap) restoreValuesMeta);
      restoreValuesVar.bindRoot(new backup$restore_values());
      rootsPathVar.setMeta((IPersistentMap) rootsPathMeta);
      rootsPathVar.bindRoot(new backup$roots_path());
      // Binds the four-pair keymap. For example, a lookup of :index-root-id gives :index/root-id,
      // and a key outside the map gives nil.
      v1ToV2KeymapVar.setMeta((IPersistentMap) v1ToV2KeymapMeta);
      v1ToV2KeymapVar.bindRoot(v1ToV2Keymap);
      // constMeta carries :const true, so code compiled after this point that names BACKUP_VERSION
      // embeds the value 3 directly. A later change to this root does not reach such code.
      backupVersionVar.setMeta((IPersistentMap) constMeta);
      backupVersionVar.bindRoot(backupVersionValue);
      // mem-keys is private, so other namespaces cannot resolve it by name.
      memKeysVar.setMeta((IPersistentMap) memKeysMeta);
      memKeysVar.bindRoot(memKeysVector);
      memToBackupVar.setMeta((IPersistentMap) memToBackupMeta);
      memToBackupVar.bindRoot(new backup$mem__GT_backup());
      backupToMemVar.setMeta((IPersistentMap) backupToMemMeta);
      backupToMemVar.bindRoot(new backup$backup__GT_mem());
      backupRootsVar.setMeta((IPersistentMap) backupRootsMeta);
      backupRootsVar.bindRoot(new backup$backup_roots());
      readRootsVar.setMeta((IPersistentMap) readRootsMeta);
      readRootsVar.bindRoot(new backup$read_roots());
      describeBackupsVar.setMeta((IPersistentMap) describeBackupsMeta);
      describeBackupsVar.bindRoot(new backup$describe_backups());
      restoreRootsVar.setMeta((IPersistentMap) restoreRootsMeta);
      restoreRootsVar.bindRoot(new backup$restore_roots());
      createBackupJobVar.setMeta((IPersistentMap) createBackupJobMeta);
      createBackupJobVar.bindRoot(new backup$create_backup_job());
      createRestoreJobVar.setMeta((IPersistentMap) createRestoreJobMeta);
      createRestoreJobVar.bindRoot(new backup$create_restore_job());
      // worker-status-keys is public and holds the three status keywords.
      workerStatusKeysVar.setMeta((IPersistentMap) workerStatusKeysMeta);
      workerStatusKeysVar.bindRoot(workerStatusKeysVector);
      createRestoreTargetVar.setMeta((IPersistentMap) createRestoreTargetMeta);
      createRestoreTargetVar.bindRoot(new backup$create_restore_target());
      latestTVar.setMeta((IPersistentMap) latestTMeta);
      latestTVar.bindRoot(new backup$latest_t());
      requireLatestTVar.setMeta((IPersistentMap) requireLatestTMeta);
      requireLatestTVar.bindRoot(new backup$require_latest_t());
      // restore-db's arglist destructures two maps, one for from-storage and next-t and one for
      // to-uri and crypto, followed by progress and concurrency.
      restoreDbVar.setMeta((IPersistentMap) restoreDbMeta);
      restoreDbVar.bindRoot(new backup$restore_db());
      maxTVar.setMeta((IPersistentMap) maxTMeta);
      maxTVar.bindRoot(new backup$max_t());
      getNextTVar.setMeta((IPersistentMap) getNextTMeta);
      getNextTVar.bindRoot(new backup$get_next_t());
      adoptClusterCryptfVar.setMeta((IPersistentMap) adoptMeta);
      adoptClusterCryptfVar.bindRoot(new backup$adopt_cluster_cryptf());
      backupDbVar.setMeta((IPersistentMap) backupDbMeta);
      backupDbVar.bindRoot(new backup$backup_db());
      backupConcurrencyVar.setMeta((IPersistentMap) backupConcurrencyMeta);
      backupConcurrencyVar.bindRoot(new backup$backup_concurrency());
      // backup and restore are bound last. Until their roots are set, the Vars created for them in
      // initPart2 are unbound.
      backupVar.setMeta((IPersistentMap) backupMeta);
      backupVar.bindRoot(new backup$backup());
      restoreVar.setMeta((IPersistentMap) restoreMeta);
      restoreVar.bindRoot(new backup$restore());
    } catch (Throwable t) {
      // Reached for any failure in load(). The static block's finally still pops the pushed
      // bindings before the throwable leaves the class.
      throw sneakyThrow(t);
    }
  }

  /**
   * Only looks up Vars, interns symbols and keywords, loads classes and builds constant maps. It
   * runs no namespace code. RT.var creates a Var if none exists, so the torvania.backup Vars are
   * obtained here even though load() binds their roots later.
   */
  public static void initPart0() {
    // Class.forName throws the checked ClassNotFoundException, which the catch hands to
    // sneakyThrow. A missing class therefore fails class initialization.
    try
    {
    inNsVar = (Var)RT.var("clojure.core", "in-ns");
    // A symbol with a null namespace, so its whole name is "torvania.backup", dot included. in-ns
    // takes this symbol to find or create the namespace.
    torvaniaBackupNs = ((AFn)(Object)Symbol.intern(null, "torvania.backup"));
    clojureCoreNs = ((AFn)(Object)Symbol.intern(null, "clojure.core"));
    warnOnReflectionVar = (Var)RT.var("clojure.core", "*warn-on-reflection*");
    alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
    // RT.var finds or creates the Var in torvania.backup, creating that namespace if needed. A new
    // Var stays unbound until load() merges the protocol map into it.
    treeWalkerVar = (Var)RT.var("torvania.backup", "TreeWalker");
    assocVar = (Var)RT.var("clojure.core", "assoc");
    docKeyword = (Keyword)RT.keyword(null, "doc");
    assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
    // Each symbol carries :arglists: subtrees takes [_ lookup] and child-node-ids takes [_]. These
    // match the arglists in treeWalkerSigsMap.
    treeWalkerProtocolSeq = ((ISeq)(Object)PersistentList.create(Arrays.asList(new Object[] { ((IObj)Symbol.intern(null, "subtrees")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "lookup") }) })) })), ((IObj)Symbol.intern(null, "child-node-ids")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_") }) })) })) })));
    alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
    mergeVar = (Var)RT.var("clojure.core", "merge");
    onKeyword = (Keyword)RT.keyword(null, "on");
    // The interface name as a symbol. The same name is used for the :on entry of treeWalkerOnMap.
    treeWalkerSymbol = ((AFn)(Object)Symbol.intern(null, "torvania.backup.TreeWalker"));
    onInterfaceKeyword = (Keyword)RT.keyword(null, "on-interface");
    // Single-argument forName also initializes the interface. A missing class fails here, before
    // load() runs.
    treeWalkerClass = Class.forName("torvania.backup.TreeWalker");
    // :on and :on-interface must name the same interface: the symbol torvania.backup.TreeWalker and
    // the class loaded under that name.
    treeWalkerOnMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "on"), Symbol.intern(null, "torvania.backup.TreeWalker"), RT.keyword(null, "on-interface"), Class.forName("torvania.backup.TreeWalker") }));
    sigsKeyword = (Keyword)RT.keyword(null, "sigs");
    // Keyed by method keyword. Each entry holds :doc, :arglists and :name, where :name is the
    // method symbol with its arglists metadata.
    treeWalkerSigsMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "subtrees"), RT.map(new Object[] { RT.keyword(null, "doc"), "Subtree objects for child nodes that contain more nodes.\n    Subtrees implement TreeWalker. Nil if children are leaves.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "lookup") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "subtrees")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "lookup") }) })) })) }), RT.keyword(null, "child-node-ids"), RT.map(new Object[] { RT.keyword(null, "doc"), "Ids of nodes owned by this node.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "child-node-ids")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_") }) })) })) }) }));
    varKeyword = (Keyword)RT.keyword(null, "var");
    methodMapKeyword = (Keyword)RT.keyword(null, "method-map");
    subtreesKeyword = (Keyword)RT.keyword(null, "subtrees");
    childNodeIdsKeyword = (Keyword)RT.keyword(null, "child-node-ids");
    // RT.map checks for duplicate keys and throws IllegalArgumentException on a repeat. The two
    // distinct keys pass that check.
    treeWalkerMethodMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "subtrees"), RT.keyword(null, "subtrees"), RT.keyword(null, "child-node-ids"), RT.keyword(null, "child-node-ids") }));
    methodBuildersKeyword = (Keyword)RT.keyword(null, "method-builders");
    internVar = (Var)RT.var("clojure.core", "intern");
    // load() reads this with get(), which returns the thread-bound *ns*. After in-ns runs, that is
    // torvania.backup, so method Vars are interned there.
    nsVar = (Var)RT.var("clojure.core", "*ns*");
    withMetaVar = (Var)RT.var("clojure.core", "with-meta");
    childNodeIdsSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "child-node-ids")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_") }) })) })));
    childNodeIdsSigMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "doc"), "Ids of nodes owned by this node.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "child-node-ids")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_") }) })) })) }));
    protocolKeyword = (Keyword)RT.keyword(null, "protocol");
    subtreesSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "subtrees")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "lookup") }) })) })));
    subtreesSigMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "doc"), "Subtree objects for child nodes that contain more nodes.\n    Subtrees implement TreeWalker. Nil if children are leaves.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "lookup") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "subtrees")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "lookup") }) })) })) }));
    // Reads the protocol root's :method-builders and :impls to rebuild each method Var's function.
    // This is why it runs after the merge in load().
    resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
    treeWalkerSymbolSimple = ((AFn)(Object)Symbol.intern(null, "TreeWalker"));
    indexRootKeysVar = (Var)RT.var("torvania.backup", "index-root-keys");
    columnKeyword = (Keyword)RT.keyword(null, "column");
    // RT.intCast returns a primitive int, boxed here because the field is Object.
    columnValue = RT.intCast(1);
    columnMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "column"), RT.intCast(1) }));
    aevtHistKeyword = (Keyword)RT.keyword(null, "aevt-hist");
    aevtKeyword = (Keyword)RT.keyword(null, "aevt");
    aevtMidKeyword = (Keyword)RT.keyword(null, "aevt-mid");
    aevtMainKeyword = (Keyword)RT.keyword(null, "aevt-main");
    eavtHistKeyword = (Keyword)RT.keyword(null, "eavt-hist");
    eavtKeyword = (Keyword)RT.keyword(null, "eavt");
    eavtMidKeyword = (Keyword)RT.keyword(null, "eavt-mid");
    eavtMainKeyword = (Keyword)RT.keyword(null, "eavt-main");
    raetHistKeyword = (Keyword)RT.keyword(null, "raet-hist");
    raetKeyword = (Keyword)RT.keyword(null, "raet");
    raetMidKeyword = (Keyword)RT.keyword(null, "raet-mid");
    raetMainKeyword = (Keyword)RT.keyword(null, "raet-main");
    avetHistKeyword = (Keyword)RT.keyword(null, "avet-hist");
    avetKeyword = (Keyword)RT.keyword(null, "avet");
    avetMidKeyword = (Keyword)RT.keyword(null, "avet-mid");
    avetMainKeyword = (Keyword)RT.keyword(null, "avet-main");
    fulltextHistKeyword = (Keyword)RT.keyword(null, "fulltext-hist");
    fulltextKeyword = (Keyword)RT.keyword(null, "fulltext");
    // Built with RT.vector, so the order of the keywords is kept.
    indexKeysVector = ((AFn)(Object)RT.vector(new Object[] { RT.keyword(null, "aevt-hist"), RT.keyword(null, "aevt"), RT.keyword(null, "aevt-mid"), RT.keyword(null, "aevt-main"), RT.keyword(null, "eavt-hist"), RT.keyword(null, "eavt"), RT.keyword(null, "eavt-mid"), RT.keyword(null, "eavt-main"), RT.keyword(null, "raet-hist"), RT.keyword(null, "raet"), RT.keyword(null, "raet-mid"), RT.keyword(null, "raet-main"), RT.keyword(null, "avet-hist"), RT.keyword(null, "avet"), RT.keyword(null, "avet-mid"), RT.keyword(null, "avet-main"), RT.keyword(null, "fulltext-hist"), RT.keyword(null, "fulltext") }));
    extendVar = (Var)RT.var("clojure.core", "extend");
    // Single-argument Class.forName loads and initializes the class. A class missing from the
    // class path stops initialization with ClassNotFoundException.
    dirNodeClass = Class.forName("torvania.index.DirNode");
    rootNodeClass = Class.forName("torvania.index.RootNode");
    clusterFsClass = Class.forName("torvania.clusterfs.ClusterFS");
    fulltextRootClass = Class.forName("torvania.fulltext.Root");
    indexRootNodeVar = (Var)RT.var("torvania.backup", "index-root-node");
    arglistsKeyword = (Keyword)RT.keyword(null, "arglists");
    indexRootNodeArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "id"), Symbol.intern(null, "lookup") }) }));
    // Holds :arglists ([id lookup]) and :column 1. It replaces index-root-node's metadata in
    // load().
    indexRootNodeMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "id"), Symbol.intern(null, "lookup") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    logRootNodeVar = (Var)RT.var("torvania.backup", "log-root-node");
    logRootNodeArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "id"), Symbol.intern(null, "lookup") }) }));
    logRootNodeMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "id"), Symbol.intern(null, "lookup") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    treeNodeIdsVar = (Var)RT.var("torvania.backup", "tree-node-ids");
    treeNodeIdsArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "node"), Symbol.intern(null, "lookup") }) }));
    treeNodeIdsMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "node"), Symbol.intern(null, "lookup") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    storageVar = (Var)RT.var("torvania.backup", "Storage");
    // Lists retrieve, exists?, list-keys and store in that order, each symbol carrying its
    // arglists. Each method takes the target first; store also takes k and buf.
    storageProtocolSeq = ((ISeq)(Object)PersistentList.create(Arrays.asList(new Object[] { ((IObj)Symbol.intern(null, "retrieve")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })), ((IObj)Symbol.intern(null, "exists?")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })), ((IObj)Symbol.intern(null, "list-keys")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "prefix") }) })) })), ((IObj)Symbol.intern(null, "store")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k"), Symbol.intern(null, "buf") }) })) })) })));
    storageSymbol = ((AFn)(Object)Symbol.intern(null, "torvania.backup.Storage"));
    storageClass = Class.forName("torvania.backup.Storage");
    // :on and :on-interface both name torvania.backup.Storage, as the symbol and as the loaded
    // class.
    storageInterfaceMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "on"), Symbol.intern(null, "torvania.backup.Storage"), RT.keyword(null, "on-interface"), Class.forName("torvania.backup.Storage") }));
    // One entry per Storage method. Each holds :doc, :arglists and a :name symbol carrying the
    // same arglists.
    storageSigsMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "retrieve"), RT.map(new Object[] { RT.keyword(null, "doc"), "Returns {:v buf} if path exists.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "retrieve")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })) }), RT.keyword(null, "exists?"), RT.map(new Object[] { RT.keyword(null, "doc"), "Returns a boolean", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "exists?")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })) }), RT.keyword(null, "list-keys"), RT.map(new Object[] { RT.keyword(null, "doc"), "Returns {:ks keys} on success.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "prefix") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "list-keys")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "prefix") }) })) })) }), RT.keyword(null, "store"), RT.map(new Object[] { RT.keyword(null, "doc"), "Place a byte buffer into storage under pathkey.\n    Returns {:k k} on success.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k"), Symbol.intern(null, "buf") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "store")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k"), Symbol.intern(null, "buf") }) })) })) }) }));
    listKeysKeyword = (Keyword)RT.keyword(null, "list-keys");
    storeKeyword = (Keyword)RT.keyword(null, "store");
    existsKeyword = (Keyword)RT.keyword(null, "exists?");
    retrieveKeyword = (Keyword)RT.keyword(null, "retrieve");
    // Eight entries forming four self-mapping keyword pairs. RT.map would reject a repeated key.
    storageMethodMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "list-keys"), RT.keyword(null, "list-keys"), RT.keyword(null, "store"), RT.keyword(null, "store"), RT.keyword(null, "exists?"), RT.keyword(null, "exists?"), RT.keyword(null, "retrieve"), RT.keyword(null, "retrieve") }));
    listKeysSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "list-keys")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "prefix") }) })) })));
    listKeysSigMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "doc"), "Returns {:ks keys} on success.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "prefix") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "list-keys")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "prefix") }) })) })) }));
    retrieveSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "retrieve")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })));
    retrieveSigMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "doc"), "Returns {:v buf} if path exists.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "retrieve")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })) }));
    existsSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "exists?")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })));
    existsSigMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "doc"), "Returns a boolean", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "exists?")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k") }) })) })) }));
    storeSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "store")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k"), Symbol.intern(null, "buf") }) })) })));
    storeSigMap = ((AFn)RT.map(new Object[] { RT.keyword(null, "doc"), "Place a byte buffer into storage under pathkey.\n    Returns {:k k} on success.", RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k"), Symbol.intern(null, "buf") }) })), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "store")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "_"), Symbol.intern(null, "k"), Symbol.intern(null, "buf") }) })) })) }));
    storageSymbolSimple = ((AFn)(Object)Symbol.intern(null, "Storage"));
    subkeyVar = (Var)RT.var("torvania.backup", "subkey");
    subkeyArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "prefix"), Symbol.intern(null, "k") }) }));
    privateKeyword = (Keyword)RT.keyword(null, "private");
    // :private true keeps subkey resolvable only inside torvania.backup once load() applies this
    // map.
    subkeyMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "prefix"), Symbol.intern(null, "k") }) })), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "private"), Boolean.TRUE }));
    stripPrefixVar = (Var)RT.var("torvania.backup", "strip-prefix");
    stripPrefixArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "prefix"), Symbol.intern(null, "k") }) }));
    stripPrefixMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "prefix"), Symbol.intern(null, "k") }) })), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "private"), Boolean.TRUE }));
    }catch (Throwable t) {
        // Hands the checked exception to sneakyThrow so it passes through without being wrapped.
        throw sneakyThrow(t);
    }
  }

  /**
   * Continues the field setup that initPart0 began and needs no try block. None of its calls
   * declares a checked exception, and any runtime failure reaches the static block's catch.
   */
  public static void initPart1() {
    addKeyPrefixVar = (Var)RT.var("torvania.backup", "add-key-prefix");
    addKeyPrefixArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "s") }) }));
    // Marks add-key-prefix private; it takes one argument, s.
    addKeyPrefixMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "s") }) })), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "private"), Boolean.TRUE }));
    backupKFactoryVar = (Var)RT.var("torvania.backup", "backup-k-factory");
    // The :tag long metadata on backup-version is a primitive type hint recorded in the arglists.
    backupKFactoryArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "backup-version")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "long") })) }) }));
    backupKFactoryMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "backup-version")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "long") })) }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    substorageVar = (Var)RT.var("torvania.backup", "substorage");
    substorageArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "prefix") }) }));
    substorageMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "prefix") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    claimVar = (Var)RT.var("torvania.backup", "claim");
    claimArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "id") }) }));
    claimMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "id") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    claimedByVar = (Var)RT.var("torvania.backup", "claimed-by");
    claimedByArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage") }) }));
    claimedByMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    ensureClaimVar = (Var)RT.var("torvania.backup", "ensure-claim");
    ensureClaimArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "id") }) }));
    ensureClaimMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "id") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    // Only obtains the create-storage* Var. load() casts its root to MultiFn when it adds methods.
    createStorageMultiVar = (Var)RT.var("torvania.backup", "create-storage*");
    defaultKeyword = (Keyword)RT.keyword(null, "default");
    createStorageVar = (Var)RT.var("torvania.backup", "create-storage");
    // Two arglists, [storage-uri] and [storage-uri sse?].
    createStorageArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage-uri") }), RT.vector(new Object[] { Symbol.intern(null, "storage-uri"), Symbol.intern(null, "sse?") }) }));
    createStorageMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage-uri") }), RT.vector(new Object[] { Symbol.intern(null, "storage-uri"), Symbol.intern(null, "sse?") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    uncachedStorageLookupVar = (Var)RT.var("torvania.backup", "uncached-storage-lookup");
    uncachedArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage") }) }));
    uncachedMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    storageOlookupVar = (Var)RT.var("torvania.backup", "storage-olookup");
    storageOlookupArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "backup-version") }) }));
    storageOlookupMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "backup-version") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    retryVar = (Var)RT.var("torvania.backup", "retry");
    retryArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "f") }) }));
    retryMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "f") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    backupValuesVar = (Var)RT.var("torvania.backup", "backup-values");
    // backup-values takes six arguments: from-cluster, to-storage, ks, worker, progress and done.
    backupValuesArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-cluster"), Symbol.intern(null, "to-storage"), Symbol.intern(null, "ks"), Symbol.intern(null, "worker"), Symbol.intern(null, "progress"), Symbol.intern(null, "done") }) }));
    backupValuesMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-cluster"), Symbol.intern(null, "to-storage"), Symbol.intern(null, "ks"), Symbol.intern(null, "worker"), Symbol.intern(null, "progress"), Symbol.intern(null, "done") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    restoreValuesVar = (Var)RT.var("torvania.backup", "restore-values");
    // restore-values takes the same shape as backup-values plus a leading backup-version argument:
    // backup-version, from-storage, to-cluster, ks, worker, progress and done.
    restoreValuesArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "backup-version"), Symbol.intern(null, "from-storage"), Symbol.intern(null, "to-cluster"), Symbol.intern(null, "ks"), Symbol.intern(null, "worker"), Symbol.intern(null, "progress"), Symbol.intern(null, "done") }) }));
    restoreValuesMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "backup-version"), Symbol.intern(null, "from-storage"), Symbol.intern(null, "to-cluster"), Symbol.intern(null, "ks"), Symbol.intern(null, "worker"), Symbol.intern(null, "progress"), Symbol.intern(null, "done") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    rootsPathVar = (Var)RT.var("torvania.backup", "roots-path");
    rootsPathArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "next-t") }) }));
    rootsPathMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "next-t") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    v1ToV2KeymapVar = (Var)RT.var("torvania.backup", "v1->v2-keymap");
    v1ToV2KeymapMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "column"), RT.intCast(1) }));
    indexRootIdKeyword = (Keyword)RT.keyword(null, "index-root-id");
    // A namespaced keyword, :index/root-id, which is not equal to the unqualified :index-root-id
    // just above it.
    indexRootIdNsKeyword = (Keyword)RT.keyword("index", "root-id");
    logRootIdKeyword = (Keyword)RT.keyword(null, "log-root-id");
    logRootIdNsKeyword = (Keyword)RT.keyword("log", "root-id");
    logTailKeyword = (Keyword)RT.keyword(null, "log-tail");
    logTailNsKeyword = (Keyword)RT.keyword("log", "tail");
    dbIdKeyword = (Keyword)RT.keyword(null, "db-id");
    dbIdNsKeyword = (Keyword)RT.keyword("db", "id");
    // Keys and values alternate in the array, so it forms four entries. The four keys are
    // distinct, so RT.map's duplicate check passes.
    v1ToV2Keymap = ((AFn)RT.map(new Object[] { RT.keyword(null, "log-root-id"), RT.keyword("log", "root-id"), RT.keyword(null, "index-root-id"), RT.keyword("index", "root-id"), RT.keyword(null, "log-tail"), RT.keyword("log", "tail"), RT.keyword(null, "db-id"), RT.keyword("db", "id") }));
    backupVersionVar = (Var)RT.var("torvania.backup", "BACKUP_VERSION");
    constKeyword = (Keyword)RT.keyword(null, "const");
    // :const true takes effect for code compiled after the Var gets this metadata. Those
    // references embed the root value instead of dereferencing the Var.
    constMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), RT.intCast(1) }));
    // RT.longCast(3L) gives the long 3, boxed as a Long in the Object field.
    backupVersionValue = RT.longCast(3L);
    memKeysVar = (Var)RT.var("torvania.backup", "mem-keys");
    memKeysMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "private"), Boolean.TRUE }));
    logVersionKeyword = (Keyword)RT.keyword("log", "version");
    indexVersionKeyword = (Keyword)RT.keyword("index", "version");
    backupVersionKeyword = (Keyword)RT.keyword("backup", "version");
    // Order matters for any code that walks the vector in sequence. The three namespaced version
    // keys come after the four unqualified root keys.
    memKeysVector = ((AFn)(Object)RT.vector(new Object[] { RT.keyword(null, "index-root-id"), RT.keyword(null, "log-root-id"), RT.keyword(null, "log-tail"), RT.keyword(null, "db-id"), RT.keyword("log", "version"), RT.keyword("index", "version"), RT.keyword("backup", "version") }));
    memToBackupVar = (Var)RT.var("torvania.backup", "mem->backup");
    memToBackupArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "roots") }) }));
    memToBackupMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "roots") }) })), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "private"), Boolean.TRUE }));
    backupToMemVar = (Var)RT.var("torvania.backup", "backup->mem");
    backupToMemArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "roots") }) }));
    backupToMemMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "roots") }) })), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "private"), Boolean.TRUE }));
    backupRootsVar = (Var)RT.var("torvania.backup", "backup-roots");
    backupRootsArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "job"), Symbol.intern(null, "next-t"), Symbol.intern(null, "to-storage") }) }));
    backupRootsMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "job"), Symbol.intern(null, "next-t"), Symbol.intern(null, "to-storage") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    readRootsVar = (Var)RT.var("torvania.backup", "read-roots");
    readRootsArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "next-t"), Symbol.intern(null, "from-storage") }) }));
    readRootsMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "next-t"), Symbol.intern(null, "from-storage") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    describeBackupsVar = (Var)RT.var("torvania.backup", "describe-backups");
    describeBackupsArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage") }) }));
    describeBackupsMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    restoreRootsVar = (Var)RT.var("torvania.backup", "restore-roots");
    restoreRootsArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "job"), Symbol.intern(null, "cluster") }) }));
    restoreRootsMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "job"), Symbol.intern(null, "cluster") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    createBackupJobVar = (Var)RT.var("torvania.backup", "create-backup-job");
    // create-backup-job has two arities: [conn], and [cluster lookup].
    createBackupJobArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "conn") }), RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup") }) }));
    createBackupJobMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "conn") }), RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    createRestoreJobVar = (Var)RT.var("torvania.backup", "create-restore-job");
    createRestoreJobArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "next-t") }) }));
    createRestoreJobMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "next-t") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    workerStatusKeysVar = (Var)RT.var("torvania.backup", "worker-status-keys");
    workerStatusKeysMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "column"), RT.intCast(1) }));
    submittedKeyword = (Keyword)RT.keyword(null, "submitted");
    completedKeyword = (Keyword)RT.keyword(null, "completed");
    elapsedKeyword = (Keyword)RT.keyword(null, "elapsed");
    // Three keywords in order: :submitted, :completed, :elapsed.
    workerStatusKeysVector = ((AFn)(Object)RT.vector(new Object[] { RT.keyword(null, "submitted"), RT.keyword(null, "completed"), RT.keyword(null, "elapsed") }));
    createRestoreTargetVar = (Var)RT.var("torvania.backup", "create-restore-target");
    createRestoreTargetArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri"), Symbol.intern(null, "desc") }) }));
    createRestoreTargetMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri"), Symbol.intern(null, "desc") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    latestTVar = (Var)RT.var("torvania.backup", "latest-t");
    latestTArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri") }) }));
    latestTMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    requireLatestTVar = (Var)RT.var("torvania.backup", "require-latest-t");
    requireLatestTArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri") }) }));
  }

  /**
   * Continues the assignments from initPart1. requireLatestTVar and requireLatestTArglists were
   * set there, and the matching metadata map is set first here. All of them are in place before
   * load() reads them.
   */
  public static void initPart2() {
    requireLatestTMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    restoreDbVar = (Var)RT.var("torvania.backup", "restore-db");
    // Two destructuring maps in one arglist. {:keys [from-storage next-t]} and {:keys [to-uri
    // crypto]} are followed by progress and concurrency.
    restoreDbArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { RT.map(new Object[] { RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "from-storage"), Symbol.intern(null, "next-t") }) }), RT.map(new Object[] { RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "to-uri"), Symbol.intern(null, "crypto") }) }), Symbol.intern(null, "progress"), Symbol.intern(null, "concurrency") }) }));
    restoreDbMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { RT.map(new Object[] { RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "from-storage"), Symbol.intern(null, "next-t") }) }), RT.map(new Object[] { RT.keyword(null, "keys"), RT.vector(new Object[] { Symbol.intern(null, "to-uri"), Symbol.intern(null, "crypto") }) }), Symbol.intern(null, "progress"), Symbol.intern(null, "concurrency") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    maxTVar = (Var)RT.var("torvania.backup", "max-t");
    maxTArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "datoms") }) }));
    maxTMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "datoms") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    getNextTVar = (Var)RT.var("torvania.backup", "get-next-t");
    // get-next-t takes cluster and olookup.
    getNextTArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "olookup") }) }));
    getNextTMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "olookup") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    adoptClusterCryptfVar = (Var)RT.var("torvania.backup", "adopt-cluster-cryptf");
    adoptArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "cluster") }) }));
    adoptMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "storage"), Symbol.intern(null, "cluster") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    backupDbVar = (Var)RT.var("torvania.backup", "backup-db");
    // backup-db takes from-uri, to-storage, progress and concurrency.
    backupDbArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-uri"), Symbol.intern(null, "to-storage"), Symbol.intern(null, "progress"), Symbol.intern(null, "concurrency") }) }));
    backupDbMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-uri"), Symbol.intern(null, "to-storage"), Symbol.intern(null, "progress"), Symbol.intern(null, "concurrency") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    backupConcurrencyVar = (Var)RT.var("torvania.backup", "backup-concurrency");
    backupConcurrencyArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri") }) }));
    backupConcurrencyMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "uri") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    backupVar = (Var)RT.var("torvania.backup", "backup");
    // backup takes from-conn-uri, to-storage-uri, sse? and progress.
    backupArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-conn-uri"), Symbol.intern(null, "to-storage-uri"), Symbol.intern(null, "sse?"), Symbol.intern(null, "progress") }) }));
    backupMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-conn-uri"), Symbol.intern(null, "to-storage-uri"), Symbol.intern(null, "sse?"), Symbol.intern(null, "progress") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
    restoreVar = (Var)RT.var("torvania.backup", "restore");
    // restore takes from-storage-uri, to-uri, progress and next-t.
    restoreArglists = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-storage-uri"), Symbol.intern(null, "to-uri"), Symbol.intern(null, "progress"), Symbol.intern(null, "next-t") }) }));
    restoreMeta = ((AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "from-storage-uri"), Symbol.intern(null, "to-uri"), Symbol.intern(null, "progress"), Symbol.intern(null, "next-t") }) })), RT.keyword(null, "column"), RT.intCast(1) }));
  }

  // rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so at run time nothing is cast and the throwable is
    // thrown as it is, even a checked exception. The RuntimeException return type is never
    // produced; it only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
