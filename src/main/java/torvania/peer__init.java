/*
 * Builds the torvania.peer Clojure namespace while this class is being initialized. The static
 * block first fills the static fields in __init0 and __init1 with var handles, keywords, symbols,
 * metadata maps and two numeric constants. It then pushes thread bindings, runs load(), and pops
 * the bindings. load() switches *ns* to torvania.peer and passes torvania.peer-ext to
 * torvania.require/maybe-require. It then works through the vars in a fixed order, giving each one
 * its metadata and then its root, and builds the RemoteConnection and TWatcher protocol maps along
 * the way. Its last steps register a pprint method for torvania.db.Db and define the connection
 * and database vars.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Every field here is public static and is written during this class's static initialization:
 * __init0 and __init1 set the fields, then load() reads them. JVM class-init locking makes other
 * threads wait until that finishes, but code run on the initializing thread itself can reach
 * fields that are still null.
 */
public class peer__init {
/**
 * Handle to clojure.core/in-ns, looked up by name. load() invokes its root as the very first step
 * so that torvania.peer becomes the current namespace.
 */
public static Var in_ns;
/**
 * Despite the AFn type this holds a Symbol, which Clojure lets act as a lookup function; here it
 * is only passed as data.
 */
public static AFn peer;
/**
 * Compared with peer in load() to decide whether the STM step runs.
 */
public static AFn clojure_core;
/**
 * Handle to *warn-on-reflection*; load() changes its thread binding, not its root.
 */
public static Var warn_on_reflection;
public static Var maybe_require;
public static AFn peer_ext;
/**
 * Var torvania.peer/get-cstate. RT.var in __init0 creates it, with no root, before any code runs;
 * load() later gives it metadata and a root.
 */
public static Var get_cstate;
/**
 * Shared :column keyword. Most *_meta maps store the Integer 1 under it; keywords are interned, so
 * the RT.keyword calls in __init1 return this same object.
 */
public static Keyword column;
public static Object one;
public static Keyword arglists;
public static Object get_cstate_arglists;
/**
 * Map of :arglists ([state-ref or-else]) and :column 1; load() installs it with setMeta before
 * binding the root.
 */
public static AFn get_cstate_meta;
public static Var alter_meta;
/**
 * Protocol var RemoteConnection. load() merges a full protocol map into its root and then rebuilds
 * its method vars through -reset-methods.
 */
public static Var remote_connection;
public static Var assoc;
public static Keyword doc;
public static Var assert_same_protocol;
/**
 * Method names of RemoteConnection as symbols that carry :arglists metadata; load() passes this
 * list together with the var to assert-same-protocol.
 */
public static ISeq protocol_sigs;
public static Var alter_var_root;
public static Var merge;
public static Keyword on;
/**
 * Fully qualified symbol torvania.peer.RemoteConnection; remote_connection_protocol builds an
 * equal symbol again under :on.
 */
public static AFn remote_connection_symbol;
public static Keyword on_interface;
/**
 * Class object for the RemoteConnection interface. remote_connection_protocol resolves the name a
 * second time for :on-interface; both lookups use the same loader and so yield the same Class.
 */
public static Object remote_connection_class;
/**
 * Base protocol map {:on symbol, :on-interface class}. load() assocs :sigs, :var, :method-map and
 * :method-builders onto it and merges the result into the var's current root.
 */
public static AFn remote_connection_protocol;
public static Keyword sigs;
/**
 * The :sigs entry of the protocol map. Each method keyword maps to {:doc nil, :arglists ..., :name
 * symbol}.
 */
public static AFn remote_connection_sigs;
public static Keyword var;
public static Keyword method_map;
public static Keyword create_connection_state;
public static Keyword get_olookup;
public static Keyword get_cluster;
public static AFn remote_connection_method_map;
public static Keyword method_builders;
public static Var intern;
public static Var ns;
public static Var with_meta;
/**
 * Holds a symbol that carries metadata, not a map. load() passes it to with-meta, and the
 * resulting symbol names the method var that intern creates in *ns*.
 */
public static AFn create_connection_state_meta;
/**
 * Signature map {:doc, :arglists, :name} for create-connection-state. load() merges {:protocol
 * RemoteConnection} into it, and the result becomes the method var's metadata.
 */
public static AFn create_connection_state_sig;
public static Keyword protocol;
/**
 * Symbol with metadata, used like create_connection_state_meta but for get-olookup.
 */
public static AFn get_olookup_meta;
public static AFn get_olookup_sig;
/**
 * Symbol with metadata, used the same way for get-cluster.
 */
public static AFn get_cluster_meta;
public static AFn get_cluster_sig;
public static Var reset_methods;
public static AFn remote_connection_simple_symbol;
public static Var await_tx_result;
public static Object await_tx_result_arglists;
public static AFn await_tx_result_meta;
public static Var most_current_db;
public static Object most_current_db_arglists;
public static AFn most_current_db_meta;
public static Var load_db_from_basis;
public static Object load_db_from_basis_arglists;
public static AFn load_db_from_basis_meta;
public static Var connection_lock;
public static AFn connection_lock_meta;
public static Var connection_cache;
public static AFn connection_cache_meta;
public static Var create_soft_limited;
/**
 * Protocol var TWatcher. load() sets it up the same way as RemoteConnection, but with four
 * methods: adopt, wait-for-future-t, sync-background-t and sync-t.
 */
public static Var t_watcher;
public static ISeq t_watcher_sigs;
public static AFn t_watcher_symbol;
public static Object t_watcher_class;
public static AFn t_watcher_protocol;
/**
 * The :sigs map for TWatcher, one entry per method.
 */
public static AFn t_watcher_sigs_map;
public static Keyword sync_t;
public static Keyword wait_for_future_t;
public static Keyword adopt;
public static Keyword sync_background_t;
public static AFn t_watcher_method_map;
public static AFn sync_t_meta;
public static AFn sync_t_sig;
public static AFn sync_background_t_meta;
public static AFn sync_background_t_sig;
public static AFn adopt_meta;
public static AFn adopt_sig;
public static AFn wait_for_future_t_meta;
public static AFn wait_for_future_t_sig;
public static AFn t_watcher_simple_symbol;
public static Var create_t_watcher;
public static Object create_t_watcher_arglists;
public static AFn create_t_watcher_meta;
public static Var accept_new_data;
public static Object accept_new_data_arglists;
/**
 * Keyword :private. Within __init0 only accept_new_data_meta uses it; local_dbs_meta in __init1
 * builds the same keyword again.
 */
public static Keyword private_kw;
public static AFn accept_new_data_meta;
public static Var transactor_unavailable;
public static Object transactor_unavailable_arglists;
public static AFn transactor_unavailable_meta;
public static Var peer_queue_exceeded;
public static Object peer_queue_exceeded_arglists;
public static AFn peer_queue_exceeded_meta;
public static Var fail_pending_txes;
public static Object fail_pending_txes_arglists;
public static AFn fail_pending_txes_meta;
/**
 * Var whose root load() binds to the boxed number in MAX_UNSENT_QUEUE_value, not to a function.
 */
public static Var MAX_UNSENT_QUEUE;
public static Keyword const_kw;
public static AFn MAX_UNSENT_QUEUE_meta;
public static Object MAX_UNSENT_QUEUE_value;
public static Var MAX_LUCENE_QUEUE;
public static AFn MAX_LUCENE_QUEUE_meta;
public static Object MAX_LUCENE_QUEUE_value;
public static Var integrate_lucene;
public static Object integrate_lucene_arglists;
public static AFn integrate_lucene_meta;
public static Var create_connection;
public static Object create_connection_arglists;
public static AFn create_connection_meta;
/**
 * Private var. load() binds it to a new atom that holds an empty map, so each load starts with no
 * entries.
 */
public static Var local_dbs;
public static AFn local_dbs_meta;
public static Var atom;
public static Var delete_local_database;
/**
 * Keyword :declared, which appears only in the forward-declaration metadata of
 * delete-local-database.
 */
public static Keyword declared;
public static AFn delete_local_database_meta;
public static Var local_connection;
public static Object local_connection_arglists;
public static AFn local_connection_meta;
public static Var connect_local_database;
public static Object connect_local_database_arglists;
public static AFn connect_local_database_meta;
public static Var create_local_database;
public static Object create_local_database_arglists;
public static AFn create_local_database_meta;
public static Object delete_local_database_arglists;
public static AFn delete_local_database_meta_2;
public static Var rename_local_database;
public static Object rename_local_database_arglists;
public static AFn rename_local_database_meta;
public static Var shutdown;
public static Object shutdown_arglists;
public static AFn shutdown_meta;
public static Var stop_connection;
public static Object stop_connection_arglists;
public static AFn stop_connection_meta;
public static Var get_connection;
public static Object get_connection_arglists;
public static AFn get_connection_meta;
public static Var revert_to_log_version_1;
public static Object revert_to_log_version_1_arglists;
public static AFn revert_to_log_version_1_meta;
public static Var db;
public static Object db_arglists;
public static AFn db_meta;
public static Var transact;
public static Object transact_arglists;
public static AFn transact_meta;
public static Var transact_all;
public static Object transact_all_arglists;
public static AFn transact_all_meta;
public static Var seq_iterator;
public static Object seq_iterator_arglists;
public static AFn seq_iterator_meta;
public static Var seq_iterable;
public static Object seq_iterable_arglists;
public static AFn seq_iterable_meta;
public static Var submit_data_script;
public static Object submit_data_script_arglists;
public static AFn submit_data_script_meta;
public static Var simple_dispatch;
public static Object db_class;
public static Var connect_uri;
public static Object connect_uri_arglists;
public static AFn connect_uri_meta;
public static Var send_admin_request;
public static Object send_admin_request_arglists;
public static AFn send_admin_request_meta;
public static Var create_database;
public static Object create_database_arglists;
public static AFn create_database_meta;
public static Var delete_database;
public static Object delete_database_arglists;
public static AFn delete_database_meta;
public static Var rename_database;
public static Object rename_database_arglists;
public static AFn rename_database_meta;
public static Var get_catalog;
public static Object get_catalog_arglists;
public static AFn get_catalog_meta;
public static Var transactor_endpoint;
public static Object transactor_endpoint_arglists;
public static AFn transactor_endpoint_meta;
public static Var t__GT_tx;
public static Object t__GT_tx_arglists;
public static AFn t__GT_tx_meta;
public static Var resolve_tempid;
public static Object resolve_tempid_arglists;
public static AFn resolve_tempid_meta;

/**
 * Runs the namespace body in a fixed order. It switches *ns*, runs the loading step and the STM
 * step, sets *warn-on-reflection* and calls maybe-require; after that it defines the vars and
 * protocols from top to bottom. Later steps may call vars bound by earlier ones, so moving a block
 * can leave a var unbound at the moment it is called. load() dereferences the fields set by
 * __init0 and __init1, so it must run after both; a null field fails with NullPointerException.
 */
public static void load() throws Exception {
(
(clojure.lang.IFn)(in_ns.getRawRoot()))
.invoke(peer);
(
(clojure.lang.IFn)(
new peer$loading__4910__auto__())
)
.invoke();
// Util.equals compares the two symbols by name. The transaction is skipped only when the namespace
// being loaded is clojure.core itself; for torvania.peer it always runs.
if(!clojure.lang.Util.equals(peer,clojure_core)){
try {
// runInTransaction runs the callable inside a Clojure STM transaction and may run it again when
// the transaction conflicts, so the callable must give the same outcome when it runs more than
// once.
clojure.lang.LockingTransaction.runInTransaction((Callable)
new peer$fn__8026()
);
}
catch(Exception e)
{
// rethrown unchecked, as the compiled namespace does
throw clojure.lang.Util.sneakyThrow(e);
}
}
// Var.set changes only this thread's binding and throws IllegalStateException if the var has no
// thread binding here. So this line depends on a binding already being in place, and the value
// lapses when that binding is popped.
warn_on_reflection
.set(true);
(
(clojure.lang.IFn)(maybe_require.getRawRoot()))
.invoke(peer_ext);
(
(clojure.lang.IFn)(
new peer$fn__8034())
)
.invoke();
{
// Each define block has this shape: read the Var from its static field, install the metadata with
// setMeta, then call bindRoot. setMeta replaces the whole map and adds :ns and :name to it;
// bindRoot removes any :macro key and notifies the var's watches.
Var get_cstate = peer__init.get_cstate;
get_cstate.setMeta(
(IPersistentMap)
get_cstate_meta);
// get-cstate gets its root before any protocol is set up, so every step after this one can call
// it.
get_cstate.bindRoot(new peer$get_cstate());
}
(
(clojure.lang.IFn)(
new peer$fn__8069())
)
.invoke();
// defprotocol RemoteConnection: signatures, method map and method builders
(
(clojure.lang.IFn)(alter_meta.getRawRoot()))
.invoke(remote_connection,assoc.getRawRoot(),doc,null);
(
(clojure.lang.IFn)(assert_same_protocol))
.invoke(remote_connection,protocol_sigs);
(
(clojure.lang.IFn)(alter_var_root.getRawRoot()))
.invoke
(remote_connection, merge.getRawRoot (),(
(clojure.lang.IFn)(assoc.getRawRoot()))
.invoke
(remote_connection_protocol,sigs, remote_connection_sigs,var,remote_connection,method_map,remote_connection_method_map,method_builders,(RT.map(( Object ) ((
(clojure.lang.IFn)(intern.getRawRoot()))
.invoke
(ns.get(),(
(clojure.lang.IFn)(with_meta.getRawRoot()))
.invoke(create_connection_state_meta, (
(clojure.lang.IFn)(merge.getRawRoot()))
.invoke(create_connection_state_sig,clojure.lang.RT.mapUniqueKeys(protocol,remote_connection)))))
,
(
new peer$fn__8072()),( Object ) ((
(clojure.lang.IFn)(intern.getRawRoot()))
.invoke
(ns.get(),(
(clojure.lang.IFn)(with_meta.getRawRoot()))
.invoke(get_olookup_meta, (
(clojure.lang.IFn)(merge.getRawRoot()))
.invoke(get_olookup_sig,clojure.lang.RT.mapUniqueKeys(protocol,remote_connection)))))
,
(
new peer$fn__8087()),( Object ) ((
(clojure.lang.IFn)(intern.getRawRoot()))
.invoke
(ns.get(),(
(clojure.lang.IFn)(with_meta.getRawRoot()))
.invoke(get_cluster_meta, (
(clojure.lang.IFn)(merge.getRawRoot()))
.invoke(get_cluster_sig,clojure.lang.RT.mapUniqueKeys(protocol,remote_connection)))))
,
(
new peer$fn__8098())))));
(
(clojure.lang.IFn)(reset_methods.getRawRoot()))
.invoke(remote_connection.getRawRoot());
{
// This var gets its root only after -reset-methods has run for RemoteConnection, so by now the
// protocol's method vars have been bound from their builders.
Var await_tx_result = peer__init.await_tx_result;
await_tx_result.setMeta(
(IPersistentMap)
await_tx_result_meta);
await_tx_result.bindRoot(new peer$await_tx_result());
}
{
// The metadata records the arglist [& dbs], a single variadic arity; the & symbol marks the rest
// parameter.
Var most_current_db = peer__init.most_current_db;
most_current_db.setMeta(
(IPersistentMap)
most_current_db_meta);
most_current_db.bindRoot(new peer$most_current_db());
}
{
// The arglist metadata names four parameters: cluster-db-conn, olookup, db-id and basis-db.
Var load_db_from_basis = peer__init.load_db_from_basis;
load_db_from_basis.setMeta(
(IPersistentMap)
load_db_from_basis_meta);
load_db_from_basis.bindRoot(new peer$load_db_from_basis());
}
{
Var connection_lock = peer__init.connection_lock;
connection_lock.setMeta(
(IPersistentMap)
connection_lock_meta);
// The root is a plain new Object, so each load of this namespace replaces the lock object. Threads
// that synchronize on an old object and on the new one do not exclude each other.
connection_lock.bindRoot(new Object());
}
{
Var connection_cache = peer__init.connection_cache;
connection_cache.setMeta(
(IPersistentMap)
connection_cache_meta);
// The cache is built once, at load time, by calling torvania.cache/create-soft-limited with no
// arguments. If that var is still unbound here, the call throws and the namespace fails to load.
connection_cache.bindRoot(
(
(clojure.lang.IFn)(create_soft_limited.getRawRoot()))
.invoke());
}
(
(clojure.lang.IFn)(
new peer$fn__8126())
)
.invoke();
// defprotocol TWatcher: signatures, method map and method builders
(
(clojure.lang.IFn)(alter_meta.getRawRoot()))
.invoke(t_watcher,assoc.getRawRoot(),doc,null);
(
(clojure.lang.IFn)(assert_same_protocol))
.invoke(t_watcher,t_watcher_sigs);
(
(clojure.lang.IFn)(alter_var_root.getRawRoot()))
.invoke
(t_watcher, merge.getRawRoot (),(
(clojure.lang.IFn)(assoc.getRawRoot()))
.invoke
(t_watcher_protocol,sigs, t_watcher_sigs_map,var,t_watcher,method_map,t_watcher_method_map,method_builders,(RT.map(( Object ) ((
(clojure.lang.IFn)(intern.getRawRoot()))
.invoke
(ns.get(),(
(clojure.lang.IFn)(with_meta.getRawRoot()))
.invoke(sync_t_meta, (
(clojure.lang.IFn)(merge.getRawRoot()))
.invoke(sync_t_sig,clojure.lang.RT.mapUniqueKeys(protocol,t_watcher)))))
,
(
new peer$fn__8129()),( Object ) ((
(clojure.lang.IFn)(intern.getRawRoot()))
.invoke
(ns.get(),(
(clojure.lang.IFn)(with_meta.getRawRoot()))
.invoke(sync_background_t_meta, (
(clojure.lang.IFn)(merge.getRawRoot()))
.invoke(sync_background_t_sig,clojure.lang.RT.mapUniqueKeys(protocol,t_watcher)))))
,
(
new peer$fn__8142()),( Object ) ((
(clojure.lang.IFn)(intern.getRawRoot()))
.invoke
(ns.get(),(
(clojure.lang.IFn)(with_meta.getRawRoot()))
.invoke(adopt_meta, (
(clojure.lang.IFn)(merge.getRawRoot()))
.invoke(adopt_sig,clojure.lang.RT.mapUniqueKeys(protocol,t_watcher)))))
,
(
new peer$fn__8157()),( Object ) ((
(clojure.lang.IFn)(intern.getRawRoot()))
.invoke
(ns.get(),(
(clojure.lang.IFn)(with_meta.getRawRoot()))
.invoke(wait_for_future_t_meta, (
(clojure.lang.IFn)(merge.getRawRoot()))
.invoke(wait_for_future_t_sig,clojure.lang.RT.mapUniqueKeys(protocol,t_watcher)))))
,
(
new peer$fn__8172())))));
(
(clojure.lang.IFn)(reset_methods.getRawRoot()))
.invoke(t_watcher.getRawRoot());
(
(clojure.lang.IFn)(
new peer$fn__8185())
)
.invoke();
{
// Defined after TWatcher's method vars have been rebuilt and after the peer$fn__8185 step has run.
Var create_t_watcher = peer__init.create_t_watcher;
create_t_watcher.setMeta(
(IPersistentMap)
create_t_watcher_meta);
create_t_watcher.bindRoot(new peer$create_t_watcher());
}
{
// The metadata map holds :private true, so a plain symbol in another namespace will not resolve to
// this var, although the var itself can still be reached with var or resolve.
Var accept_new_data = peer__init.accept_new_data;
accept_new_data.setMeta(
(IPersistentMap)
accept_new_data_meta);
accept_new_data.bindRoot(new peer$accept_new_data());
}
{
// The arglist metadata is a single empty vector, which records a zero-argument function.
Var transactor_unavailable = peer__init.transactor_unavailable;
transactor_unavailable.setMeta(
(IPersistentMap)
transactor_unavailable_meta);
transactor_unavailable.bindRoot(new peer$transactor_unavailable());
}
{
// Like transactor-unavailable, this var is recorded with one empty arglist.
Var peer_queue_exceeded = peer__init.peer_queue_exceeded;
peer_queue_exceeded.setMeta(
(IPersistentMap)
peer_queue_exceeded_meta);
peer_queue_exceeded.bindRoot(new peer$peer_queue_exceeded());
}
{
// The arglist metadata names two parameters: unsent-updates-queue and pending-txes.
Var fail_pending_txes = peer__init.fail_pending_txes;
fail_pending_txes.setMeta(
(IPersistentMap)
fail_pending_txes_meta);
fail_pending_txes.bindRoot(new peer$fail_pending_txes());
}
(
(clojure.lang.IFn)(
new peer$fn__8225())
)
.invoke();
{
// The queue constants are bound only after fail-pending-txes is defined and peer$fn__8225 has run,
// so at those points MAX_UNSENT_QUEUE has no root yet; a read during that window would get the
// unbound placeholder.
Var MAX_UNSENT_QUEUE = peer__init.MAX_UNSENT_QUEUE;
MAX_UNSENT_QUEUE.setMeta(
(IPersistentMap)
MAX_UNSENT_QUEUE_meta);
// The root is a boxed Long, not a function. Invoking this var as a function would therefore throw
// ClassCastException, because Long does not implement IFn.
MAX_UNSENT_QUEUE.bindRoot(MAX_UNSENT_QUEUE_value);
}
{
// Its metadata carries :const true, so Clojure code that refers to this var may have 128 inlined
// where it is read. Rebinding the root later need not reach those uses.
Var MAX_LUCENE_QUEUE = peer__init.MAX_LUCENE_QUEUE;
MAX_LUCENE_QUEUE.setMeta(
(IPersistentMap)
MAX_LUCENE_QUEUE_meta);
MAX_LUCENE_QUEUE.bindRoot(MAX_LUCENE_QUEUE_value);
}
{
Var integrate_lucene = peer__init.integrate_lucene;
integrate_lucene.setMeta(
(IPersistentMap)
integrate_lucene_meta);
integrate_lucene.bindRoot(new peer$integrate_lucene());
}
{
// Recorded with the single parameter [cluster-conf], which stop-connection and get-connection also
// declare further down.
Var create_connection = peer__init.create_connection;
create_connection.setMeta(
(IPersistentMap)
create_connection_meta);
create_connection.bindRoot(new peer$create_connection());
}
{
// local-dbs must have its root before the local-database functions are bound. The atom starts out
// holding PersistentArrayMap.EMPTY; Clojure maps are immutable, so swapping the atom never changes
// that shared empty instance.
Var local_dbs = peer__init.local_dbs;
local_dbs.setMeta(
(IPersistentMap)
local_dbs_meta);
local_dbs.bindRoot(
(
(clojure.lang.IFn)(atom.getRawRoot()))
.invoke(PersistentArrayMap.EMPTY));
}
// forward declaration of delete-local-database
delete_local_database.setMeta(
(IPersistentMap)
delete_local_database_meta);
(
(clojure.lang.IFn)(
new peer$fn__8319())
)
.invoke();
{
// From here until the delete-local-database block, that var has only metadata and no root.
// Invoking it during this window throws IllegalStateException for an unbound fn.
Var local_connection = peer__init.local_connection;
local_connection.setMeta(
(IPersistentMap)
local_connection_meta);
local_connection.bindRoot(new peer$local_connection());
}
{
Var connect_local_database = peer__init.connect_local_database;
connect_local_database.setMeta(
(IPersistentMap)
connect_local_database_meta);
connect_local_database.bindRoot(new peer$connect_local_database());
}
{
// create-local-database is recorded with [dbname uri], while connect-local-database and
// delete-local-database take only [dbname].
Var create_local_database = peer__init.create_local_database;
create_local_database.setMeta(
(IPersistentMap)
create_local_database_meta);
create_local_database.bindRoot(new peer$create_local_database());
}
{
// This is the same Var object as the forward declaration. setMeta now installs
// delete_local_database_meta_2 and replaces the whole map, so :declared no longer appears on the
// var.
Var delete_local_database = peer__init.delete_local_database;
delete_local_database.setMeta(
(IPersistentMap)
delete_local_database_meta_2);
delete_local_database.bindRoot(new peer$delete_local_database());
}
{
Var rename_local_database = peer__init.rename_local_database;
rename_local_database.setMeta(
(IPersistentMap)
rename_local_database_meta);
rename_local_database.bindRoot(new peer$rename_local_database());
}
{
Var shutdown = peer__init.shutdown;
shutdown.setMeta(
(IPersistentMap)
shutdown_meta);
shutdown.bindRoot(new peer$shutdown());
}
{
Var stop_connection = peer__init.stop_connection;
stop_connection.setMeta(
(IPersistentMap)
stop_connection_meta);
stop_connection.bindRoot(new peer$stop_connection());
}
{
Var get_connection = peer__init.get_connection;
get_connection.setMeta(
(IPersistentMap)
get_connection_meta);
get_connection.bindRoot(new peer$get_connection());
}
{
Var revert_to_log_version_1 = peer__init.revert_to_log_version_1;
revert_to_log_version_1.setMeta(
(IPersistentMap)
revert_to_log_version_1_meta);
revert_to_log_version_1.bindRoot(new peer$revert_to_log_version_1());
}
{
Var db = peer__init.db;
db.setMeta(
(IPersistentMap)
db_meta);
db.bindRoot(new peer$db());
}
{
// transact and transact-all record the same arglist [conn txdata] and differ only in the function
// object they are bound to.
Var transact = peer__init.transact;
transact.setMeta(
(IPersistentMap)
transact_meta);
transact.bindRoot(new peer$transact());
}
{
Var transact_all = peer__init.transact_all;
transact_all.setMeta(
(IPersistentMap)
transact_all_meta);
transact_all.bindRoot(new peer$transact_all());
}
{
// seq-iterator and seq-iterable each take a single parameter named aseq.
Var seq_iterator = peer__init.seq_iterator;
seq_iterator.setMeta(
(IPersistentMap)
seq_iterator_meta);
seq_iterator.bindRoot(new peer$seq_iterator());
}
{
Var seq_iterable = peer__init.seq_iterable;
seq_iterable.setMeta(
(IPersistentMap)
seq_iterable_meta);
seq_iterable.bindRoot(new peer$seq_iterable());
}
{
Var submit_data_script = peer__init.submit_data_script;
submit_data_script.setMeta(
(IPersistentMap)
submit_data_script_meta);
submit_data_script.bindRoot(new peer$submit_data_script());
}
((clojure.lang.MultiFn) simple_dispatch.getRawRoot()).addMethod(db_class, (
(clojure.lang.IFn)(
new peer$fn__8395())
));
{
// connect-uri and the database functions after it are defined once the pprint method for
// torvania.db.Db has been registered.
Var connect_uri = peer__init.connect_uri;
connect_uri.setMeta(
(IPersistentMap)
connect_uri_meta);
connect_uri.bindRoot(new peer$connect_uri());
}
{
// Recorded with [cluster-conf request arg], while the database functions around it take uri as
// their first parameter.
Var send_admin_request = peer__init.send_admin_request;
send_admin_request.setMeta(
(IPersistentMap)
send_admin_request_meta);
send_admin_request.bindRoot(new peer$send_admin_request());
}
{
Var create_database = peer__init.create_database;
create_database.setMeta(
(IPersistentMap)
create_database_meta);
create_database.bindRoot(new peer$create_database());
}
{
Var delete_database = peer__init.delete_database;
delete_database.setMeta(
(IPersistentMap)
delete_database_meta);
delete_database.bindRoot(new peer$delete_database());
}
{
Var rename_database = peer__init.rename_database;
rename_database.setMeta(
(IPersistentMap)
rename_database_meta);
rename_database.bindRoot(new peer$rename_database());
}
{
Var get_catalog = peer__init.get_catalog;
get_catalog.setMeta(
(IPersistentMap)
get_catalog_meta);
get_catalog.bindRoot(new peer$get_catalog());
}
{
Var transactor_endpoint = peer__init.transactor_endpoint;
transactor_endpoint.setMeta(
(IPersistentMap)
transactor_endpoint_meta);
transactor_endpoint.bindRoot(new peer$transactor_endpoint());
}
{
Var t__GT_tx = peer__init.t__GT_tx;
t__GT_tx.setMeta(
(IPersistentMap)
t__GT_tx_meta);
t__GT_tx.bindRoot(new peer$t__GT_tx());
}
{
// resolve-tempid is the last var bound. Once it has its root, load() returns and the static block
// pops the thread bindings.
Var resolve_tempid = peer__init.resolve_tempid;
resolve_tempid.setMeta(
(IPersistentMap)
resolve_tempid_meta);
resolve_tempid.bindRoot(new peer$resolve_tempid());
}
}

/**
 * Sets the first group of static fields in the order written. Later statements read keywords set
 * earlier in the same method, such as arglists, column and doc, so no statement can move above one
 * whose field it reads. Any Throwable, including ClassNotFoundException from Class.forName, stops
 * the method at that point and leaves the remaining fields null.
 */
public static void __init0() {
try {
  // RT.var finds or creates the namespace and then interns the var. These lookups therefore
  // succeed even before anything has given the var a root; an unbound var fails only when it is
  // invoked or dereferenced.
  in_ns = (Var) RT.var("clojure.core", "in-ns");
  // Symbol.intern with a null namespace gives an unqualified symbol. Each call makes a new Symbol
  // object, so this field and clojure_core can only be compared by value.
  peer = (AFn) Symbol.intern(null, "torvania.peer");
  clojure_core = (AFn) Symbol.intern(null, "clojure.core");
  warn_on_reflection = (Var) RT.var("clojure.core", "*warn-on-reflection*");
  // load() calls this with the symbol torvania.peer-ext, after the setup steps and before any
  // torvania.peer var below is defined. Its root must be bound by then.
  maybe_require = (Var) RT.var("torvania.require", "maybe-require");
  peer_ext = (AFn) Symbol.intern(null, "torvania.peer-ext");
  get_cstate = (Var) RT.var("torvania.peer", "get-cstate");
  column = RT.keyword(null, "column");
  one = 1;
  arglists = RT.keyword(null, "arglists");
  // A list that holds one vector, [state-ref or-else]. The next line builds an equal list again
  // instead of reusing this field.
  get_cstate_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "state-ref"), Symbol.intern(null, "or-else")})}));
  // RT.map reads its array as alternating keys and values. Here that gives :arglists mapped to the
  // list and :column mapped to the Integer 1.
  get_cstate_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "state-ref"), Symbol.intern(null, "or-else")})})), column, 1});
  alter_meta = (Var) RT.var("clojure.core", "alter-meta!");
  remote_connection = (Var) RT.var("torvania.peer", "RemoteConnection");
  assoc = (Var) RT.var("clojure.core", "assoc");
  doc = RT.keyword(null, "doc");
  assert_same_protocol = (Var) RT.var("clojure.core", "assert-same-protocol");
  // create-connection-state takes [_ cluster-conf endpoint], and the other two methods take only
  // [_]. In each, _ is the position of the object the protocol dispatches on.
  protocol_sigs = (ISeq) PersistentList.create(Arrays.asList(new Object[] {
      ((IObj) Symbol.intern(null, "create-connection-state")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "endpoint")})}))})),
      ((IObj) Symbol.intern(null, "get-olookup")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))})),
      ((IObj) Symbol.intern(null, "get-cluster")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))}))}));
  alter_var_root = (Var) RT.var("clojure.core", "alter-var-root");
  merge = (Var) RT.var("clojure.core", "merge");
  on = RT.keyword(null, "on");
  remote_connection_symbol = (AFn) Symbol.intern(null, "torvania.peer.RemoteConnection");
  on_interface = RT.keyword(null, "on-interface");
  // Class.forName loads and initializes the interface. If torvania.peer.RemoteConnection is
  // missing, ClassNotFoundException goes to the catch below and class initialization fails.
  remote_connection_class = Class.forName("torvania.peer.RemoteConnection");
  // The :on key holds the qualified interface symbol and :on-interface holds the Class itself.
  remote_connection_protocol = (AFn) RT.map(new Object[] {on, Symbol.intern(null, "torvania.peer.RemoteConnection"), on_interface, Class.forName("torvania.peer.RemoteConnection")});
  sigs = RT.keyword(null, "sigs");
  // Each :name value is the method symbol with its :arglists metadata, so the arglists appear both
  // as a map entry and on the symbol.
  remote_connection_sigs = (AFn) RT.map(new Object[] {
      RT.keyword(null, "create-connection-state"),
      RT.map(new Object[] {doc, null, arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "endpoint")})})), RT.keyword(null, "name"),
          ((IObj) Symbol.intern(null, "create-connection-state")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "endpoint")})}))}))}),
      RT.keyword(null, "get-olookup"),
      RT.map(new Object[] {doc, null, arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})})), RT.keyword(null, "name"),
          ((IObj) Symbol.intern(null, "get-olookup")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))}))}),
      RT.keyword(null, "get-cluster"),
      RT.map(new Object[] {doc, null, arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})})), RT.keyword(null, "name"),
          ((IObj) Symbol.intern(null, "get-cluster")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))}))})});
  var = RT.keyword(null, "var");
  method_map = RT.keyword(null, "method-map");
  create_connection_state = RT.keyword(null, "create-connection-state");
  get_olookup = RT.keyword(null, "get-olookup");
  get_cluster = RT.keyword(null, "get-cluster");
  // Maps each method keyword to itself. Keywords are interned, so the field values and the fresh
  // RT.keyword calls give identical keys and values.
  remote_connection_method_map = (AFn) RT.map(new Object[] {create_connection_state, RT.keyword(null, "create-connection-state"), get_olookup, RT.keyword(null, "get-olookup"), get_cluster, RT.keyword(null, "get-cluster")});
  method_builders = RT.keyword(null, "method-builders");
  intern = (Var) RT.var("clojure.core", "intern");
  // intern targets whatever *ns* holds at the moment load() calls it. That is torvania.peer only
  // because in-ns ran as the first step of load().
  ns = (Var) RT.var("clojure.core", "*ns*");
  with_meta = (Var) RT.var("clojure.core", "with-meta");
  // Built from a fresh Symbol.intern call, so it is a different Symbol object from the symbols in
  // protocol_sigs, though equal to them.
  create_connection_state_meta = (AFn) ((IObj) Symbol.intern(null, "create-connection-state")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "endpoint")})}))}));
  create_connection_state_sig = (AFn) RT.map(new Object[] {doc, null, arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "endpoint")})})), RT.keyword(null, "name"),
      ((IObj) Symbol.intern(null, "create-connection-state")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "endpoint")})}))}))});
  // Key under which load() records the owning protocol var in each method var's metadata.
  protocol = RT.keyword(null, "protocol");
  get_olookup_meta = (AFn) ((IObj) Symbol.intern(null, "get-olookup")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))}));
  get_olookup_sig = (AFn) RT.map(new Object[] {doc, null, arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})})), RT.keyword(null, "name"),
      ((IObj) Symbol.intern(null, "get-olookup")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))}))});
  get_cluster_meta = (AFn) ((IObj) Symbol.intern(null, "get-cluster")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))}));
  get_cluster_sig = (AFn) RT.map(new Object[] {doc, null, arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})})), RT.keyword(null, "name"),
      ((IObj) Symbol.intern(null, "get-cluster")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_")})}))}))});
  // For each var-and-builder pair under :method-builders, -reset-methods binds the var's root to
  // what the builder returns for a new method cache. Without this call the protocol method vars
  // would have no working roots.
  reset_methods = (Var) RT.var("clojure.core", "-reset-methods");
  remote_connection_simple_symbol = (AFn) Symbol.intern(null, "RemoteConnection");
  await_tx_result = (Var) RT.var("torvania.peer", "await-tx-result");
  await_tx_result_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "prom")})}));
  await_tx_result_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "prom")})})), column, 1});
  most_current_db = (Var) RT.var("torvania.peer", "most-current-db");
  most_current_db_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "&"), Symbol.intern(null, "dbs")})}));
  most_current_db_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "&"), Symbol.intern(null, "dbs")})})), column, 1});
  load_db_from_basis = (Var) RT.var("torvania.peer", "load-db-from-basis");
  load_db_from_basis_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-db-conn"), Symbol.intern(null, "olookup"), Symbol.intern(null, "db-id"), Symbol.intern(null, "basis-db")})}));
  load_db_from_basis_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-db-conn"), Symbol.intern(null, "olookup"), Symbol.intern(null, "db-id"), Symbol.intern(null, "basis-db")})})), column, 1});
  connection_lock = (Var) RT.var("torvania.peer", "connection-lock");
  // Only :column 1 and no :arglists, because the root of connection-lock is a plain object.
  connection_lock_meta = (AFn) RT.map(new Object[] {column, 1});
  connection_cache = (Var) RT.var("torvania.peer", "connection-cache");
  connection_cache_meta = (AFn) RT.map(new Object[] {column, 1});
  create_soft_limited = (Var) RT.var("torvania.cache", "create-soft-limited");
  t_watcher = (Var) RT.var("torvania.peer", "TWatcher");
  // Listed here as adopt, wait-for-future-t, sync-background-t, sync-t. load() lists the builders
  // as sync-t, sync-background-t, adopt, wait-for-future-t; the builders map is keyed by var, so
  // this order does not affect lookup.
  t_watcher_sigs = (ISeq) PersistentList.create(Arrays.asList(new Object[] {
      ((IObj) Symbol.intern(null, "adopt")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "new-db"), Symbol.intern(null, "notify?")})}))})),
      ((IObj) Symbol.intern(null, "wait-for-future-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))})),
      ((IObj) Symbol.intern(null, "sync-background-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "btype"), Symbol.intern(null, "t")})}))})),
      ((IObj) Symbol.intern(null, "sync-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))}))}));
  t_watcher_symbol = (AFn) Symbol.intern(null, "torvania.peer.TWatcher");
  // Resolved the same way as the RemoteConnection interface, and fails the same way if the class
  // is missing.
  t_watcher_class = Class.forName("torvania.peer.TWatcher");
  t_watcher_protocol = (AFn) RT.map(new Object[] {on, Symbol.intern(null, "torvania.peer.TWatcher"), on_interface, Class.forName("torvania.peer.TWatcher")});
  // Unlike RemoteConnection, whose entries hold :doc nil, each entry here carries a doc string.
  t_watcher_sigs_map = (AFn) RT.map(new Object[] {
      RT.keyword(null, "adopt"),
      RT.map(new Object[] {doc, "Updates database to new-db, notifies futures if notify?", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "new-db"), Symbol.intern(null, "notify?")})})), RT.keyword(null, "name"),
          ((IObj) Symbol.intern(null, "adopt")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "new-db"), Symbol.intern(null, "notify?")})}))}))}),
      RT.keyword(null, "wait-for-future-t"),
      RT.map(new Object[] {doc, "Return a promise that will be delivered when t is notified by adopt.", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})})), RT.keyword(null, "name"),
          ((IObj) Symbol.intern(null, "wait-for-future-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))}))}),
      RT.keyword(null, "sync-background-t"),
      RT.map(new Object[] {doc, "Returns future that will get a database where background jobs requested up\nto t are completed.  Note that this may be before indexing is complete to t.", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "btype"), Symbol.intern(null, "t")})})), RT.keyword(null, "name"),
          ((IObj) Symbol.intern(null, "sync-background-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "btype"), Symbol.intern(null, "t")})}))}))}),
      RT.keyword(null, "sync-t"),
      RT.map(new Object[] {doc, "Returns future that will get a database where (<= t (f db))", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})})), RT.keyword(null, "name"),
          ((IObj) Symbol.intern(null, "sync-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))}))})});
  sync_t = RT.keyword(null, "sync-t");
  wait_for_future_t = RT.keyword(null, "wait-for-future-t");
  adopt = RT.keyword(null, "adopt");
  sync_background_t = RT.keyword(null, "sync-background-t");
  // Same identity mapping as for RemoteConnection: each of the four method keywords maps to
  // itself.
  t_watcher_method_map = (AFn) RT.map(new Object[] {sync_t, RT.keyword(null, "sync-t"), wait_for_future_t, RT.keyword(null, "wait-for-future-t"), adopt, RT.keyword(null, "adopt"), sync_background_t, RT.keyword(null, "sync-background-t")});
  sync_t_meta = (AFn) ((IObj) Symbol.intern(null, "sync-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))}));
  // load() merges {:protocol TWatcher} into this sig map, and the result becomes the metadata of
  // the interned sync-t var.
  sync_t_sig = (AFn) RT.map(new Object[] {doc, "Returns future that will get a database where (<= t (f db))", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})})), RT.keyword(null, "name"),
      ((IObj) Symbol.intern(null, "sync-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))}))});
  sync_background_t_meta = (AFn) ((IObj) Symbol.intern(null, "sync-background-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "btype"), Symbol.intern(null, "t")})}))}));
  sync_background_t_sig = (AFn) RT.map(new Object[] {doc, "Returns future that will get a database where background jobs requested up\nto t are completed.  Note that this may be before indexing is complete to t.", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "btype"), Symbol.intern(null, "t")})})), RT.keyword(null, "name"),
      ((IObj) Symbol.intern(null, "sync-background-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "btype"), Symbol.intern(null, "t")})}))}))});
  adopt_meta = (AFn) ((IObj) Symbol.intern(null, "adopt")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "new-db"), Symbol.intern(null, "notify?")})}))}));
  adopt_sig = (AFn) RT.map(new Object[] {doc, "Updates database to new-db, notifies futures if notify?", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "new-db"), Symbol.intern(null, "notify?")})})), RT.keyword(null, "name"),
      ((IObj) Symbol.intern(null, "adopt")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "new-db"), Symbol.intern(null, "notify?")})}))}))});
  wait_for_future_t_meta = (AFn) ((IObj) Symbol.intern(null, "wait-for-future-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))}));
  wait_for_future_t_sig = (AFn) RT.map(new Object[] {doc, "Return a promise that will be delivered when t is notified by adopt.", arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})})), RT.keyword(null, "name"),
      ((IObj) Symbol.intern(null, "wait-for-future-t")).withMeta(RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "_"), Symbol.intern(null, "t")})}))}))});
  t_watcher_simple_symbol = (AFn) Symbol.intern(null, "TWatcher");
  create_t_watcher = (Var) RT.var("torvania.peer", "create-t-watcher");
  // Two arglist vectors, [f] and [f db], so the metadata records two arities.
  create_t_watcher_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "f")}), RT.vector(new Object[] {Symbol.intern(null, "f"), Symbol.intern(null, "db")})}));
  create_t_watcher_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "f")}), RT.vector(new Object[] {Symbol.intern(null, "f"), Symbol.intern(null, "db")})})), column, 1});
  accept_new_data = (Var) RT.var("torvania.peer", "accept-new-data");
  // The db symbol carries {:tag Database}. The tag is an unqualified symbol, so its meaning as a
  // type hint depends on what Database resolves to in torvania.peer.
  accept_new_data_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "db")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Database")})), Symbol.intern(null, "data")})}));
  private_kw = RT.keyword(null, "private");
  // Holds :arglists, :column 1 and :private true. Within __init0 it is the only metadata map that
  // sets :private.
  accept_new_data_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "db")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "Database")})), Symbol.intern(null, "data")})})), column, 1, private_kw, Boolean.TRUE});
  transactor_unavailable = (Var) RT.var("torvania.peer", "transactor-unavailable");
  // One empty vector inside the list records a single zero-argument arity.
  transactor_unavailable_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[0])}));
  transactor_unavailable_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[0])})), column, 1});
  peer_queue_exceeded = (Var) RT.var("torvania.peer", "peer-queue-exceeded");
  peer_queue_exceeded_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[0])}));
  peer_queue_exceeded_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[0])})), column, 1});
  fail_pending_txes = (Var) RT.var("torvania.peer", "fail-pending-txes");
  fail_pending_txes_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "unsent-updates-queue"), Symbol.intern(null, "pending-txes")})}));
  fail_pending_txes_meta = (AFn) RT.map(new Object[] {arglists, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "unsent-updates-queue"), Symbol.intern(null, "pending-txes")})})), column, 1});
  MAX_UNSENT_QUEUE = (Var) RT.var("torvania.peer", "MAX_UNSENT_QUEUE");
  const_kw = RT.keyword(null, "const");
  // Holds :const true and :column 1 but no :arglists, because load() binds a number rather than a
  // function.
  MAX_UNSENT_QUEUE_meta = (AFn) RT.map(new Object[] {const_kw, Boolean.TRUE, column, 1});
  // Autoboxing makes this a java.lang.Long, not an Integer. Clojure's numeric equality still
  // treats it as equal to other integral 128s.
  MAX_UNSENT_QUEUE_value = 128L;
} catch (Throwable t) {
  // Rethrows t unwrapped, and the static block's catch then rethrows the same Throwable again.
  throw clojure.lang.Util.sneakyThrow(t);
}
}

