/*
 * Initializes the torvania.datalog namespace when the JVM initializes the class. The static block
 * runs __init0, __init1 and __init2 to fill the static fields with var handles, interned keywords
 * and symbols, resolved classes and metadata maps. It then pushes thread bindings, calls load and
 * pops them again. load switches *ns* with in-ns and walks the namespace body. For each var it
 * sets metadata before binding the root, and it assembles the IJoin and ExtRel protocol maps and
 * extends them to Collection, Map, Object, nil and the classes Db and DbRel. Several steps read
 * what an earlier one bound: rule-cache is built from rule-map's root, and eval-query is declared
 * well before it gets its root.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * This class loads the torvania.datalog namespace. Its static fields hold vars, keywords, classes
 * and metadata maps, and load binds the namespace's vars in a fixed order that later steps rely
 * on.
 */
public class datalog__init {
/**
 * Holds clojure.core/in-ns; load calls its root with the namespace symbol to make torvania.datalog
 * the current namespace for the rest of the loading steps.
 */
public static Var inNsVar;

/**
 * A symbol, not a namespace object: it is the argument to in-ns and is also compared with
 * clojureCoreNs to decide whether the transaction step in load runs.
 */
public static AFn torvaniaDatalogNs;

public static AFn clojureCoreNs;

public static Var warnOnReflectionVar;

public static Var uncheckedMathVar;

public static Var queryDefaultTimeoutVar;

public static Keyword columnKeyword;

public static Object columnNumber;

public static Keyword constKeyword;

/**
 * Metadata {:const true, :column 1} given to QUERY_DEFAULT_TIMEOUT; the same shape is built again
 * separately for each of E, A, V, T, ADDED and DCOUNT in __init1.
 */
public static AFn constMeta;

public static Var cancelVar;

public static Keyword dynamicKeyword;

public static AFn dynamicMeta;

public static Var atomFn;

public static Var maybeCancelVar;

public static Keyword arglistsKeyword;

public static Object emptyArglists;

public static AFn maybeCancelMeta;

public static Var alterMetaFn;

public static Var iJoinVar;

public static Var assocFn;

public static Keyword docKeyword;

public static Var assertSameProtocolFn;

/**
 * Method symbols of IJoin, each carrying its :arglists, passed to assert-same-protocol so each
 * name can be checked against any var already bound under it in the current namespace.
 */
public static ISeq joinProtocolArgs;

public static Var alterVarRootFn;

public static Var mergeFn;

public static Keyword onKeyword;

public static AFn iJoinSymbol;

public static Keyword onInterfaceKeyword;

public static Object iJoinClass;

/**
 * Starts as just {:on symbol, :on-interface class} for IJoin; load adds :sigs, :var, :method-map
 * and :method-builders to it with assoc before merging the result into the protocol var's root.
 */
public static AFn iJoinOnMap;

public static Keyword sigsKeyword;

public static AFn iJoinSigs;

public static Keyword varKeyword;

public static Keyword methodMapKeyword;

public static Keyword joinProjectWithKeyword;

public static Keyword joinProjectKeyword;

public static AFn joinMethodMap;

public static Keyword methodBuildersKeyword;

public static Var internFn;

public static Var nsVar;

public static Var withMetaFn;

public static AFn joinProjectSymbolWithMeta;

public static AFn joinProjectSig;

public static Keyword protocolKeyword;

public static AFn joinProjectWithSymbolWithMeta;

public static AFn joinProjectWithSig;

public static Var resetMethodsFn;

public static AFn iJoinProtocolSymbol;

public static Var tupleVar;

public static Object tupleArglists;

public static AFn tupleMeta;

public static Var iteratorVar;

public static Object iteratorArglists;

public static Keyword privateKeyword;

public static Keyword tagKeyword;

public static Object javaUtilIteratorClass;

public static AFn iteratorMeta;

public static Var matchfVar;

public static Object matchfArglists;

public static AFn matchfMeta;

public static Var hashxfVar;

public static Object hashxfArglists;

public static AFn hashxfMeta;

public static Var hashyfVar;

public static Object hashyfArglists;

public static AFn hashyfMeta;

public static Var partvVar;

public static Object partvArglists;

public static AFn partvMeta;

public static Var joinProjectCollVar;

public static Object joinProjectCollArglists;

public static AFn joinProjectCollMeta;

public static Var joinProjectCollWithVar;

public static Object joinProjectCollWithArglists;

public static AFn joinProjectCollWithMeta;

public static Var extendFn;

public static Object javaUtilCollectionClass;

public static Object javaLangObjectClass;

public static Var resolveIdVar;

public static Object resolveIdArglists;

public static AFn resolveIdMeta;

public static Var dbrelVar;

public static Object dbrelArglists;

public static AFn dbrelMeta;

public static Var extRelVar;

public static ISeq extRelProtocolArgs;

public static AFn extRelSymbol;

public static Object extRelClass;

public static AFn extRelOnMap;

public static AFn extRelSigs;

public static Keyword extrelKeyword;

public static AFn extRelMethodMap;

public static AFn extrelSymbolWithMeta;

public static AFn extRelSig;

public static AFn extRelSymbolName;

public static Var extrelCollVar;

public static Object extrelCollArglists;

public static AFn extrelCollMeta;

public static Object javaUtilMapClass;

public static Object dbDbClass;

public static Var eVar;

public static AFn eMeta;

/**
 * zeroLong through fiveLong hold the Long values 0 to 5, which become the roots of E, A, V, T,
 * ADDED and DCOUNT in that order.
 */
public static Object zeroLong;

public static Var aVar;

public static AFn aMeta;

public static Object oneLong;

public static Var vVar;

public static AFn vMeta;

public static Object twoLong;

public static Var tVar;

public static AFn tMeta;

public static Object threeLong;

public static Var addedVar;

public static AFn addedMeta;

public static Object fourLong;

public static Var dcountVar;

public static AFn dcountMeta;

public static Object fiveLong;

public static Object dbRelClass;

public static Var fnrelVar;

public static Object fnrelArglists;

public static AFn fnrelMeta;

public static Var createJoinMapsVar;

public static Object createJoinMapsArglists;

public static AFn createJoinMapsMeta;

public static Var projectVar;

public static Object projectArglists;

public static AFn projectMeta;

public static Var predrelVar;

public static Object predrelArglists;

public static AFn predrelMeta;

public static Var variableQVar;

public static Object variableQArglists;

public static AFn variableQMeta;

public static Var variableOrBlankQVar;

public static Object variableOrBlankQArglists;

public static AFn variableOrBlankQMeta;

public static Var attrQVar;

public static Object attrQArglists;

public static AFn attrQMeta;

public static Var extensionalQVar;

public static Object extensionalQArglists;

public static AFn extensionalQMeta;

public static Var adornedPredVar;

public static Object adornedPredArglists;

public static AFn adornedPredMeta;

public static Var evalQueryVar;

public static Keyword declaredKeyword;

/**
 * Interim metadata {:column 1, :declared true} put on eval-query long before its real metadata and
 * root; the later setMeta replaces this map rather than merging with it.
 */
public static AFn evalQueryDeclaredMeta;

public static Var schedInOrderVar;

public static Object schedInOrderArglists;

public static AFn schedInOrderMeta;

public static Var pushPredsVar;

public static Object pushPredsArglists;

public static AFn pushPredsMeta;

public static Var recursiveQVar;

public static Object recursiveQArglists;

public static AFn recursiveQMeta;

public static Var sourceQVar;

public static Object sourceQArglists;

public static AFn sourceQMeta;

public static Var rulesQVar;

public static Object rulesQArglists;

public static AFn rulesQMeta;

public static Var scalarToRelVar;

public static Object scalarToRelArglists;

public static AFn scalarToRelMeta;

public static Var tupleToRelVar;

public static Object tupleToRelArglists;

public static AFn tupleToRelMeta;

public static Var compileExprClauseVar;

public static Object compileExprClauseArglists;

public static AFn compileExprClauseMeta;

public static Var exprClauseVar;

public static Object exprClauseArglists;

public static AFn exprClauseMeta;

public static Var liftConstsVar;

public static Object liftConstsArglists;

public static AFn liftConstsMeta;

public static Var prepClausesVar;

public static Object prepClausesArglists;

public static AFn prepClausesMeta;

public static Var ruleMapVar;

public static Object ruleMapArglists;

public static AFn ruleMapMeta;

public static Var ruleCacheVar;

public static AFn ruleCacheMeta;

/**
 * A var from torvania.cache, not from this namespace; its root is read only when rule-cache is
 * bound in load, so that namespace must be loaded by that point.
 */
public static Var createComputingFn;

/**
 * Long 1000, passed together with rule-map's function to create-computing when rule-cache gets its
 * root.
 */
public static Object ruleCacheSize;

public static Var evalClauseVar;

public static Object evalClauseArglists;

public static AFn evalClauseMeta;

public static Var evalRuleVar;

public static Object evalRuleArglists;

public static AFn evalRuleMeta;

public static Object evalQueryArglists;

public static AFn evalQueryMeta;

public static Var qsqrVar;

public static Object qsqrArglists;

public static AFn qsqrMeta;

public static Var relFnVar;

public static Object relFnArglists;

public static AFn relFnMeta;

public static Var relPredVar;

public static Object relPredArglists;

public static AFn relPredMeta;

static {
        // load reads nothing but these static fields, so all three fill methods run before it;
        // inside each one, a field is set before any later assignment that uses it.
        try {
                __init0();
                __init1();
                __init2();
		// Class.forName on the class currently being initialized returns it at once, because the
		// JVM lets the initializing thread see its own class, so this does not rerun the static
		// block; its class loader goes into the pushed thread bindings.
		clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.datalog__init").getClassLoader());
		try {
			// load runs entirely while the pushed bindings are in place, so every step in it sees
			// them.
			load();
		} finally {
			// Popping in finally removes the frame pushed above whether load returns or throws, so
			// the calling thread's binding stack is left as it was.
			Var.popThreadBindings();
		}
                
        }
        catch (Throwable t) {
                // Any failure, including a ClassNotFoundException from one of the Class.forName
                // calls, leaves the static block here; the JVM wraps non-Error throwables in
                // ExceptionInInitializerError, and after a failed initialization every later use
                // of the class fails with NoClassDefFoundError.
                throw rethrow(t);
        }
}

/**
 * Runs the namespace body top to bottom, first calling in-ns so interned method vars land in
 * torvania.datalog. Later steps read roots bound by earlier ones, so moving a block above a var it
 * reads, such as rule-cache above rule-map, would hand it an unbound var. A second call rebinds
 * each root again, which gives *cancel* a new atom and reassembles both protocols.
 */
public static void load() throws Exception {
       ((IFn)inNsVar.getRawRoot()).invoke(torvaniaDatalogNs);

((IFn)(new datalog$loading__4910__auto__())).invoke();
// torvaniaDatalogNs and clojureCoreNs are two fixed symbols that differ, so this transaction
// always runs; runInTransaction executes the callable inside an STM transaction and may run it
// more than once if a ref it touches conflicts with another transaction.
if (!torvaniaDatalogNs.equals(clojureCoreNs)) {LockingTransaction.runInTransaction((Callable) new datalog$fn__5693());}
// Var.set changes only a thread binding and throws if the var has none. The binding comes from
// require (RT.load), and its pop discards it, so both flags last only
// while this namespace loads.
warnOnReflectionVar.set(Boolean.TRUE);
uncheckedMathVar.set(Boolean.TRUE);
((IFn)(new datalog$fn__5695())).invoke();
((IFn)(new datalog$fn__5701())).invoke();
{Var v = queryDefaultTimeoutVar;
// Metadata goes on before the root; because it marks the var :const, code compiled against
// QUERY_DEFAULT_TIMEOUT takes the value at compile time, so a later change to the root would not
// reach that code.
v.setMeta((IPersistentMap) constMeta);
// The root is bound to nil rather than left unbound, so reading QUERY_DEFAULT_TIMEOUT yields nil
// instead of an unbound marker.
v.bindRoot(null);
}
{Var v = cancelVar.setDynamic(true);
// setMeta replaces the whole metadata map, but the dynamic flag set on the line above is a field
// of the Var, not an entry in that map, so it survives; the :dynamic entry in dynamicMeta only
// records it.
v.setMeta((IPersistentMap) dynamicMeta);
// The root is a fresh atom holding nil, created on each load; a thread that binds *cancel* to its
// own atom leaves this shared root untouched for other threads.
v.bindRoot(((IFn)atomFn.getRawRoot()).invoke(null));
}
{Var v = maybeCancelVar;
// The metadata holds one empty argument vector, so maybe-cancel's :arglists shows a single arity
// with no parameters.
v.setMeta((IPersistentMap) maybeCancelMeta);
v.bindRoot(new datalog$maybe_cancel());
}
((IFn)(new datalog$fn__5710())).invoke();
((IFn)alterMetaFn.getRawRoot()).invoke(iJoinVar, assocFn.getRawRoot(), docKeyword, null);
((IFn)assertSameProtocolFn).invoke(iJoinVar, joinProtocolArgs);
((IFn)alterVarRootFn.getRawRoot()).invoke(iJoinVar, mergeFn.getRawRoot(), ((IFn)assocFn.getRawRoot()).invoke(iJoinOnMap, sigsKeyword, iJoinSigs, varKeyword, iJoinVar, methodMapKeyword, joinMethodMap, methodBuildersKeyword, RT.map(((IFn)internFn.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaFn.getRawRoot()).invoke(joinProjectSymbolWithMeta, ((IFn)mergeFn.getRawRoot()).invoke(joinProjectSig, RT.mapUniqueKeys(protocolKeyword, iJoinVar)))), new datalog$fn__5713(), ((IFn)internFn.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaFn.getRawRoot()).invoke(joinProjectWithSymbolWithMeta, ((IFn)mergeFn.getRawRoot()).invoke(joinProjectWithSig, RT.mapUniqueKeys(protocolKeyword, iJoinVar)))), new datalog$fn__5734())));
((IFn)resetMethodsFn.getRawRoot()).invoke(iJoinVar.getRawRoot());
{Var v = tupleVar;
v.setMeta((IPersistentMap) tupleMeta);
v.bindRoot(new datalog$tuple());
}
{Var v = iteratorVar;
// The metadata marks iterator :private and tags its result with the java.util.Iterator class, so
// code compiled here can call Iterator methods on that result without reflection, while other
// namespaces do not get the var when referring this one.
v.setMeta((IPersistentMap) iteratorMeta);
v.bindRoot(new datalog$iterator());
}
{Var v = matchfVar;
// matchf, hashxf and hashyf share one parameter list, a single bindings argument hinted as an
// Object array.
v.setMeta((IPersistentMap) matchfMeta);
v.bindRoot(new datalog$matchf());
}
{Var v = hashxfVar;
v.setMeta((IPersistentMap) hashxfMeta);
v.bindRoot(new datalog$hashxf());
}
{Var v = hashyfVar;
v.setMeta((IPersistentMap) hashyfMeta);
v.bindRoot(new datalog$hashyf());
}
{Var v = partvVar;
// partv's metadata hints n as a primitive long and coll as Iterable.
v.setMeta((IPersistentMap) partvMeta);
v.bindRoot(new datalog$partv());
}
{Var v = joinProjectCollVar;
// join-project-coll and join-project-coll-with both list six parameters in xs, ys order, while the
// protocol method join-project-with lists ys before xs.
v.setMeta((IPersistentMap) joinProjectCollMeta);
v.bindRoot(new datalog$join_project_coll());
}
{Var v = joinProjectCollWithVar;
v.setMeta((IPersistentMap) joinProjectCollWithMeta);
v.bindRoot(new datalog$join_project_coll_with());
}
((IFn)extendFn.getRawRoot()).invoke(javaUtilCollectionClass, iJoinVar.getRawRoot(), RT.mapUniqueKeys(joinProjectWithKeyword, new datalog$fn__5795(), joinProjectKeyword, new datalog$fn__5797()));
((IFn)extendFn.getRawRoot()).invoke(javaLangObjectClass, iJoinVar.getRawRoot(), RT.mapUniqueKeys(joinProjectWithKeyword, new datalog$fn__5799(), joinProjectKeyword, new datalog$fn__5801()));
((IFn)(new datalog$fn__5803())).invoke();
{Var v = resolveIdVar;
v.setMeta((IPersistentMap) resolveIdMeta);
v.bindRoot(new datalog$resolve_id());
}
{Var v = dbrelVar;
v.setMeta((IPersistentMap) dbrelMeta);
// dbrel's metadata shows a db argument and a second argument destructured as a vector of e, a, v,
// t and added.
v.bindRoot(new datalog$dbrel());
}
((IFn)(new datalog$fn__5819())).invoke();
((IFn)alterMetaFn.getRawRoot()).invoke(extRelVar, assocFn.getRawRoot(), docKeyword, null);
((IFn)assertSameProtocolFn).invoke(extRelVar, extRelProtocolArgs);
((IFn)alterVarRootFn.getRawRoot()).invoke(extRelVar, mergeFn.getRawRoot(), ((IFn)assocFn.getRawRoot()).invoke(extRelOnMap, sigsKeyword, extRelSigs, varKeyword, extRelVar, methodMapKeyword, extRelMethodMap, methodBuildersKeyword, RT.mapUniqueKeys(((IFn)internFn.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaFn.getRawRoot()).invoke(extrelSymbolWithMeta, ((IFn)mergeFn.getRawRoot()).invoke(extRelSig, RT.mapUniqueKeys(protocolKeyword, extRelVar)))), new datalog$fn__5822())));
((IFn)resetMethodsFn.getRawRoot()).invoke(extRelVar.getRawRoot());
{Var v = extrelCollVar;
v.setMeta((IPersistentMap) extrelCollMeta);
v.bindRoot(new datalog$extrel_coll());
}
((IFn)extendFn.getRawRoot()).invoke(javaUtilCollectionClass, extRelVar.getRawRoot(), RT.mapUniqueKeys(extrelKeyword, new datalog$fn__5840()));
((IFn)extendFn.getRawRoot()).invoke(javaUtilMapClass, extRelVar.getRawRoot(), RT.mapUniqueKeys(extrelKeyword, new datalog$fn__5842()));
((IFn)extendFn.getRawRoot()).invoke(dbDbClass, extRelVar.getRawRoot(), RT.mapUniqueKeys(extrelKeyword, new datalog$fn__5844()));
((IFn)extendFn.getRawRoot()).invoke(javaLangObjectClass, extRelVar.getRawRoot(), RT.mapUniqueKeys(extrelKeyword, new datalog$fn__5846()));
((IFn)extendFn.getRawRoot()).invoke(null, extRelVar.getRawRoot(), RT.mapUniqueKeys(extrelKeyword, new datalog$fn__5848()));
{Var v = eVar;
// E through DCOUNT get the Longs 0, 1, 2, 3, 4 and 5 in that order, each marked :const so compiled
// uses take the number directly; the six values are distinct, so no two of these names give the
// same number.
v.setMeta((IPersistentMap) eMeta);
v.bindRoot(zeroLong);
}
{Var v = aVar;
v.setMeta((IPersistentMap) aMeta);
v.bindRoot(oneLong);
}
{Var v = vVar;
v.setMeta((IPersistentMap) vMeta);
v.bindRoot(twoLong);
}
{Var v = tVar;
v.setMeta((IPersistentMap) tMeta);
v.bindRoot(threeLong);
}
{Var v = addedVar;
v.setMeta((IPersistentMap) addedMeta);
v.bindRoot(fourLong);
}
{Var v = dcountVar;
v.setMeta((IPersistentMap) dcountMeta);
v.bindRoot(fiveLong);
}
((IFn)extendFn.getRawRoot()).invoke(dbRelClass, iJoinVar.getRawRoot(), RT.mapUniqueKeys(joinProjectWithKeyword, new datalog$fn__5861(), joinProjectKeyword, new datalog$fn__5944()));
((IFn)(new datalog$fn__5946())).invoke();
{Var v = fnrelVar;
v.setMeta((IPersistentMap) fnrelMeta);
v.bindRoot(new datalog$fnrel());
}
{Var v = createJoinMapsVar;
v.setMeta((IPersistentMap) createJoinMapsMeta);
v.bindRoot(new datalog$create_join_maps());
}
{Var v = projectVar;
v.setMeta((IPersistentMap) projectMeta);
v.bindRoot(new datalog$project());
}
((IFn)(new datalog$fn__5991())).invoke();
{Var v = predrelVar;
v.setMeta((IPersistentMap) predrelMeta);
v.bindRoot(new datalog$predrel());
}
{Var v = variableQVar;
v.setMeta((IPersistentMap) variableQMeta);
v.bindRoot(new datalog$variable_QMARK_());
}
{Var v = variableOrBlankQVar;
v.setMeta((IPersistentMap) variableOrBlankQMeta);
v.bindRoot(new datalog$variable_or_blank_QMARK_());
}
{Var v = attrQVar;
v.setMeta((IPersistentMap) attrQMeta);
v.bindRoot(new datalog$attr_QMARK_());
}
{Var v = extensionalQVar;
v.setMeta((IPersistentMap) extensionalQMeta);
v.bindRoot(new datalog$extensional_QMARK_());
}
{Var v = adornedPredVar;
v.setMeta((IPersistentMap) adornedPredMeta);
v.bindRoot(new datalog$adorned_pred());
}
// Marks eval-query :declared without giving it a root, so functions bound between here and its
// bindRoot can name the var; calling eval-query before that bindRoot fails because the var is
// still unbound.
evalQueryVar.setMeta((IPersistentMap) evalQueryDeclaredMeta);
{Var v = schedInOrderVar;
v.setMeta((IPersistentMap) schedInOrderMeta);
v.bindRoot(new datalog$sched_in_order());
}
{Var v = pushPredsVar;
v.setMeta((IPersistentMap) pushPredsMeta);
v.bindRoot(new datalog$push_preds());
}
{Var v = recursiveQVar;
v.setMeta((IPersistentMap) recursiveQMeta);
v.bindRoot(new datalog$recursive_QMARK_());
}
{Var v = sourceQVar;
v.setMeta((IPersistentMap) sourceQMeta);
v.bindRoot(new datalog$source_QMARK_());
}
{Var v = rulesQVar;
v.setMeta((IPersistentMap) rulesQMeta);
v.bindRoot(new datalog$rules_QMARK_());
}
{Var v = scalarToRelVar;
v.setMeta((IPersistentMap) scalarToRelMeta);
v.bindRoot(new datalog$scalar__GT_rel());
}
{Var v = tupleToRelVar;
v.setMeta((IPersistentMap) tupleToRelMeta);
v.bindRoot(new datalog$tuple__GT_rel());
}
{Var v = compileExprClauseVar;
v.setMeta((IPersistentMap) compileExprClauseMeta);
v.bindRoot(new datalog$compile_expr_clause());
}
{Var v = exprClauseVar;
v.setMeta((IPersistentMap) exprClauseMeta);
v.bindRoot(new datalog$expr_clause());
}
{Var v = liftConstsVar;
v.setMeta((IPersistentMap) liftConstsMeta);
v.bindRoot(new datalog$lift_consts_from_preds());
}
{Var v = prepClausesVar;
v.setMeta((IPersistentMap) prepClausesMeta);
v.bindRoot(new datalog$prep_clauses());
}
{Var v = ruleMapVar;
v.setMeta((IPersistentMap) ruleMapMeta);
// rule-map must be bound before rule-cache, which reads this root on the next step.
v.bindRoot(new datalog$rule_map());
}
{Var v = ruleCacheVar;
v.setMeta((IPersistentMap) ruleCacheMeta);
// create-computing from torvania.cache receives rule-map's current function value and the Long
// 1000; it gets the value, not the var, so rebinding rule-map's root later does not change what
// this cache holds. If nothing defined create-computing, its var is unbound and invoking it
// throws.
v.bindRoot(((IFn)createComputingFn.getRawRoot()).invoke(ruleMapVar.getRawRoot(), ruleCacheSize));
}
{Var v = evalClauseVar;
v.setMeta((IPersistentMap) evalClauseMeta);
v.bindRoot(new datalog$eval_clause());
}
{Var v = evalRuleVar;
v.setMeta((IPersistentMap) evalRuleMeta);
v.bindRoot(new datalog$eval_rule());
}
{Var v = evalQueryVar;
// This setMeta replaces the :declared map from earlier with the full arglists metadata, and the
// root is bound only now, after eval-clause, eval-rule and the others above it.
v.setMeta((IPersistentMap) evalQueryMeta);
v.bindRoot(new datalog$eval_query());
}
{Var v = qsqrVar;
v.setMeta((IPersistentMap) qsqrMeta);
v.bindRoot(new datalog$qsqr());
}
{Var v = relFnVar;
v.setMeta((IPersistentMap) relFnMeta);
v.bindRoot(new datalog$rel_fn());
}
{Var v = relPredVar;
v.setMeta((IPersistentMap) relPredMeta);
v.bindRoot(new datalog$rel_pred());
}

}
/**
 * Fills the first group of fields in textual order; some assignments read fields set earlier in
 * this method, such as arglistsKeyword at joinProtocolArgs and onKeyword at extRelOnMap, so moving
 * one of those below its user would put a null key into a map.
 */
