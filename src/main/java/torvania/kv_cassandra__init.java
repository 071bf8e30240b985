/*
 * Loads the Clojure namespace torvania.kv-cassandra when this class is initialized: it interns the
 * namespace's vars, attaches their metadata and binds each var's root value. The static block runs
 * __init0, which fills the static fields with vars, keywords and metadata maps. It then runs load
 * with namespace and class-loader thread bindings pushed, and load reads those fields. Shared
 * state is the clusters var, whose root is an atom over a map, and four memoized statement vars,
 * each wrapping the function held by its starred counterpart. Roots are bound in a fixed order so
 * that each memoize call finds its starred var already bound.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds every var, symbol and metadata map as a public static field so that __init0 builds them
 * once and load reuses them by field rather than looking them up again.
 */
public class kv_cassandra__init {
    /**
     * clojure.core/in-ns, invoked first in load to make torvania.kv-cassandra the current
     * namespace for the rest of the load.
     */
    public static Var IN_NS_VAR;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    public static Var WARN_ON_REFLECTION_VAR;
    public static Var CLUSTERS_VAR;
    /**
     * Together with COLUMN_ONE this forms the {:column 1} entry shared by every var's metadata
     * map.
     */
    public static Keyword COLUMN_KEYWORD;
    /**
     * Assigned the literal 1, which autoboxes to an Integer; it is kept as Object because it only
     * ever goes into metadata maps.
     */
    public static Object COLUMN_ONE;
    public static AFn CLUSTERS_META;
    public static Var ATOM_VAR;
    public static Var RETRY_POLICY_VAR;
    public static Keyword ARGLISTS_KEYWORD;
    /**
     * A list holding one empty vector, the arglists value for a var taking no arguments; only
     * retry-policy's metadata uses it.
     */
    public static Object ARGLISTS_NO_ARGS_LIST;
    public static AFn RETRY_POLICY_META;
    public static Var UPDATE_STMT_STAR_VAR;
    public static Object UPDATE_STMT_STAR_ARGLISTS;
    public static AFn UPDATE_STMT_STAR_META;
    public static Var UPDATE_STMT_VAR;
    public static AFn UPDATE_STMT_META;
    public static Var MEMOIZE_VAR;
    public static Var CQL_UPDATE_VAR;
    public static Object CQL_UPDATE_ARGLISTS;
    public static AFn CQL_UPDATE_META;
    public static Var INSERT_STMT_STAR_VAR;
    public static Object INSERT_STMT_STAR_ARGLISTS;
    public static AFn INSERT_STMT_STAR_META;
    public static Var INSERT_STMT_VAR;
    public static AFn INSERT_STMT_META;
    public static Var CQL_INSERT_VAR;
    public static Object CQL_INSERT_ARGLISTS;
    public static AFn CQL_INSERT_META;
    public static Var SELECT_STMT_STAR_VAR;
    public static Object SELECT_STMT_STAR_ARGLISTS;
    public static AFn SELECT_STMT_STAR_META;
    public static Var SELECT_STMT_VAR;
    public static AFn SELECT_STMT_META;
    public static Var SELECT_WITH_CONSISTENCY_VAR;
    public static Object SELECT_WITH_CONSISTENCY_ARGLISTS;
    public static AFn SELECT_WITH_CONSISTENCY_META;
    public static Var CQL_SELECT_VAR;
    public static Object CQL_SELECT_ARGLISTS;
    public static AFn CQL_SELECT_META;
    public static Var DELETE_STMT_STAR_VAR;
    public static Object DELETE_STMT_STAR_ARGLISTS;
    public static AFn DELETE_STMT_STAR_META;
    public static Var DELETE_STMT_VAR;
    public static AFn DELETE_STMT_META;
    public static Var CQL_DELETE_VAR;
    public static Object CQL_DELETE_ARGLISTS;
    public static AFn CQL_DELETE_META;
    public static Var KV_CASSANDRA_VAR;
    public static Object KV_CASSANDRA_ARGLISTS;
    public static AFn KV_CASSANDRA_META;

