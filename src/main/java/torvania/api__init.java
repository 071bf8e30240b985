/*
 * Loads the Clojure namespace torvania.api and defines its public Vars. Class initialization runs
 * __init0 and then __init1, which fill the static constant fields: Vars looked up in the
 * namespace, keywords, symbols, argument-list forms and metadata maps. It then pushes a
 * thread-binding frame and calls load. load switches to the namespace, runs its setup functions,
 * and for each Var attaches a metadata map and binds the root to a new function object. The frame
 * is popped afterwards even if load throws. The constants are shared state between the init
 * methods and load, so both init methods must finish before load reads them.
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

/**
 * Static initialization runs once per class loader, so the namespace body in load runs once each
 * time this class is initialized. The public static fields are written only by __init0 and
 * __init1, and load only reads them.
 */
public class api__init
{
    /**
     * Var for clojure.core/in-ns. load calls it first, so the rest of the namespace body runs with
     * torvania.api as the current namespace.
     */
    public static Var const__0;
    /**
     * Namespace symbol torvania.api. It is passed to in-ns and compared with const__2 to choose
     * whether the transaction step in load runs.
     */
    public static AFn const__1;
    /**
     * Symbol clojure.core. load compares it with const__1; the transaction step runs only when the
     * two differ.
     */
    public static AFn const__2;
    public static Var const__3;
    /**
     * First of the namespace's Vars. From here on, most Vars are followed by an Object holding the
     * argument-list form and an AFn holding the full metadata map; load reads only the Var and the
     * map.
     */
    public static Var const__4;
    /**
     * Keyword :column. In the metadata maps its value is the boxed integer 1.
     */
    public static Keyword const__5;
    public static Object const__6;
    /**
     * Keyword :arglists. Its value is a list holding one argument vector per arity.
     */
    public static Keyword const__7;
    public static Object const__8;
    /**
     * Keyword :tag. On a Var's metadata its value here is a Class object; on argument symbols it
     * is a symbol naming a class.
     */
    public static Keyword const__9;
    public static Object const__10;
    /**
     * Metadata for connect: arglists [uri], :column 1, and :tag set to the torvania.Connection
     * class.
     */
    public static AFn const__11;
    /**
     * Var create-database. It and the two Vars after it take a single uri and carry no :tag.
     */
    public static Var const__12;
    public static Object const__13;
    public static AFn const__14;
    public static Var const__15;
    public static Object const__16;
    public static AFn const__17;
    public static Var const__18;
    public static Object const__19;
    public static AFn const__20;
    /**
     * Var tempid. Its arglists hold two arities, [partition] and [partition n].
     */
    public static Var const__21;
    public static Object const__22;
    public static AFn const__23;
    /**
     * Var t->tx, whose single argument t is tagged long.
     */
    public static Var const__24;
    public static Object const__25;
    public static AFn const__26;
    /**
     * Var tx->t. Here the long tag sits on the argument vector rather than on the symbol, which
     * hints at the return type instead of an argument type.
     */
    public static Var const__27;
    public static Object const__28;
    public static AFn const__29;
    public static Var const__30;
    public static Object const__31;
    public static AFn const__32;
    public static Var const__33;
    public static Object const__34;
    public static AFn const__35;
    public static Var const__36;
    public static Object const__37;
    public static AFn const__38;
    /**
     * Var db. Its argument connection is tagged Connection, and the Var itself is tagged with the
     * class in const__41.
     */
    public static Var const__39;
    public static Object const__40;
    /**
     * Class torvania.Database, loaded with Class.forName. It is used as the :tag value in db's
     * metadata.
     */
    public static Object const__41;
    public static AFn const__42;
    public static Var const__43;
    public static Object const__44;
    /**
     * Class torvania.Log, the :tag of the log Var's metadata.
     */
    public static Object const__45;
    public static AFn const__46;
    /**
     * Var sync. Its arglists hold two arities, [connection] and [connection t].
     */
    public static Var const__47;
    public static Object const__48;
    public static AFn const__49;
    public static Var const__50;
    public static Object const__51;
    public static AFn const__52;
    public static Var const__53;
    public static Object const__54;
    public static AFn const__55;
    public static Var const__56;
    public static Object const__57;
    public static AFn const__58;
    public static Var const__59;
    public static Object const__60;
    public static AFn const__61;
    public static Var const__62;
    public static Object const__63;
    public static AFn const__64;
    public static Var const__65;
    public static Object const__66;
    public static AFn const__67;
    public static Var const__68;
    public static Object const__69;
    public static AFn const__70;
    public static Var const__71;
    public static Object const__72;
    public static AFn const__73;
    public static Var const__74;
    public static Object const__75;
    public static AFn const__76;
    public static Var const__77;
    public static Object const__78;
    public static AFn const__79;
    /**
     * Var as-of. Its metadata, with as-of-t, since and history after it, tags the return with the
     * Database class.
     */
    public static Var const__80;
    public static Object const__81;
    public static AFn const__82;
    public static Var const__83;
    public static Object const__84;
    public static AFn const__85;
    public static Var const__86;
    public static Object const__87;
    public static AFn const__88;
    public static Var const__89;
    public static Object const__90;
    public static AFn const__91;
    public static Var const__92;
    public static Object const__93;
    public static AFn const__94;
    public static Var const__95;
    public static Object const__96;
    public static AFn const__97;
    public static Var const__98;
    public static Object const__99;
    public static AFn const__100;
    public static Var const__101;
    public static Object const__102;
    public static AFn const__103;
    public static Var const__104;
    public static Object const__105;
    public static AFn const__106;
    public static Var const__107;
    public static Object const__108;
    public static AFn const__109;
    public static Var const__110;
    public static Object const__111;
    public static AFn const__112;
    public static Var const__113;
    public static Object const__114;
    public static AFn const__115;
    public static Var const__116;
    public static Object const__117;
    public static AFn const__118;
    public static Var const__119;
    public static Object const__120;
    public static AFn const__121;
    public static Var const__122;
    public static Object const__123;
    public static AFn const__124;
    public static Var const__125;
    public static Object const__126;
    public static AFn const__127;
    public static Var const__128;
    public static Object const__129;
    public static AFn const__130;
    public static Var const__131;
    public static Object const__132;
    public static AFn const__133;
    public static Var const__134;
    public static Object const__135;
    public static AFn const__136;
    public static Var const__137;
    public static Object const__138;
    public static AFn const__139;
    public static Var const__140;
    public static Object const__141;
    public static AFn const__142;
    public static Var const__143;
    public static Object const__144;
    public static AFn const__145;
    public static Var const__146;
    public static Object const__147;
    public static AFn const__148;
    /**
     * Var shutdown. Its metadata is the first of two maps that carry the :added key from
     * const__151.
     */
    public static Var const__149;
    public static Object const__150;
    /**
     * Keyword :added. Its value is a string literal in the metadata of shutdown and release.
     */
    public static Keyword const__151;
    public static AFn const__152;
    public static Var const__153;
    public static Object const__154;
    public static AFn const__155;
    public static Var const__156;
    public static Object const__157;
    public static AFn const__158;
    public static Var const__159;
    public static Object const__160;
    public static AFn const__161;
    public static Var const__162;
    public static Object const__163;
    public static AFn const__164;