public static void __init0() {
        try {
// RT.var finds or creates the named var, creating its namespace first if needed, so each
// torvania.datalog var below exists, still unbound, before load gives it a root.
inNsVar = ((Var)RT.var("clojure.core","in-ns"));

torvaniaDatalogNs = ((AFn)Symbol.intern(null, "torvania.datalog"));

clojureCoreNs = ((AFn)Symbol.intern(null, "clojure.core"));

warnOnReflectionVar = ((Var)RT.var("clojure.core","*warn-on-reflection*"));

uncheckedMathVar = ((Var)RT.var("clojure.core","*unchecked-math*"));

// First lookup in torvania.datalog: it creates both the namespace and QUERY_DEFAULT_TIMEOUT before
// in-ns runs in load.
queryDefaultTimeoutVar = ((Var)RT.var("torvania.datalog","QUERY_DEFAULT_TIMEOUT"));

columnKeyword = ((Keyword)RT.keyword(null, "column"));

columnNumber = Integer.valueOf((int)1);

constKeyword = ((Keyword)RT.keyword(null, "const"));

// RT.keyword returns the interned keyword, so the keys built here are the same objects as
// constKeyword and columnKeyword.
constMeta = ((AFn)RT.map(RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

// Looked up without any dynamic flag; load marks the var dynamic just before binding its root.
cancelVar = ((Var)RT.var("torvania.datalog","*cancel*"));

dynamicKeyword = ((Keyword)RT.keyword(null, "dynamic"));

dynamicMeta = ((AFn)RT.map(RT.keyword(null, "dynamic"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

atomFn = ((Var)RT.var("clojure.core","atom"));

maybeCancelVar = ((Var)RT.var("torvania.datalog","maybe-cancel"));

arglistsKeyword = ((Keyword)RT.keyword(null, "arglists"));

// A list holding one empty vector: the arglists form for a single arity with no parameters.
emptyArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector()}));

maybeCancelMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector()})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

alterMetaFn = ((Var)RT.var("clojure.core","alter-meta!"));

iJoinVar = ((Var)RT.var("torvania.datalog","IJoin"));

assocFn = ((Var)RT.var("clojure.core","assoc"));

docKeyword = ((Keyword)RT.keyword(null, "doc"));

assertSameProtocolFn = ((Var)RT.var("clojure.core","assert-same-protocol"));

// join-project-with takes ys before xs, while join-project takes xs before ys; the four trailing
// parameters, join-map, project-map-x, project-map-y and predctor, are the same for both.
joinProtocolArgs = ((ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern(null, "join-project-with")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ys"), Symbol.intern(null, "xs"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})))), ((IObj)Symbol.intern(null, "join-project")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))}))))})));

alterVarRootFn = ((Var)RT.var("clojure.core","alter-var-root"));

mergeFn = ((Var)RT.var("clojure.core","merge"));

onKeyword = ((Keyword)RT.keyword(null, "on"));

iJoinSymbol = ((AFn)Symbol.intern(null, "torvania.datalog.IJoin"));

onInterfaceKeyword = ((Keyword)RT.keyword(null, "on-interface"));

// Class.forName needs the torvania.datalog.IJoin interface to be loadable now; if it is not,
// ClassNotFoundException passes through rethrow and initialization fails.
iJoinClass = (Class.forName("torvania.datalog.IJoin"));

// :on holds the interface's name as a symbol and :on-interface the Class itself, the two keys load
// then extends with assoc.
iJoinOnMap = ((AFn)RT.map(onKeyword, Symbol.intern(null, "torvania.datalog.IJoin"), onInterfaceKeyword, Class.forName("torvania.datalog.IJoin")));

sigsKeyword = ((Keyword)RT.keyword(null, "sigs"));

// Signature map keyed by method keyword; each entry holds :doc nil, the :arglists list and the
// method symbol under :name.
iJoinSigs = ((AFn)RT.map(RT.keyword(null, "join-project-with"), RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ys"), Symbol.intern(null, "xs"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "join-project-with")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ys"), Symbol.intern(null, "xs"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))}))))), RT.keyword(null, "join-project"), RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "join-project")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})))))));