    static {
        try {
            // Must come first: load reads every static field, and each one stays null until
            // __init0 assigns it.
            __init0();
            // Pushes thread bindings for the current namespace and loader so that in-ns inside load
            // acts on a binding, not on the global root.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.kv_cassandra__init").getClassLoader());
            try {
                load();
            }
            finally {
                // Popping in finally restores the thread's earlier namespace and loader bindings
                // even when load throws, so a failed load does not leave this thread inside the
                // namespace.
                Var.popThreadBindings();
            }
        } catch (Throwable t) {
            // sneakyThrow never returns, so the throw keyword only satisfies Java's flow rules;
            // because the throwable escapes a static initializer, the JVM wraps any non-Error in
            // ExceptionInInitializerError.
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs the namespace body step by step: switch namespace, run the setup function, run a
     * transaction, enable reflection warnings, then bind each var's root in turn. Later steps
     * depend on earlier ones, because each memoized var reads its starred var's root as it is
     * bound.
     */
    public static void load() throws Exception {
        ((IFn)IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
        ((IFn)new kv_cassandra$loading__4910__auto__()).invoke();
        // NS_SYMBOL and CLOJURE_CORE_SYMBOL are set to different names in __init0, so this branch
        // always runs here; runInTransaction executes the callable inside an STM transaction,
        // which may retry it, so any ref changes it makes commit together.
        if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL))
            LockingTransaction.runInTransaction((Callable)new kv_cassandra$fn__17986());
        // Turns reflection warnings on for the rest of this namespace's load; it is set rather
        // than bound, so it relies on the thread binding that require (RT.load) pushes and is
        // undone when that binding is popped.
        WARN_ON_REFLECTION_VAR.set(Boolean.TRUE);
        {
            Var var = CLUSTERS_VAR;
            // setMeta replaces the var's whole metadata map; for clusters that map is just
            // {:column 1}, with no :arglists entry.
            var.setMeta((IPersistentMap)CLUSTERS_META);
            // The root is an atom created over an empty map, and that single atom is shared by
            // every thread that reads clusters. getRawRoot takes atom's root function, ignoring
            // any thread binding of that var.
            var.bindRoot(((IFn)ATOM_VAR.getRawRoot()).invoke(PersistentArrayMap.EMPTY));
        }
        {
            Var var = RETRY_POLICY_VAR;
            var.setMeta((IPersistentMap)RETRY_POLICY_META);
            // The root is a fresh instance of kv_cassandra$retry_policy; its metadata gives an
            // empty arglist, so callers invoke it with no arguments.
            var.bindRoot(new kv_cassandra$retry_policy());
        }
        {
            Var var = UPDATE_STMT_STAR_VAR;
            var.setMeta((IPersistentMap)UPDATE_STMT_STAR_META);
            // Must be bound before UPDATE_STMT_VAR below, which reads this root.
            var.bindRoot(new kv_cassandra$update_stmt_STAR_());
        }
        {
            Var var = UPDATE_STMT_VAR;
            var.setMeta((IPersistentMap)UPDATE_STMT_META);
            // memoize wraps the function value read from update-stmt* right now, so rebinding
            // update-stmt* later does not change update-stmt. Calling update-stmt twice with the
            // same session, table and col-names invokes update-stmt* once and returns the cached
            // result the second time; a different col-names is a new cache key.
            var.bindRoot(((IFn)MEMOIZE_VAR.getRawRoot()).invoke(UPDATE_STMT_STAR_VAR.getRawRoot()));
        }
        {
            Var var = CQL_UPDATE_VAR;
            var.setMeta((IPersistentMap)CQL_UPDATE_META);
            var.bindRoot(new kv_cassandra$cql_update());
        }
        {
            Var var = INSERT_STMT_STAR_VAR;
            var.setMeta((IPersistentMap)INSERT_STMT_STAR_META);
            var.bindRoot(new kv_cassandra$insert_stmt_STAR_());
        }
        {
            Var var = INSERT_STMT_VAR;
            var.setMeta((IPersistentMap)INSERT_STMT_META);
            // Same pattern as update-stmt: the cache is keyed on the full argument list (session,
            // table, col-names, consistent?), so calls differing only in consistent? are cached
            // separately.
            var.bindRoot(((IFn)MEMOIZE_VAR.getRawRoot()).invoke(INSERT_STMT_STAR_VAR.getRawRoot()));
        }
        {
            Var var = CQL_INSERT_VAR;
            var.setMeta((IPersistentMap)CQL_INSERT_META);
            var.bindRoot(new kv_cassandra$cql_insert());
        }
        {
            Var var = SELECT_STMT_STAR_VAR;
            var.setMeta((IPersistentMap)SELECT_STMT_STAR_META);
            var.bindRoot(new kv_cassandra$select_stmt_STAR_());
        }
        {
            Var var = SELECT_STMT_VAR;
            var.setMeta((IPersistentMap)SELECT_STMT_META);
            // Memoizes select-stmt* keyed on session and table, so each session and table pair
            // reaches select-stmt* once and later calls get the cached value.
            var.bindRoot(((IFn)MEMOIZE_VAR.getRawRoot()).invoke(SELECT_STMT_STAR_VAR.getRawRoot()));
        }
        {
            Var var = SELECT_WITH_CONSISTENCY_VAR;
            var.setMeta((IPersistentMap)SELECT_WITH_CONSISTENCY_META);
            var.bindRoot(new kv_cassandra$select_with_consistency());
        }
        {
            Var var = CQL_SELECT_VAR;
            var.setMeta((IPersistentMap)CQL_SELECT_META);
            var.bindRoot(new kv_cassandra$cql_select());
        }
        {
            Var var = DELETE_STMT_STAR_VAR;
            var.setMeta((IPersistentMap)DELETE_STMT_STAR_META);
            var.bindRoot(new kv_cassandra$delete_stmt_STAR_());
        }
        {
            Var var = DELETE_STMT_VAR;
            var.setMeta((IPersistentMap)DELETE_STMT_META);
            // Memoizes delete-stmt* keyed on session and table, captured at this point in load
            // like the other three memoized vars.
            var.bindRoot(((IFn)MEMOIZE_VAR.getRawRoot()).invoke(DELETE_STMT_STAR_VAR.getRawRoot()));
        }
        {
            Var var = CQL_DELETE_VAR;
            var.setMeta((IPersistentMap)CQL_DELETE_META);
            var.bindRoot(new kv_cassandra$cql_delete());
        }
        ((IFn)new kv_cassandra$fn__18009()).invoke();
        {
            Var var = KV_CASSANDRA_VAR;
            var.setMeta((IPersistentMap)KV_CASSANDRA_META);
            // Bound last; its metadata lists one argument, endpoint.
            var.bindRoot(new kv_cassandra$kv_cassandra());
        }
    }

    public static void __init0() {
        // RT.var interns the var, creating it unbound if it does not exist yet, so later lookups
        // and load's bindRoot calls act on this same Var object.
        IN_NS_VAR = (Var)RT.var("clojure.core", "in-ns");
        // Interned with a null namespace part, giving a plain symbol; load passes it to in-ns and
        // compares it with CLOJURE_CORE_SYMBOL.
        NS_SYMBOL = (AFn)(Object)Symbol.intern(null, "torvania.kv-cassandra");
        CLOJURE_CORE_SYMBOL = (AFn)(Object)Symbol.intern(null, "clojure.core");
        // *warn-on-reflection* is held as a Var so that load can set its value on the current
        // thread's binding.
        WARN_ON_REFLECTION_VAR = (Var)RT.var("clojure.core", "*warn-on-reflection*");
        CLUSTERS_VAR = (Var)RT.var("torvania.kv-cassandra", "clusters");
        COLUMN_KEYWORD = (Keyword)RT.keyword(null, "column");
        COLUMN_ONE = 1;
        // RT.map reads the array as alternating keys and values, so this builds {:column 1}.
        CLUSTERS_META = (AFn)RT.map(new Object[] { COLUMN_KEYWORD, COLUMN_ONE });
        ATOM_VAR = (Var)RT.var("clojure.core", "atom");
        RETRY_POLICY_VAR = (Var)RT.var("torvania.kv-cassandra", "retry-policy");
        ARGLISTS_KEYWORD = (Keyword)RT.keyword(null, "arglists");
        // Builds ([]), one arglist with no parameters.
        ARGLISTS_NO_ARGS_LIST = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[0]) }));
        RETRY_POLICY_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, ARGLISTS_NO_ARGS_LIST, COLUMN_KEYWORD, COLUMN_ONE });
        UPDATE_STMT_STAR_VAR = (Var)RT.var("torvania.kv-cassandra", "update-stmt*");
        // The session symbol carries {:tag Session} metadata, the type hint form for a parameter;
        // table and col-names are untagged.
        UPDATE_STMT_STAR_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "col-names") }) }));
        // The metadata map repeats the same arglist inline next to {:column 1}, so each var's
        // :arglists comes from this map.
        UPDATE_STMT_STAR_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "col-names") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        UPDATE_STMT_VAR = (Var)RT.var("torvania.kv-cassandra", "update-stmt");
        UPDATE_STMT_META = (AFn)RT.map(new Object[] { COLUMN_KEYWORD, COLUMN_ONE });
        // clojure.core/memoize, whose raw root is called once for each of the four memoized vars
        // in load.
        MEMOIZE_VAR = (Var)RT.var("clojure.core", "memoize");
        CQL_UPDATE_VAR = (Var)RT.var("torvania.kv-cassandra", "cql-update");
        CQL_UPDATE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "id"), Symbol.intern(null, "ensure-rev"), Symbol.intern(null, "v-map") }) }));
        CQL_UPDATE_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "id"), Symbol.intern(null, "ensure-rev"), Symbol.intern(null, "v-map") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        INSERT_STMT_STAR_VAR = (Var)RT.var("torvania.kv-cassandra", "insert-stmt*");
        INSERT_STMT_STAR_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "col-names"), Symbol.intern(null, "consistent?") }) }));
        INSERT_STMT_STAR_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "col-names"), Symbol.intern(null, "consistent?") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        INSERT_STMT_VAR = (Var)RT.var("torvania.kv-cassandra", "insert-stmt");
        INSERT_STMT_META = (AFn)RT.map(new Object[] { COLUMN_KEYWORD, COLUMN_ONE });
        CQL_INSERT_VAR = (Var)RT.var("torvania.kv-cassandra", "cql-insert");
        CQL_INSERT_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "v-map"), Symbol.intern(null, "consistent?") }) }));
        CQL_INSERT_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "v-map"), Symbol.intern(null, "consistent?") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        SELECT_STMT_STAR_VAR = (Var)RT.var("torvania.kv-cassandra", "select-stmt*");
        SELECT_STMT_STAR_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table") }) }));
        SELECT_STMT_STAR_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        SELECT_STMT_VAR = (Var)RT.var("torvania.kv-cassandra", "select-stmt");
        SELECT_STMT_META = (AFn)RT.map(new Object[] { COLUMN_KEYWORD, COLUMN_ONE });
        SELECT_WITH_CONSISTENCY_VAR = (Var)RT.var("torvania.kv-cassandra", "select-with-consistency");
        // Here both session and stmt are tagged, with Session and PreparedStatement, while
        // consistency, serial and id carry no type hint.
        SELECT_WITH_CONSISTENCY_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), ((IObj)Symbol.intern(null, "stmt")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "PreparedStatement") })), Symbol.intern(null, "consistency"), Symbol.intern(null, "serial"), Symbol.intern(null, "id") }) }));
        SELECT_WITH_CONSISTENCY_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), ((IObj)Symbol.intern(null, "stmt")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "PreparedStatement") })), Symbol.intern(null, "consistency"), Symbol.intern(null, "serial"), Symbol.intern(null, "id") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        CQL_SELECT_VAR = (Var)RT.var("torvania.kv-cassandra", "cql-select");
        CQL_SELECT_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "id"), Symbol.intern(null, "consistent?") }) }));
        CQL_SELECT_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "id"), Symbol.intern(null, "consistent?") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        DELETE_STMT_STAR_VAR = (Var)RT.var("torvania.kv-cassandra", "delete-stmt*");
        DELETE_STMT_STAR_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table") }) }));
        DELETE_STMT_STAR_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        DELETE_STMT_VAR = (Var)RT.var("torvania.kv-cassandra", "delete-stmt");
        DELETE_STMT_META = (AFn)RT.map(new Object[] { COLUMN_KEYWORD, COLUMN_ONE });
        CQL_DELETE_VAR = (Var)RT.var("torvania.kv-cassandra", "cql-delete");
        CQL_DELETE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "id") }) }));
        CQL_DELETE_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { ((IObj)Symbol.intern(null, "session")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "Session") })), Symbol.intern(null, "table"), Symbol.intern(null, "id") }) })), COLUMN_KEYWORD, COLUMN_ONE });
        KV_CASSANDRA_VAR = (Var)RT.var("torvania.kv-cassandra", "kv-cassandra");
        // One arglist with a single untagged parameter, endpoint.
        KV_CASSANDRA_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "endpoint") }) }));
        KV_CASSANDRA_META = (AFn)RT.map(new Object[] { ARGLISTS_KEYWORD, PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "endpoint") }) })), COLUMN_KEYWORD, COLUMN_ONE });
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs and
        // the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