    /**
     * Runs the namespace body. It needs every constant from __init0 and __init1, because each step
     * dereferences one of them; a field still null would throw NullPointerException here. The
     * static block calls it inside a pushed binding frame, so namespace switches and Var sets made
     * here are undone when that frame is popped. The first statement invokes in-ns with
     * torvania.api before api$loading__4910__auto__ runs, so everything after it sees this
     * namespace as current.
     */
    public static void load() throws Exception
    { ((IFn) const__0.getRawRoot()).invoke(                                                   const__1); (new api$loading__4910__auto__()).invoke();
    // Symbol.equals compares both the namespace part and the name. Both symbols have no namespace
    // part, and their names are torvania.api and clojure.core, which differ. The condition is
    // therefore true and the transaction step runs on every load.
    if(!(const__1.equals(const__2)))
    {
    // LockingTransaction.runInTransaction runs the function inside an STM transaction, or joins
    // one already running on this thread. A conflict can make it retry, so the function body may
    // run more than once.
    LockingTransaction.runInTransaction(new api$fn__8417());
    } 
    // Set (not bound) on the current thread binding established by require (RT.load). Reflection
    // warnings therefore apply while this namespace loads and end when the binding frame is
    // popped.
    const__3.set(Boolean.TRUE); 
    // Every Var below follows the same two steps: setMeta, then bindRoot. setMeta replaces the
    // Var's metadata with the given map, adding :name and :ns back, so the map must hold every key
    // the Var should keep. Setting metadata before bindRoot means the :arglists and :tag are
    // already present when the root value becomes visible. Reordering these steps, or pairing a
    // Var with the wrong map, gives callers wrong arity or type-hint information.
    final Var connectVar__29 =  const__4;
    connectVar__29.setMeta((IPersistentMap) const__11);
    // bindRoot stores the function object as the Var's root for all threads and removes any :macro
    // flag from its metadata. Through const__11, connect's metadata tags the result as
    // torvania.Connection.
    connectVar__29.bindRoot(new api$connect());
    final Var createDatabaseVar__33 =  const__12;
    createDatabaseVar__33.setMeta((IPersistentMap) const__14);
    createDatabaseVar__33.bindRoot(new api$create_database());
    final Var deleteDatabaseVar__37 =  const__15;
    deleteDatabaseVar__37.setMeta((IPersistentMap) const__17);
    deleteDatabaseVar__37.bindRoot(new api$delete_database());
    final Var renameDatabaseVar__41 =  const__18;
    renameDatabaseVar__41.setMeta((IPersistentMap) const__20);
    // rename-database's second argument is tagged String in const__20.
    renameDatabaseVar__41.bindRoot(new api$rename_database());
    final Var qVar__45 =  const__21;
    qVar__45.setMeta((IPersistentMap) const__23);
    // q's arglists [query & inputs] mark it as variadic; all arguments after query arrive as one
    // sequence.
    qVar__45.bindRoot(new api$q());
    final Var tempidVar__49 =  const__24;
    tempidVar__49.setMeta((IPersistentMap) const__26);
    // const__26 lists both tempid arities, so tools that read :arglists can tell the one-argument
    // call from the two-argument call.
    tempidVar__49.bindRoot(new api$tempid());
    final Var tToTxVar__53 =  const__27;
    tToTxVar__53.setMeta((IPersistentMap) const__29);
    // In const__29 the tag long sits on the argument t.
    tToTxVar__53.bindRoot(new api$t__GT_tx());
    final Var txToTVar__57 =  const__30;
    txToTVar__57.setMeta((IPersistentMap) const__32);
    // In const__32 the tag long sits on the argument vector [tx], which hints at the return type
    // of tx->t rather than at an argument.
    txToTVar__57.bindRoot(new api$tx__GT_t());
    final Var partVar__61 =  const__33;
    partVar__61.setMeta((IPersistentMap) const__35);
    partVar__61.bindRoot(new api$part());
    final Var functionVar__64 =  const__36;
    functionVar__64.setMeta((IPersistentMap) const__38);
    functionVar__64.bindRoot(new api$function());
    final Var dbVar__68 =  const__39;
    dbVar__68.setMeta((IPersistentMap) const__42);
    // db's metadata carries :tag torvania.Database as a Class object, so the result of a call can
    // be used without reflection.
    dbVar__68.bindRoot(new api$db());
    final Var logVar__72 =  const__43;
    logVar__72.setMeta((IPersistentMap) const__46);
    // log's metadata tags the result with the torvania.Log class.
    logVar__72.bindRoot(new api$log());
    final Var syncVar__76 =  const__47;
    syncVar__76.setMeta((IPersistentMap) const__49);
    // sync is one function object that serves both arities listed in const__49.
    syncVar__76.bindRoot(new api$sync());
    final Var syncIndexVar__80 =  const__50;
    syncIndexVar__80.setMeta((IPersistentMap) const__52);
    syncIndexVar__80.bindRoot(new api$sync_index());
    final Var syncSchemaVar__84 =  const__53;
    syncSchemaVar__84.setMeta((IPersistentMap) const__55);
    syncSchemaVar__84.bindRoot(new api$sync_schema());
    final Var syncExciseVar__88 =  const__56;
    syncExciseVar__88.setMeta((IPersistentMap) const__58);
    syncExciseVar__88.bindRoot(new api$sync_excise());
    final Var requestIndexVar__92 =  const__59;
    requestIndexVar__92.setMeta((IPersistentMap) const__61);
    requestIndexVar__92.bindRoot(new api$request_index());
    final Var gcStorageVar__96 =  const__62;
    gcStorageVar__96.setMeta((IPersistentMap) const__64);
    // gc-storage takes a connection and an older-than value; const__64 records no type for
    // older-than.
    gcStorageVar__96.bindRoot(new api$gc_storage());
    final Var transactVar__100 =  const__65;
    transactVar__100.setMeta((IPersistentMap) const__67);
    transactVar__100.bindRoot(new api$transact());
    final Var transactAsyncVar__104 =  const__68;
    transactAsyncVar__104.setMeta((IPersistentMap) const__70);
    transactAsyncVar__104.bindRoot(new api$transact_async());
    final Var txReportQueueVar__108 =  const__71;
    txReportQueueVar__108.setMeta((IPersistentMap) const__73);
    txReportQueueVar__108.bindRoot(new api$tx_report_queue());
    final Var removeTxReportQueueVar__112 =  const__74;
    removeTxReportQueueVar__112.setMeta((IPersistentMap) const__76);
    removeTxReportQueueVar__112.bindRoot(new api$remove_tx_report_queue());
    final Var asOfVar__116 =  const__77;
    asOfVar__116.setMeta((IPersistentMap) const__79);
    // as-of, since, history and filter each get a Database return tag through their metadata maps.
    asOfVar__116.bindRoot(new api$as_of());
    final Var sinceVar__120 =  const__80;
    sinceVar__120.setMeta((IPersistentMap) const__82);
    sinceVar__120.bindRoot(new api$since());
    final Var historyVar__124 =  const__83;
    historyVar__124.setMeta((IPersistentMap) const__85);
    historyVar__124.bindRoot(new api$history());
    final Var filterVar__128 =  const__86;
    filterVar__128.setMeta((IPersistentMap) const__88);
    // filter's pred argument is tagged Object in const__88.
    filterVar__128.bindRoot(new api$filter());
    final Var withVar__132 =  const__89;
    withVar__132.setMeta((IPersistentMap) const__91);
    // with takes a db tagged Database and tx-data, but its map const__91 has no return tag.
    withVar__132.bindRoot(new api$with());
    final Var basisTVar__136 =  const__92;
    basisTVar__136.setMeta((IPersistentMap) const__94);
    basisTVar__136.bindRoot(new api$basis_t());
    final Var nextTVar__140 =  const__95;
    nextTVar__140.setMeta((IPersistentMap) const__97);
    nextTVar__140.bindRoot(new api$next_t());
    final Var asOfTVar__144 =  const__98;
    asOfTVar__144.setMeta((IPersistentMap) const__100);
    asOfTVar__144.bindRoot(new api$as_of_t());
    final Var sinceTVar__148 =  const__101;
    sinceTVar__148.setMeta((IPersistentMap) const__103);
    sinceTVar__148.bindRoot(new api$since_t());
    final Var isHistoryVar__152 =  const__104;
    isHistoryVar__152.setMeta((IPersistentMap) const__106);
    isHistoryVar__152.bindRoot(new api$is_history());
    final Var isFilteredVar__156 =  const__107;
    isFilteredVar__156.setMeta((IPersistentMap) const__109);
    isFilteredVar__156.bindRoot(new api$is_filtered());
    final Var attributeVar__160 =  const__110;
    attributeVar__160.setMeta((IPersistentMap) const__112);
    attributeVar__160.bindRoot(new api$attribute());
    final Var entityVar__164 =  const__113;
    entityVar__164.setMeta((IPersistentMap) const__115);
    entityVar__164.bindRoot(new api$entity());
    final Var touchVar__168 =  const__116;
    touchVar__168.setMeta((IPersistentMap) const__118);
    touchVar__168.bindRoot(new api$touch());
    final Var entityDbVar__172 =  const__119;
    entityDbVar__172.setMeta((IPersistentMap) const__121);
    entityDbVar__172.bindRoot(new api$entity_db());
    final Var indexRangeVar__176 =  const__122;
    indexRangeVar__176.setMeta((IPersistentMap) const__124);
    // index-range takes four arguments: db, attrid, start and end.
    indexRangeVar__176.bindRoot(new api$index_range());
    final Var txRangeVar__180 =  const__125;
    txRangeVar__180.setMeta((IPersistentMap) const__127);
    // tx-range's first argument is tagged Log rather than Database.
    txRangeVar__180.bindRoot(new api$tx_range());
    final Var identVar__184 =  const__128;
    identVar__184.setMeta((IPersistentMap) const__130);
    identVar__184.bindRoot(new api$ident());
    final Var entidVar__188 =  const__131;
    entidVar__188.setMeta((IPersistentMap) const__133);
    entidVar__188.bindRoot(new api$entid());
    final Var entidAtVar__192 =  const__134;
    entidAtVar__192.setMeta((IPersistentMap) const__136);
    // entid-at takes db, part and t-or-date; the last argument is untagged.
    entidAtVar__192.bindRoot(new api$entid_at());
    final Var invokeVar__196 =  const__137;
    invokeVar__196.setMeta((IPersistentMap) const__139);
    // invoke's arglists [db eid-or-ident & args] make it variadic after its second argument.
    invokeVar__196.bindRoot(new api$invoke());
    final Var datomsVar__200 =  const__140;
    datomsVar__200.setMeta((IPersistentMap) const__142);
    datomsVar__200.bindRoot(new api$datoms());
    final Var seekDatomsVar__204 =  const__143;
    seekDatomsVar__204.setMeta((IPersistentMap) const__145);
    // seek-datoms has the same argument list as datoms, with index followed by rest components.
    seekDatomsVar__204.bindRoot(new api$seek_datoms());
    final Var resolveTempidVar__208 =  const__146;
    resolveTempidVar__208.setMeta((IPersistentMap) const__148);
    // None of resolve-tempid's three arguments, db, tempids and tempid, carries a tag.
    resolveTempidVar__208.bindRoot(new api$resolve_tempid());
    final Var shutdownVar__212 =  const__149;
    shutdownVar__212.setMeta((IPersistentMap) const__152);
    // shutdown's map const__152 also holds :added with a string value, besides arglists and
    // column.
    shutdownVar__212.bindRoot(new api$shutdown());
    final Var releaseVar__216 =  const__153;
    releaseVar__216.setMeta((IPersistentMap) const__155);
    // release likewise carries :added in const__155, and its argument conn is tagged Connection.
    releaseVar__216.bindRoot(new api$release());
    final Var squuidVar__220 =  const__156;
    squuidVar__220.setMeta((IPersistentMap) const__158);
    // squuid's arglists hold a single empty vector, so its only arity takes no arguments.
    squuidVar__220.bindRoot(new api$squuid());
    final Var squuidTimeMillisVar__224 =  const__159;
    squuidTimeMillisVar__224.setMeta((IPersistentMap) const__161);
    // squuid-time-millis's metadata puts the long tag on its argument vector, as with tx->t.
    squuidTimeMillisVar__224.bindRoot(new api$squuid_time_millis());
    final Var addListenerVar__228 =  const__162;
    addListenerVar__228.setMeta((IPersistentMap) const__164);
    // add-listener's fut argument is tagged with the fully qualified symbol
    // torvania.ListenableFuture, while the other arguments use short names such as Connection.
    addListenerVar__228.bindRoot(new api$add_listener());
    (new api$fn__8474()).invoke();
} 

/**
 * First half of the constant setup. It must run before __init1 and before load. The try is there
 * because Class.forName throws the checked ClassNotFoundException. rethrow passes that exception,
 * or any other Throwable, through unchanged, which aborts class initialization.
 */
public static void __init0()
{
    // A failure at any point leaves the later fields null. Class initialization then fails as a
    // whole, so nothing reads the half-filled state.
    try {
    // RT.var finds or creates the torvania.api namespace and interns the named Var in it. The Vars
    // therefore exist, unbound, before load gives them roots.
    const__0 =  (Var) RT.var("clojure.core","in-ns");
    // Symbol.intern(null, name) makes a symbol with no namespace part. The cast to AFn holds
    // because Symbol extends AFn.
    const__1 =  (AFn)(Symbol.intern(null, "torvania.api"));
    const__2 =  (AFn)(Symbol.intern(null, "clojure.core"));
    const__3 =  (Var) RT.var("clojure.core","*warn-on-reflection*");
    const__4 =  (Var) RT.var("torvania.api","connect");
    const__5 =  (Keyword)RT.keyword(null, "column");
    // RT.intCast(1) returns the int 1, which is boxed to an Integer when stored as an Object.
    const__6 =  (Object)RT.intCast(1);
    const__7 =  (Keyword)RT.keyword(null, "arglists");
    // An arglists value is a list of vectors. Arrays.asList with one vector gives a single arity,
    // here [uri].
    const__8 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")))));
    const__9 =  (Keyword)RT.keyword(null, "tag");
    // If torvania.Connection cannot be loaded, ClassNotFoundException ends this method through the
    // catch block and the namespace fails to load.
    const__10 =  (Object) Class.forName("torvania.Connection");
    // RT.map takes keys and values in alternating order. This map rebuilds its arglists list
    // instead of reusing const__8, so the two are equal values held as separate objects.
    const__11 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")))))
             ,RT.keyword(null, "column"), RT.intCast(1)
        ,RT.keyword(null, "tag"),  Class.forName("torvania.Connection")
        
    );
    const__12 =  (Var) RT.var("torvania.api","create-database");
    const__13 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")))));
    const__14 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__15 =  (Var) RT.var("torvania.api","delete-database");
    const__16 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")))));
    const__17 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__18 =  (Var) RT.var("torvania.api","rename-database");
    // withMeta returns a new symbol new-name that carries the metadata {:tag String}. That tag
    // becomes the argument's type hint in the arglists.
    const__19 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")), ((IObj)(Symbol.intern(null, "new-name"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "String")))))));
    const__20 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "uri")), ((IObj)(Symbol.intern(null, "new-name"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "String"))))))),
        RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__21 =  (Var) RT.var("torvania.api","q");
    // The & symbol in the vector separates fixed arguments from the rest argument inputs.
    const__22 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "query")), (Symbol.intern(null, "&")), (Symbol.intern(null, "inputs")))));
    const__23 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "query")), (Symbol.intern(null, "&")), (Symbol.intern(null, "inputs")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__24 =  (Var) RT.var("torvania.api","tempid");
    // Two vectors in one list give tempid its two arities.
    const__25 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "partition"))), RT.vector((Symbol.intern(null, "partition")), (Symbol.intern(null, "n")))));
    const__26 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "partition"))), RT.vector((Symbol.intern(null, "partition")), (Symbol.intern(null, "n")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__27 =  (Var) RT.var("torvania.api","t->tx");
    // The tag is placed on the symbol t, so it describes the argument.
    const__28 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "t"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "long")))))));
    const__29 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "t"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "long")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__30 =  (Var) RT.var("torvania.api","tx->t");
    // Here withMeta is applied to the vector [tx] itself, so the long tag describes the function's
    // result rather than its argument.
    const__31 =  (Object)PersistentList.create(Arrays.asList(((IObj)RT.vector((Symbol.intern(null, "tx")))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "long"))))));
    const__32 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(((IObj)RT.vector((Symbol.intern(null, "tx")))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "long"))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__33 =  (Var) RT.var("torvania.api","part");
    const__34 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "eid")))));
    const__35 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "eid")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__36 =  (Var) RT.var("torvania.api","function");
    const__37 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "m")))));
    const__38 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "m")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__39 =  (Var) RT.var("torvania.api","db");
    // The argument connection is tagged with the short symbol Connection, while the Var's own tag
    // in const__42 is the Class object loaded on the next lines.
    const__40 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))));
    const__41 =  (Object) Class.forName("torvania.Database");
    const__42 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "tag"),  Class.forName("torvania.Database")
        
    );
    const__43 =  (Var) RT.var("torvania.api","log");
    const__44 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))));
    const__45 =  (Object) Class.forName("torvania.Log");
    const__46 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "tag"),  Class.forName("torvania.Log")
        
    );
    const__47 =  (Var) RT.var("torvania.api","sync");
    // Two vectors give sync the arities [connection] and [connection t]; both tag connection as
    // Connection.
    const__48 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection"))))), RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))));
    const__49 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection"))))), RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__50 =  (Var) RT.var("torvania.api","sync-index");
    const__51 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))));
    const__52 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__53 =  (Var) RT.var("torvania.api","sync-schema");
    const__54 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))));
    const__55 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__56 =  (Var) RT.var("torvania.api","sync-excise");
    const__57 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))));
    const__58 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "t")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__59 =  (Var) RT.var("torvania.api","request-index");
    const__60 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))));
    const__61 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__62 =  (Var) RT.var("torvania.api","gc-storage");
    // The second argument older-than has no tag.
    const__63 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "older-than")))));
    const__64 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "older-than")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__65 =  (Var) RT.var("torvania.api","transact");
    const__66 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "tx-data")))));
    const__67 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "tx-data")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__68 =  (Var) RT.var("torvania.api","transact-async");
    const__69 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "tx-data")))));
    const__70 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))), (Symbol.intern(null, "tx-data")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__71 =  (Var) RT.var("torvania.api","tx-report-queue");
    const__72 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))));
    const__73 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__74 =  (Var) RT.var("torvania.api","remove-tx-report-queue");
    const__75 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))));
    const__76 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "connection"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__77 =  (Var) RT.var("torvania.api","as-of");
    const__78 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "t")))));
    // Argument tags are symbols, such as Database on db, but the Var-level :tag added at the end
    // of this map is the Class object from Class.forName.
    const__79 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "t")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "tag"),  Class.forName("torvania.Database")
        
    );
    const__80 =  (Var) RT.var("torvania.api","since");
    const__81 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "t")))));
    const__82 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "t")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "tag"),  Class.forName("torvania.Database")
        
    );
    const__83 =  (Var) RT.var("torvania.api","history");
    const__84 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))));
    const__85 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "tag"),  Class.forName("torvania.Database")
        
    );
    const__86 =  (Var) RT.var("torvania.api","filter");
    // pred is tagged Object, so the metadata tells callers to expect no particular type.
    const__87 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), ((IObj)(Symbol.intern(null, "pred"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Object")))))));
    const__88 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), ((IObj)(Symbol.intern(null, "pred"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Object")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "tag"),  Class.forName("torvania.Database")
        
    );
    const__89 =  (Var) RT.var("torvania.api","with");
    const__90 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "tx-data")))));
    const__91 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "tx-data")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__92 =  (Var) RT.var("torvania.api","basis-t");
    const__93 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))));
    const__94 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__95 =  (Var) RT.var("torvania.api","next-t");
    const__96 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))));
    const__97 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__98 =  (Var) RT.var("torvania.api","as-of-t");
    // const__99 is the last constant set here. Its matching metadata map const__100 is built at
    // the start of __init1, so __init1 must run after this method.
    const__99 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))));
    } catch (Throwable t) {throw rethrow(t);}
}