varKeyword = ((Keyword)RT.keyword(null, "var"));

methodMapKeyword = ((Keyword)RT.keyword(null, "method-map"));

joinProjectWithKeyword = ((Keyword)RT.keyword(null, "join-project-with"));

joinProjectKeyword = ((Keyword)RT.keyword(null, "join-project"));

// Each IJoin method keyword maps to itself.
joinMethodMap = ((AFn)RT.map(RT.keyword(null, "join-project-with"), RT.keyword(null, "join-project-with"), RT.keyword(null, "join-project"), RT.keyword(null, "join-project")));

methodBuildersKeyword = ((Keyword)RT.keyword(null, "method-builders"));

internFn = ((Var)RT.var("clojure.core","intern"));

nsVar = ((Var)RT.var("clojure.core","*ns*"));

withMetaFn = ((Var)RT.var("clojure.core","with-meta"));

// load replaces this symbol's metadata with the signature map plus :protocol before interning it,
// so the arglists metadata attached here is not what the var ends up with.
joinProjectSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "join-project")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})))));

// :doc nil, :arglists and :name for join-project; load merges {:protocol IJoin var} into it for
// the interned var's metadata.
joinProjectSig = ((AFn)RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "join-project")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))}))))));

protocolKeyword = ((Keyword)RT.keyword(null, "protocol"));

joinProjectWithSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "join-project-with")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ys"), Symbol.intern(null, "xs"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})))));

joinProjectWithSig = ((AFn)RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ys"), Symbol.intern(null, "xs"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "join-project-with")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "ys"), Symbol.intern(null, "xs"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))}))))));

// Read from clojure.core and called on a protocol's root once that protocol's map has been
// assembled, for IJoin and again for ExtRel.
resetMethodsFn = ((Var)RT.var("clojure.core","-reset-methods"));

iJoinProtocolSymbol = ((AFn)Symbol.intern(null, "IJoin"));

tupleVar = ((Var)RT.var("torvania.datalog","tuple"));

tupleArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "arr"))}));

tupleMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "arr"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

iteratorVar = ((Var)RT.var("torvania.datalog","iterator"));

// Here the parameter xs carries a :tag of the symbol Iterable, while the var's own :tag in
// iteratorMeta is the java.util.Iterator Class object.
iteratorArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "xs")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Iterable"))))}));

privateKeyword = ((Keyword)RT.keyword(null, "private"));

tagKeyword = ((Keyword)RT.keyword(null, "tag"));

javaUtilIteratorClass = (Class.forName("java.util.Iterator"));

iteratorMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "xs")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Iterable"))))})), RT.keyword(null, "column"), Integer.valueOf((int)1), RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "tag"), Class.forName("java.util.Iterator")));