/**
 * Sets the second group of static fields. It calls RT.keyword for :column, :arglists and :private
 * instead of reading the fields __init0 set; since keywords are interned, the results are the same
 * objects. None of its statements read a field set by __init0.
 */
public static void __init1() {
try {
  MAX_LUCENE_QUEUE = (Var) RT.var("torvania.peer", "MAX_LUCENE_QUEUE");
  MAX_LUCENE_QUEUE_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), 1});
  // Autoboxing goes through Long.valueOf, whose cache covers only -128 to 127. Because 128 is
  // outside that range, this value and MAX_UNSENT_QUEUE_value are equal but distinct objects, and
  // == between them is false.
  MAX_LUCENE_QUEUE_value = 128L;
  integrate_lucene = (Var) RT.var("torvania.peer", "integrate-lucene");
  integrate_lucene_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db-ref"), Symbol.intern(null, "q")})}));
  integrate_lucene_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db-ref"), Symbol.intern(null, "q")})})), RT.keyword(null, "column"), 1});
  create_connection = (Var) RT.var("torvania.peer", "create-connection");
  create_connection_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf")})}));
  create_connection_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf")})})), RT.keyword(null, "column"), 1});
  local_dbs = (Var) RT.var("torvania.peer", "local-dbs");
  // local-dbs is marked :private true and has no :arglists, because its root is an atom.
  local_dbs_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "column"), 1, RT.keyword(null, "private"), Boolean.TRUE});
  // Handle to clojure.core/atom. load() calls it with the empty map to create the root of
  // local-dbs.
  atom = (Var) RT.var("clojure.core", "atom");
  delete_local_database = (Var) RT.var("torvania.peer", "delete-local-database");
  declared = RT.keyword(null, "declared");
  // Holds {:column 1, :declared true} for the forward declaration. The later definition installs
  // delete_local_database_meta_2 in its place.
  delete_local_database_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "column"), 1, declared, Boolean.TRUE});
  local_connection = (Var) RT.var("torvania.peer", "local-connection");
  local_connection_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname")})}));
  local_connection_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname")})})), RT.keyword(null, "column"), 1});
  connect_local_database = (Var) RT.var("torvania.peer", "connect-local-database");
  connect_local_database_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname")})}));
  connect_local_database_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname")})})), RT.keyword(null, "column"), 1});
  create_local_database = (Var) RT.var("torvania.peer", "create-local-database");
  create_local_database_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname"), Symbol.intern(null, "uri")})}));
  create_local_database_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname"), Symbol.intern(null, "uri")})})), RT.keyword(null, "column"), 1});
  delete_local_database_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname")})}));
  delete_local_database_meta_2 = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname")})})), RT.keyword(null, "column"), 1});
  rename_local_database = (Var) RT.var("torvania.peer", "rename-local-database");
  rename_local_database_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname"), Symbol.intern(null, "newname")})}));
  rename_local_database_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "dbname"), Symbol.intern(null, "newname")})})), RT.keyword(null, "column"), 1});
  shutdown = (Var) RT.var("torvania.peer", "shutdown");
  // Recorded with one parameter, shutdown-clojure.
  shutdown_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "shutdown-clojure")})}));
  shutdown_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "shutdown-clojure")})})), RT.keyword(null, "column"), 1});
  stop_connection = (Var) RT.var("torvania.peer", "stop-connection");
  stop_connection_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf")})}));
  stop_connection_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf")})})), RT.keyword(null, "column"), 1});
  get_connection = (Var) RT.var("torvania.peer", "get-connection");
  get_connection_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf")})}));
  get_connection_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf")})})), RT.keyword(null, "column"), 1});
  revert_to_log_version_1 = (Var) RT.var("torvania.peer", "revert-to-log-version-1");
  // The recorded parameter is a map destructuring form {:keys [db-uri]} built with RT.map, so the
  // single argument is a map from which :db-uri is taken.
  revert_to_log_version_1_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {RT.map(new Object[] {RT.keyword(null, "keys"), RT.vector(new Object[] {Symbol.intern(null, "db-uri")})})})}));
  revert_to_log_version_1_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {RT.map(new Object[] {RT.keyword(null, "keys"), RT.vector(new Object[] {Symbol.intern(null, "db-uri")})})})})), RT.keyword(null, "column"), 1});
  db = (Var) RT.var("torvania.peer", "db");
  // Tags conn as torvania.Connection. transact and transact-all tag their first parameter the same
  // way.
  db_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "conn")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.Connection")}))})}));
  db_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "conn")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.Connection")}))})})), RT.keyword(null, "column"), 1});
  transact = (Var) RT.var("torvania.peer", "transact");
  // Holds [conn txdata] with conn tagged torvania.Connection; transact_all_arglists builds an
  // equal list separately.
  transact_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "conn")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.Connection")})), Symbol.intern(null, "txdata")})}));
  transact_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "conn")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.Connection")})), Symbol.intern(null, "txdata")})})), RT.keyword(null, "column"), 1});
  transact_all = (Var) RT.var("torvania.peer", "transact-all");
  transact_all_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "conn")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.Connection")})), Symbol.intern(null, "txdata")})}));
  transact_all_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj) Symbol.intern(null, "conn")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "torvania.Connection")})), Symbol.intern(null, "txdata")})})), RT.keyword(null, "column"), 1});
  seq_iterator = (Var) RT.var("torvania.peer", "seq-iterator");
  seq_iterator_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "aseq")})}));
  seq_iterator_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "aseq")})})), RT.keyword(null, "column"), 1});
  seq_iterable = (Var) RT.var("torvania.peer", "seq-iterable");
  seq_iterable_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "aseq")})}));
  seq_iterable_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "aseq")})})), RT.keyword(null, "column"), 1});
  submit_data_script = (Var) RT.var("torvania.peer", "submit-data-script");
  // Recorded as [conn f]. Unlike in db and transact, conn here carries no type tag.
  submit_data_script_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "conn"), Symbol.intern(null, "f")})}));
  submit_data_script_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "conn"), Symbol.intern(null, "f")})})), RT.keyword(null, "column"), 1});
  // simple-dispatch is clojure.pprint's multimethod. RT.var creates the var if clojure.pprint has
  // not been loaded; in that case the cast to MultiFn in load() throws ClassCastException.
  // addMethod replaces any method already registered for torvania.db.Db.
  simple_dispatch = (Var) RT.var("clojure.pprint", "simple-dispatch");
  // Class.forName(String) also initializes torvania.db.Db, so that class's static initialization
  // runs here, before load() starts.
  db_class = Class.forName("torvania.db.Db");
  connect_uri = (Var) RT.var("torvania.peer", "connect-uri");
  connect_uri_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})}));
  connect_uri_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})})), RT.keyword(null, "column"), 1});
  send_admin_request = (Var) RT.var("torvania.peer", "send-admin-request");
  // Three parameters: cluster-conf, request and arg.
  send_admin_request_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "request"), Symbol.intern(null, "arg")})}));
  send_admin_request_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cluster-conf"), Symbol.intern(null, "request"), Symbol.intern(null, "arg")})})), RT.keyword(null, "column"), 1});
  create_database = (Var) RT.var("torvania.peer", "create-database");
  // Two arities are recorded, [uri] and [uri desc].
  create_database_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")}), RT.vector(new Object[] {Symbol.intern(null, "uri"), Symbol.intern(null, "desc")})}));
  create_database_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")}), RT.vector(new Object[] {Symbol.intern(null, "uri"), Symbol.intern(null, "desc")})})), RT.keyword(null, "column"), 1});
  delete_database = (Var) RT.var("torvania.peer", "delete-database");
  delete_database_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})}));
  delete_database_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})})), RT.keyword(null, "column"), 1});
  rename_database = (Var) RT.var("torvania.peer", "rename-database");
  rename_database_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri"), Symbol.intern(null, "new-name")})}));
  rename_database_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri"), Symbol.intern(null, "new-name")})})), RT.keyword(null, "column"), 1});
  get_catalog = (Var) RT.var("torvania.peer", "get-catalog");
  get_catalog_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})}));
  get_catalog_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})})), RT.keyword(null, "column"), 1});
  transactor_endpoint = (Var) RT.var("torvania.peer", "transactor-endpoint");
  transactor_endpoint_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})}));
  transactor_endpoint_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "uri")})})), RT.keyword(null, "column"), 1});
  t__GT_tx = (Var) RT.var("torvania.peer", "t->tx");
  // Both the arglist vector and its parameter t carry :tag long. Clojure reads the tag on the
  // vector as a long return hint and the tag on t as a long argument hint.
  t__GT_tx_arglists = PersistentList.create(Arrays.asList(new Object[] {((IObj) RT.vector(new Object[] {((IObj) Symbol.intern(null, "t")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "long")}))})).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "long")}))}));
  t__GT_tx_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {((IObj) RT.vector(new Object[] {((IObj) Symbol.intern(null, "t")).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "long")}))})).withMeta(RT.map(new Object[] {RT.keyword(null, "tag"), Symbol.intern(null, "long")}))})), RT.keyword(null, "column"), 1});
  resolve_tempid = (Var) RT.var("torvania.peer", "resolve-tempid");
  resolve_tempid_arglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "tempids"), Symbol.intern(null, "tempid")})}));
  resolve_tempid_meta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "tempids"), Symbol.intern(null, "tempid")})})), RT.keyword(null, "column"), 1});
} catch (Throwable t) {
  throw clojure.lang.Util.sneakyThrow(t);
}
}

static {
	// Runs once for each class loader that initializes this class. The order is __init0, __init1,
	// push bindings, load(), pop bindings.
	try {
		// A Throwable from either init method skips pushNSandLoader and load(), goes to the outer
		// catch, and leaves every var without the root this namespace would give it.
		__init0();
		__init1();
// Pushes thread bindings, including one for *ns*, with this class's own loader. Calling
// Class.forName on the class being initialized returns it at once on this thread. in-ns inside
// load() sets *ns*, which needs this binding to exist.
clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.peer__init").getClassLoader());
try {
load();
}
finally
{
// Pops the bindings pushed above even when load() throws. Without this, a failed load would leave
// *ns* pointing at torvania.peer on this thread.
clojure.lang.Var.popThreadBindings();
}
}
catch(Throwable t)
{
	// sneakyThrow rethrows t unwrapped. The JVM wraps a non-Error in ExceptionInInitializerError
	// and marks this class as failed, so later attempts to use it throw NoClassDefFoundError.
	throw clojure.lang.Util.sneakyThrow(t);
}
}
}
