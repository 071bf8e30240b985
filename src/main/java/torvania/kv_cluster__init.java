/*
 * Loads the torvania.kv-cluster namespace when this class initializes. __init0 resolves the vars
 * and builds their metadata. load then switches to the namespace, runs its ns form and binds each
 * var in order. The kv-store multimethod is defined before its five back-end methods are added,
 * and the public functions follow, each bound after its metadata is set.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static initializer for namespace torvania.kv-cluster: the storage a database lives in. A cluster
 * (torvania.kv_cluster.KVCluster) is one back end's key/value store (the multimethod kv-store, by
 * the :storage of a cluster-conf) with the local cache and, where configured, memcached; it holds
 * the catalog, each database's root map, its index trees and log, and the garbage records.
 */
public class kv_cluster__init {

// clojure.core/in-ns
static public Var const__0 = null;
// namespace symbols torvania.kv-cluster, clojure.core
static public AFn const__1 = null;
/**
 * const__2 is only compared against const__1 in load, to skip the transaction step while loading
 * clojure.core itself.
 */
static public AFn const__2 = null;
// the vars of torvania.kv-cluster, in load order, and their metadata
static public Var const__3 = null, const__5 = null, const__7 = null, const__9 = null, const__11 = null, const__13 = null,
	const__15 = null, const__17 = null, const__19 = null, const__21 = null, const__23 = null, const__25 = null, const__27 = null;
/**
 * Each odd-numbered Var const__n from 3 up is paired with const__(n+1), the metadata map set on it
 * before its root is bound.
 */
static public AFn const__4 = null, const__6 = null, const__8 = null, const__10 = null, const__12 = null, const__14 = null,
	const__16 = null, const__18 = null, const__20 = null, const__22 = null, const__24 = null, const__26 = null, const__28 = null;

static {
     try {
	kv_cluster__init.__init0();
	// Pushes thread bindings for the namespace and class loader while load runs; the finally pops
	// them even when load throws, and the catch rethrows any failure unchecked.
	clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.kv_cluster__init").getClassLoader());
	try {
		kv_cluster__init.load();
	}
	finally {
		Var.popThreadBindings();
	}
     }
     catch(Throwable t) { throw Util.sneakyThrow(t); }
}

public static void load() throws Exception {
	((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)(AFn)(new kv_cluster$loading__4910__auto__())).invoke();
	// True unless the namespace being loaded is clojure.core, so kv_cluster$fn__2801 runs here
	// inside a LockingTransaction.
	if(!(((Symbol)(Object)const__1).equals(const__2))) {
		LockingTransaction.runInTransaction(new kv_cluster$fn__2801());
	}
	const__3.setMeta((IPersistentMap)const__4);
	// write-handlers and read-handlers are bound here, ahead of every other var; KVCluster's
	// encode and decode fetch them by getRawRoot on each call.
	const__3.bindRoot(new kv_cluster$fn__2804().invoke());
	const__5.setMeta((IPersistentMap)const__6);
	const__5.bindRoot(new kv_cluster$fn__2810().invoke());
	// (defmulti kv-store :storage) and its methods
	new kv_cluster$fn__2816().invoke();
	// Must follow fn__2816, because each addMethod casts the root of kv-store to MultiFn. Since
	// fn__2816 keeps an existing MultiFn, a reload keeps methods that other namespaces added and
	// replaces only these five keywords.
	const__7.setMeta((IPersistentMap)const__8);
	((MultiFn)const__7.getRawRoot()).addMethod(RT.keyword(null, "mem"), new kv_cluster$fn__2820());
	((MultiFn)const__7.getRawRoot()).addMethod(RT.keyword(null, "ddb"), new kv_cluster$fn__2824());
	((MultiFn)const__7.getRawRoot()).addMethod(RT.keyword(null, "riak"), new kv_cluster$fn__2828());
	((MultiFn)const__7.getRawRoot()).addMethod(RT.keyword(null, "cass"), new kv_cluster$fn__2832());
	((MultiFn)const__7.getRawRoot()).addMethod(RT.keyword(null, "couchbase"), new kv_cluster$fn__2836());
	const__9.setMeta((IPersistentMap)const__10);
	// create-cluster and the functions after it are bound to fresh instances; none is invoked
	// during loading.
	const__9.bindRoot(new kv_cluster$create_cluster());
	const__11.setMeta((IPersistentMap)const__12);
	const__11.bindRoot(new kv_cluster$olookup());
	const__13.setMeta((IPersistentMap)const__14);
	const__13.bindRoot(new kv_cluster$get_root());
	const__15.setMeta((IPersistentMap)const__16);
	const__15.bindRoot(new kv_cluster$swap_root());
	const__17.setMeta((IPersistentMap)const__18);
	const__17.bindRoot(new kv_cluster$create_database());
	const__19.setMeta((IPersistentMap)const__20);
	const__19.bindRoot(new kv_cluster$delete_database());
	const__21.setMeta((IPersistentMap)const__22);
	const__21.bindRoot(new kv_cluster$rename_database());
	const__23.setMeta((IPersistentMap)const__24);
	const__23.bindRoot(new kv_cluster$db_from_index());
	const__25.setMeta((IPersistentMap)const__26);
	const__25.bindRoot(new kv_cluster$index_job());
	const__27.setMeta((IPersistentMap)const__28);
	const__27.bindRoot(new kv_cluster$revert_to_log_version_1());
}

/**
 * Builds a var's metadata map: meta("cluster", "key") gives {:arglists ([cluster key]) :column 1},
 * and "&" becomes a plain symbol so a rest parameter reads as [cluster key f & args].
 */
static AFn meta(String... params) {
	Object[] syms = new Object[params.length];
	for(int i = 0; i < params.length; i++)
		syms[i] = Symbol.intern(null, params[i]);
	return (AFn)(RT.map(new Object[] {
		RT.keyword(null,"arglists"), PersistentList.create(Arrays.asList(new Object[] {RT.vector(syms)})),
		RT.keyword(null,"column"), 1
	}));
}

/**
 * Resolves or creates every var by namespace and name before load touches any of them; the three
 * data vars carry only :column metadata.
 */
static public void __init0() {
	const__0 = (Var)RT.var("clojure.core","in-ns");
	const__1 = (AFn)(Object)(Symbol.intern(null,"torvania.kv-cluster"));
	const__2 = (AFn)(Object)(Symbol.intern(null,"clojure.core"));
	const__3 = (Var)RT.var("torvania.kv-cluster","write-handlers");
	const__4 = (AFn)(RT.map(new Object[] {RT.keyword(null,"column"), 1}));
	const__5 = (Var)RT.var("torvania.kv-cluster","read-handlers");
	const__6 = (AFn)(RT.map(new Object[] {RT.keyword(null,"column"), 1}));
	const__7 = (Var)RT.var("torvania.kv-cluster","kv-store");
	const__8 = (AFn)(RT.map(new Object[] {RT.keyword(null,"column"), 1}));
	const__9 = (Var)RT.var("torvania.kv-cluster","create-cluster");
	const__10 = meta("cluster-conf");
	const__11 = (Var)RT.var("torvania.kv-cluster","olookup");
	const__12 = meta("cluster");
	const__13 = (Var)RT.var("torvania.kv-cluster","get-root");
	const__14 = meta("cluster", "key");
	const__15 = (Var)RT.var("torvania.kv-cluster","swap-root");
	const__16 = meta("cluster", "key", "f", "&", "args");
	const__17 = (Var)RT.var("torvania.kv-cluster","create-database");
	const__18 = meta("cluster", "db-name");
	const__19 = (Var)RT.var("torvania.kv-cluster","delete-database");
	const__20 = meta("cluster", "db-name");
	const__21 = (Var)RT.var("torvania.kv-cluster","rename-database");
	const__22 = meta("cluster", "db-name", "new-name");
	const__23 = (Var)RT.var("torvania.kv-cluster","db-from-index");
	const__24 = meta("cluster", "db-id");
	const__25 = (Var)RT.var("torvania.kv-cluster","index-job");
	const__26 = meta("cluster", "db-id", "db");
	const__27 = (Var)RT.var("torvania.kv-cluster","revert-to-log-version-1");
	const__28 = meta("cluster", "db-id");
}

}