matchfVar = ((Var)RT.var("torvania.datalog","matchf"));

// The tag symbol objects is the Clojure hint for an Object array.
matchfArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "bindings")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))))}));

matchfMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "bindings")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

hashxfVar = ((Var)RT.var("torvania.datalog","hashxf"));

hashxfArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "bindings")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))))}));

hashxfMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "bindings")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

hashyfVar = ((Var)RT.var("torvania.datalog","hashyf"));

hashyfArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "bindings")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))))}));

hashyfMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "bindings")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

partvVar = ((Var)RT.var("torvania.datalog","partv"));

// n is tagged long and coll Iterable.
partvArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "n")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long"))), ((IObj)Symbol.intern(null, "coll")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Iterable"))))}));

partvMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(((IObj)Symbol.intern(null, "n")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long"))), ((IObj)Symbol.intern(null, "coll")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Iterable"))))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

joinProjectCollVar = ((Var)RT.var("torvania.datalog","join-project-coll"));

joinProjectCollArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))}));

joinProjectCollMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

joinProjectCollWithVar = ((Var)RT.var("torvania.datalog","join-project-coll-with"));

joinProjectCollWithArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))}));

joinProjectCollWithMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "ys"), Symbol.intern(null, "join-map"), Symbol.intern(null, "project-map-x"), Symbol.intern(null, "project-map-y"), Symbol.intern(null, "predctor"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

extendFn = ((Var)RT.var("clojure.core","extend"));

// Resolved once here and passed to extend in load for both IJoin and ExtRel.
javaUtilCollectionClass = (Class.forName("java.util.Collection"));

javaLangObjectClass = (Class.forName("java.lang.Object"));

resolveIdVar = ((Var)RT.var("torvania.datalog","resolve-id"));

resolveIdArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "x"))}));

resolveIdMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

dbrelVar = ((Var)RT.var("torvania.datalog","dbrel"));

// The second parameter is itself a vector of five names, a destructuring form.
dbrelArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), RT.vector(Symbol.intern(null, "e"), Symbol.intern(null, "a"), Symbol.intern(null, "v"), Symbol.intern(null, "t"), Symbol.intern(null, "added")))}));

dbrelMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), RT.vector(Symbol.intern(null, "e"), Symbol.intern(null, "a"), Symbol.intern(null, "v"), Symbol.intern(null, "t"), Symbol.intern(null, "added")))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

extRelVar = ((Var)RT.var("torvania.datalog","ExtRel"));

// ExtRel has one method, extrel, taking src and consts.
extRelProtocolArgs = ((ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern(null, "extrel")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))}))))})));

extRelSymbol = ((AFn)Symbol.intern(null, "torvania.datalog.ExtRel"));

// As with IJoin, the torvania.datalog.ExtRel interface must be loadable at this point or
// initialization fails.
extRelClass = (Class.forName("torvania.datalog.ExtRel"));

extRelOnMap = ((AFn)RT.map(onKeyword, Symbol.intern(null, "torvania.datalog.ExtRel"), onInterfaceKeyword, Class.forName("torvania.datalog.ExtRel")));

extRelSigs = ((AFn)RT.map(RT.keyword(null, "extrel"), RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "extrel")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))})))))));

extrelKeyword = ((Keyword)RT.keyword(null, "extrel"));

extRelMethodMap = ((AFn)RT.map(RT.keyword(null, "extrel"), RT.keyword(null, "extrel")));

extrelSymbolWithMeta = ((AFn)((IObj)Symbol.intern(null, "extrel")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))})))));

extRelSig = ((AFn)RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "extrel")).withMeta(RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))}))))));

extRelSymbolName = ((AFn)Symbol.intern(null, "ExtRel"));

extrelCollVar = ((Var)RT.var("torvania.datalog","extrel-coll"));

extrelCollArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))}));

extrelCollMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "src"), Symbol.intern(null, "consts"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

javaUtilMapClass = (Class.forName("java.util.Map"));
        }
        catch (Throwable t) {
                throw rethrow(t);
        }
        }
/**
 * This fills the second group, including the classes torvania.db.Db and torvania.datalog.DbRel. Both
 * must be loadable here, before load extends the protocols to them.
 */