/**
 * Second half of the constant setup. It has no try block because nothing here throws a checked
 * exception; an unchecked one still stops class initialization.
 */
public static void __init1()
{
    // Metadata for as-of-t. The paired Var const__98 and arglists const__99 were set at the end of
    // __init0.
    const__100 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__101 =  (Var) RT.var("torvania.api","since-t");
    const__102 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))));
    const__103 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    // is-history and is-filtered after it both take only a db tagged Database.
    const__104 =  (Var) RT.var("torvania.api","is-history");
    const__105 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))));
    const__106 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__107 =  (Var) RT.var("torvania.api","is-filtered");
    const__108 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))));
    const__109 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__110 =  (Var) RT.var("torvania.api","attribute");
    // The second argument attrid is untagged.
    const__111 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "attrid")))));
    const__112 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "attrid")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__113 =  (Var) RT.var("torvania.api","entity");
    const__114 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "eid")))));
    const__115 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "eid")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__116 =  (Var) RT.var("torvania.api","touch");
    // touch and entity-db take an entity tagged with the short symbol Entity.
    const__117 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "entity"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Entity")))))));
    const__118 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "entity"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Entity")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__119 =  (Var) RT.var("torvania.api","entity-db");
    const__120 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "entity"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Entity")))))));
    const__121 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "entity"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Entity")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__122 =  (Var) RT.var("torvania.api","index-range");
    // Four symbols in one vector give index-range a single four-argument arity.
    const__123 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "attrid")), (Symbol.intern(null, "start")), (Symbol.intern(null, "end")))));
    const__124 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "attrid")), (Symbol.intern(null, "start")), (Symbol.intern(null, "end")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__125 =  (Var) RT.var("torvania.api","tx-range");
    // tx-range's log argument is tagged Log, and start and end are untagged.
    const__126 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "log"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Log")))), (Symbol.intern(null, "start")), (Symbol.intern(null, "end")))));
    const__127 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "log"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Log")))), (Symbol.intern(null, "start")), (Symbol.intern(null, "end")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__128 =  (Var) RT.var("torvania.api","ident");
    const__129 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "eid")))));
    const__130 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "eid")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__131 =  (Var) RT.var("torvania.api","entid");
    const__132 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "ident")))));
    const__133 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "ident")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__134 =  (Var) RT.var("torvania.api","entid-at");
    const__135 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "part")), (Symbol.intern(null, "t-or-date")))));
    const__136 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "part")), (Symbol.intern(null, "t-or-date")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__137 =  (Var) RT.var("torvania.api","invoke");
    // After db and eid-or-ident, the & symbol collects the remaining arguments into args.
    const__138 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "eid-or-ident")), (Symbol.intern(null, "&")), (Symbol.intern(null, "args")))));
    const__139 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "eid-or-ident")), (Symbol.intern(null, "&")), (Symbol.intern(null, "args")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__140 =  (Var) RT.var("torvania.api","datoms");
    // datoms takes db, index and then any number of components through the & rest argument.
    const__141 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "index")), (Symbol.intern(null, "&")), (Symbol.intern(null, "components")))));
    const__142 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "index")), (Symbol.intern(null, "&")), (Symbol.intern(null, "components")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__143 =  (Var) RT.var("torvania.api","seek-datoms");
    const__144 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "index")), (Symbol.intern(null, "&")), (Symbol.intern(null, "components")))));
    const__145 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "db"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Database")))), (Symbol.intern(null, "index")), (Symbol.intern(null, "&")), (Symbol.intern(null, "components")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__146 =  (Var) RT.var("torvania.api","resolve-tempid");
    // resolve-tempid's arguments db, tempids and tempid are plain symbols with no tags.
    const__147 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "db")), (Symbol.intern(null, "tempids")), (Symbol.intern(null, "tempid")))));
    const__148 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "db")), (Symbol.intern(null, "tempids")), (Symbol.intern(null, "tempid")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__149 =  (Var) RT.var("torvania.api","shutdown");
    // shutdown's single argument is named shutdown-clojure and carries no tag.
    const__150 =  (Object)PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "shutdown-clojure")))));
    const__151 =  (Keyword)RT.keyword(null, "added");
    // The :added value is a plain string, unlike the Class values used for :tag.
    const__152 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector((Symbol.intern(null, "shutdown-clojure")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "added"), "0.8.3861"
        
    );
    const__153 =  (Var) RT.var("torvania.api","release");
    const__154 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "conn"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))));
    const__155 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "conn"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "Connection")))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
        ,RT.keyword(null, "added"), "0.8.3861"
        
    );
    const__156 =  (Var) RT.var("torvania.api","squuid");
    // RT.vector() with no elements gives an empty argument vector, so squuid's only arity takes
    // zero arguments.
    const__157 =  (Object)PersistentList.create(Arrays.asList(RT.vector()));
    const__158 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector()))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__159 =  (Var) RT.var("torvania.api","squuid-time-millis");
    // The long tag is on the vector [squuid], so it types the return value.
    const__160 =  (Object)PersistentList.create(Arrays.asList(((IObj)RT.vector((Symbol.intern(null, "squuid")))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "long"))))));
    const__161 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(((IObj)RT.vector((Symbol.intern(null, "squuid")))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "long"))))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
    const__162 =  (Var) RT.var("torvania.api","add-listener");
    // The fut argument's tag is the fully qualified symbol torvania.ListenableFuture, and f and
    // executor are untagged.
    const__163 =  (Object)PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "fut"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "torvania.ListenableFuture")))), (Symbol.intern(null, "f")), (Symbol.intern(null, "executor")))));
    const__164 =  (AFn)     RT.map(
            RT.keyword(null, "arglists"), 
             PersistentList.create(Arrays.asList(RT.vector(((IObj)(Symbol.intern(null, "fut"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), (Symbol.intern(null, "torvania.ListenableFuture")))), (Symbol.intern(null, "f")), (Symbol.intern(null, "executor")))))
             ,RT.keyword(null, "column"), (Object)RT.intCast(1)
    );
}
/**
 * Runs when the class is first initialized. The constants are filled before the binding frame is
 * pushed, so a failure in __init0 or __init1 leaves no frame to pop.
 */
static 
{
    // __init0 must run before __init1, because const__98 and const__99 from the first method pair
    // with const__100 from the second.
    try {__init0(); __init1();
        // Class.forName on this class's own name returns the loader that defined it.
        // Compiler.pushNSandLoader pushes a thread-binding frame that includes that loader and the
        // current namespace.
        clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.api__init").getClassLoader());
        // The finally block pops the frame even when load throws, so the namespace and loader
        // bindings never stay on this thread after initialization.
        try {load();} finally {Var.popThreadBindings();}
    } 
    catch (Throwable t) {throw rethrow(t);}
}

/**
 * Throws t without wrapping it. The cast to the type parameter T is erased at runtime, so a
 * checked exception escapes without a throws clause. The RuntimeException return type lets callers
 * write throw rethrow(t) and keep the compiler's flow analysis happy. In the static block, any
 * exception that is not an Error reaches the JVM, which wraps it in ExceptionInInitializerError.
 */
private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T
{throw (T)t;}

}