public static void __init1() {
        try {
dbDbClass = (Class.forName("torvania.db.Db"));

eVar = ((Var)RT.var("torvania.datalog","E"));

eMeta = ((AFn)RT.map(RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

// 0L autoboxes through Long.valueOf, so the field holds a Long, the type Clojure uses for integer
// literals.
zeroLong = 0L;

aVar = ((Var)RT.var("torvania.datalog","A"));

aMeta = ((AFn)RT.map(RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

oneLong = 1L;

vVar = ((Var)RT.var("torvania.datalog","V"));

vMeta = ((AFn)RT.map(RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

twoLong = 2L;

tVar = ((Var)RT.var("torvania.datalog","T"));

tMeta = ((AFn)RT.map(RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

threeLong = 3L;

addedVar = ((Var)RT.var("torvania.datalog","ADDED"));

addedMeta = ((AFn)RT.map(RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

fourLong = 4L;

dcountVar = ((Var)RT.var("torvania.datalog","DCOUNT"));

dcountMeta = ((AFn)RT.map(RT.keyword(null, "const"), Boolean.TRUE, RT.keyword(null, "column"), Integer.valueOf((int)1)));

fiveLong = 5L;

dbRelClass = (Class.forName("torvania.datalog.DbRel"));

fnrelVar = ((Var)RT.var("torvania.datalog","fnrel"));

fnrelArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "emap"), Symbol.intern(null, "consts"))}));

fnrelMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "emap"), Symbol.intern(null, "consts"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

createJoinMapsVar = ((Var)RT.var("torvania.datalog","create-join-maps"));

createJoinMapsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xbinds"), Symbol.intern(null, "ybinds"), Symbol.intern(null, "zbinds"))}));

createJoinMapsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xbinds"), Symbol.intern(null, "ybinds"), Symbol.intern(null, "zbinds"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

projectVar = ((Var)RT.var("torvania.datalog","project"));

projectArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "xbinds"), Symbol.intern(null, "ybinds"))}));

projectMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "xs"), Symbol.intern(null, "xbinds"), Symbol.intern(null, "ybinds"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

predrelVar = ((Var)RT.var("torvania.datalog","predrel"));

predrelArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "emap"), Symbol.intern(null, "consts"))}));

predrelMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "emap"), Symbol.intern(null, "consts"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

variableQVar = ((Var)RT.var("torvania.datalog","variable?"));

variableQArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))}));

variableQMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

variableOrBlankQVar = ((Var)RT.var("torvania.datalog","variable-or-blank?"));

variableOrBlankQArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))}));

variableOrBlankQMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

attrQVar = ((Var)RT.var("torvania.datalog","attr?"));

attrQArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "x"))}));

attrQMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

extensionalQVar = ((Var)RT.var("torvania.datalog","extensional?"));

extensionalQArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rules"), Symbol.intern(null, "pred"))}));

extensionalQMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rules"), Symbol.intern(null, "pred"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

adornedPredVar = ((Var)RT.var("torvania.datalog","adorned-pred"));

// adorned-pred lists two arities, [query] and [query bindset].
adornedPredArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "query")), RT.vector(Symbol.intern(null, "query"), Symbol.intern(null, "bindset"))}));

adornedPredMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "query")), RT.vector(Symbol.intern(null, "query"), Symbol.intern(null, "bindset"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

evalQueryVar = ((Var)RT.var("torvania.datalog","eval-query"));

declaredKeyword = ((Keyword)RT.keyword(null, "declared"));

// No :arglists here, only :column and :declared; load applies this map first and later replaces it
// with evalQueryMeta.
evalQueryDeclaredMeta = ((AFn)RT.map(RT.keyword(null, "column"), Integer.valueOf((int)1), RT.keyword(null, "declared"), Boolean.TRUE));

schedInOrderVar = ((Var)RT.var("torvania.datalog","sched-in-order"));

// The third parameter is destructured: the head [hpred & hargs] and the remaining body are split
// out, with :as rule keeping the whole rule.
schedInOrderArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "srcs"), Symbol.intern(null, "prog"), RT.vector(RT.vector(Symbol.intern(null, "hpred"), Symbol.intern(null, "&"), Symbol.intern(null, "hargs")), Symbol.intern(null, "&"), Symbol.intern(null, "body"), RT.keyword(null, "as"), Symbol.intern(null, "rule")), Symbol.intern(null, "init-binds"))}));

schedInOrderMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "srcs"), Symbol.intern(null, "prog"), RT.vector(RT.vector(Symbol.intern(null, "hpred"), Symbol.intern(null, "&"), Symbol.intern(null, "hargs")), Symbol.intern(null, "&"), Symbol.intern(null, "body"), RT.keyword(null, "as"), Symbol.intern(null, "rule")), Symbol.intern(null, "init-binds"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

pushPredsVar = ((Var)RT.var("torvania.datalog","push-preds"));

pushPredsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "srcs"), Symbol.intern(null, "sched"))}));

pushPredsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "srcs"), Symbol.intern(null, "sched"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

recursiveQVar = ((Var)RT.var("torvania.datalog","recursive?"));

// recursive? lists two arities, [prog pred] and [prog pred seen].
recursiveQArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "prog"), Symbol.intern(null, "pred")), RT.vector(Symbol.intern(null, "prog"), Symbol.intern(null, "pred"), Symbol.intern(null, "seen"))}));

recursiveQMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "prog"), Symbol.intern(null, "pred")), RT.vector(Symbol.intern(null, "prog"), Symbol.intern(null, "pred"), Symbol.intern(null, "seen"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

sourceQVar = ((Var)RT.var("torvania.datalog","source?"));

sourceQArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))}));

sourceQMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

rulesQVar = ((Var)RT.var("torvania.datalog","rules?"));

rulesQArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))}));

rulesQMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

scalarToRelVar = ((Var)RT.var("torvania.datalog","scalar->rel"));

scalarToRelArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))}));

scalarToRelMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

tupleToRelVar = ((Var)RT.var("torvania.datalog","tuple->rel"));

tupleToRelArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))}));

tupleToRelMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "x"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

compileExprClauseVar = ((Var)RT.var("torvania.datalog","compile-expr-clause"));

compileExprClauseArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "sources"), Symbol.intern(null, "vars"), Symbol.intern(null, "expr"), Symbol.intern(null, "bind-type"), Symbol.intern(null, "binds"))}));

compileExprClauseMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "sources"), Symbol.intern(null, "vars"), Symbol.intern(null, "expr"), Symbol.intern(null, "bind-type"), Symbol.intern(null, "binds"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

exprClauseVar = ((Var)RT.var("torvania.datalog","expr-clause"));

// expr-clause takes one argument destructured as [call binds xtra], with :as clause keeping the
// whole.
exprClauseArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.vector(Symbol.intern(null, "call"), Symbol.intern(null, "binds"), Symbol.intern(null, "xtra"), RT.keyword(null, "as"), Symbol.intern(null, "clause")))}));

exprClauseMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(RT.vector(Symbol.intern(null, "call"), Symbol.intern(null, "binds"), Symbol.intern(null, "xtra"), RT.keyword(null, "as"), Symbol.intern(null, "clause")))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

liftConstsVar = ((Var)RT.var("torvania.datalog","lift-consts-from-preds"));

liftConstsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "clauses"))}));

liftConstsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "clauses"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

prepClausesVar = ((Var)RT.var("torvania.datalog","prep-clauses"));

prepClausesArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "clauses"))}));

prepClausesMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "clauses"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

ruleMapVar = ((Var)RT.var("torvania.datalog","rule-map"));

ruleMapArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rules"))}));

ruleMapMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "rules"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

ruleCacheVar = ((Var)RT.var("torvania.datalog","rule-cache"));

ruleCacheMeta = ((AFn)RT.map(RT.keyword(null, "column"), Integer.valueOf((int)1)));

// The only var taken from torvania.cache; RT.var creates it unbound if nothing has defined it yet,
// so the failure shows only when load invokes it.
createComputingFn = ((Var)RT.var("torvania.cache","create-computing"));

// Boxed Long 1000, the second argument to create-computing.
ruleCacheSize = 1000L;

evalClauseVar = ((Var)RT.var("torvania.datalog","eval-clause"));

// eval-clause has a single arity of eleven parameters: db, prog, clause, predctor, inrel, inbinds,
// next-binds, sched-fn, src, ans and ins.
evalClauseArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "prog"), Symbol.intern(null, "clause"), Symbol.intern(null, "predctor"), Symbol.intern(null, "inrel"), Symbol.intern(null, "inbinds"), Symbol.intern(null, "next-binds"), Symbol.intern(null, "sched-fn"), Symbol.intern(null, "src"), Symbol.intern(null, "ans"), Symbol.intern(null, "ins"))}));

evalClauseMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "prog"), Symbol.intern(null, "clause"), Symbol.intern(null, "predctor"), Symbol.intern(null, "inrel"), Symbol.intern(null, "inbinds"), Symbol.intern(null, "next-binds"), Symbol.intern(null, "sched-fn"), Symbol.intern(null, "src"), Symbol.intern(null, "ans"), Symbol.intern(null, "ins"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

evalRuleVar = ((Var)RT.var("torvania.datalog","eval-rule"));

// eval-rule takes nine parameters; the third is destructured as [head & body :as rule], the fourth
// as [pred adorn :as apred], and ans is tagged Map.
evalRuleArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "prog"), RT.vector(Symbol.intern(null, "head"), Symbol.intern(null, "&"), Symbol.intern(null, "body"), RT.keyword(null, "as"), Symbol.intern(null, "rule")), RT.vector(Symbol.intern(null, "pred"), Symbol.intern(null, "adorn"), RT.keyword(null, "as"), Symbol.intern(null, "apred")), Symbol.intern(null, "inrel"), Symbol.intern(null, "sched-fn"), Symbol.intern(null, "src"), ((IObj)Symbol.intern(null, "ans")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))), Symbol.intern(null, "ins"))}));

evalRuleMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "prog"), RT.vector(Symbol.intern(null, "head"), Symbol.intern(null, "&"), Symbol.intern(null, "body"), RT.keyword(null, "as"), Symbol.intern(null, "rule")), RT.vector(Symbol.intern(null, "pred"), Symbol.intern(null, "adorn"), RT.keyword(null, "as"), Symbol.intern(null, "apred")), Symbol.intern(null, "inrel"), Symbol.intern(null, "sched-fn"), Symbol.intern(null, "src"), ((IObj)Symbol.intern(null, "ans")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))), Symbol.intern(null, "ins"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

// eval-query takes eight parameters: the third is destructured as [pred adorn :as apred], input is
// tagged Set and ins is tagged Map.
evalQueryArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "prog"), RT.vector(Symbol.intern(null, "pred"), Symbol.intern(null, "adorn"), RT.keyword(null, "as"), Symbol.intern(null, "apred")), ((IObj)Symbol.intern(null, "input")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Set"))), Symbol.intern(null, "sched-fn"), Symbol.intern(null, "src"), Symbol.intern(null, "ans"), ((IObj)Symbol.intern(null, "ins")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))))}));

evalQueryMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "prog"), RT.vector(Symbol.intern(null, "pred"), Symbol.intern(null, "adorn"), RT.keyword(null, "as"), Symbol.intern(null, "apred")), ((IObj)Symbol.intern(null, "input")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Set"))), Symbol.intern(null, "sched-fn"), Symbol.intern(null, "src"), Symbol.intern(null, "ans"), ((IObj)Symbol.intern(null, "ins")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Map"))))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

qsqrVar = ((Var)RT.var("torvania.datalog","qsqr"));

// qsqr lists two arities, [db query] and [db query sched-fn].
qsqrArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "query")), RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "query"), Symbol.intern(null, "sched-fn"))}));
        }
        catch (Throwable t) {
                throw rethrow(t);
        }
        }
/**
 * Finishes qsqr's metadata and sets up rel-fn and rel-pred. Unlike the other two fill methods it
 * has no try block, since none of its calls declare checked exceptions; anything thrown still
 * reaches the static block's catch.
 */
public static void __init2() {
qsqrMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "query")), RT.vector(Symbol.intern(null, "db"), Symbol.intern(null, "query"), Symbol.intern(null, "sched-fn"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

relFnVar = ((Var)RT.var("torvania.datalog","rel-fn"));

// rel-fn and rel-pred each take a single parameter, f.
relFnArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))}));

relFnMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));

relPredVar = ((Var)RT.var("torvania.datalog","rel-pred"));

relPredArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))}));

relPredMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "f"))})), RT.keyword(null, "column"), Integer.valueOf((int)1)));
        }

// Rethrows any throwable unchecked, so checked exceptions pass through unchanged.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same Throwable object is thrown unchanged;
        // the RuntimeException return value is never produced, but it lets callers write throw
        // rethrow(t), which the Java compiler accepts as ending the catch block.
        throw (T) thrown;
}
}
