/*
 * Creates the torvania.integrity namespace and installs its functions when this class is
 * initialized. The static initializer first fills every static field with interned vars, symbols,
 * keywords and metadata maps through the three initConstants methods. It then pushes a frame of
 * thread bindings, runs load(), and pops that frame whatever happens. load() makes the namespace
 * current, runs a setup function and a ref transaction, then gives each var its metadata map and
 * binds its root to a new function object, marking one var as a macro. The fields are written only
 * by the initConstants methods and are read only by load().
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
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loader class for the torvania.integrity namespace. Its static initializer builds every constant,
 * then runs load() to intern and bind each var. Any class that touches these fields triggers that
 * whole sequence once per class loader.
 */
public class integrity__init {

    /**
     * Var for clojure.core/in-ns. load() reads its root function directly and calls it with
     * torvaniaIntegritySym, which makes that namespace current on this thread.
     */
    public static Var inNsVar;
    /**
     * Symbol with no namespace part whose whole name is the dotted string torvania.integrity. It
     * is the argument to in-ns and the left side of the clojure.core comparison in load(), where
     * it is cast back to Symbol.
     */
    public static AFn torvaniaIntegritySym;
    /**
     * Symbol clojure.core. It is compared with torvaniaIntegritySym through Symbol.equals, which
     * looks only at the namespace and name strings, so metadata never changes the result.
     */
    public static AFn clojureCoreSym;
    public static Var warnOnReflectionVar;
    /**
     * Each namespace var uses three fields in this order: the Var from RT.var, an Arglists list
     * and a Meta map. The Var exists as soon as it is interned but has no root value until load()
     * binds it, so a call made before then reaches the runtime's unbound placeholder and throws
     * IllegalStateException.
     */
    public static Var progressReduceVar;
    /**
     * Interned keyword :column. RT.keyword returns one shared instance per name, so this is the
     * same object as every :column key built inline in the Meta maps.
     */
    public static Keyword columnKeyword;
    /**
     * Autoboxed through Integer.valueOf, and Java caches Integer values from -128 to 127. This is
     * therefore the same Integer instance as the :column 1 values stored in every Meta map.
     */
    public static Object columnOne;
    /**
     * Interned keyword :arglists, the same instance as the key that RT.keyword produces inside
     * each Meta map.
     */
    public static Keyword arglistsKeyword;
    /**
     * Arglists fields hold a list of parameter vectors, one per arity, in declared order. Here
     * there is a single arity, [f val {:keys [progress n]} coll], whose third parameter is a
     * map-destructuring form that reads progress and n from one map argument.
     */
    public static Object progressReduceArglists;
    /**
     * Meta fields hold a two-entry map, {:arglists ..., :column 1}. Its :arglists value is built
     * again rather than read from the Arglists field, so the two are equal but separate objects.
     * When load() installs the map, Var.setMeta adds the var's own :name and :ns entries.
     */
    public static AFn progressReduceMeta;
    public static Var progressDotVar;
    /**
     * The recorded signature [& _] has only a rest parameter named _, so the signature accepts
     * zero or more arguments.
     */
    public static Object progressDotArglists;
    public static AFn progressDotMeta;
    public static Var cauterizeVar;
    /**
     * The recorded signature [db & ks] has one required db followed by any number of ks, so a call
     * with db alone is within the signature.
     */
    public static Object cauterizeArglists;
    public static AFn cauterizeMeta;
    /**
     * nohistory-attrs and ever-nohistory-attrs below both record the single-arity signature [db].
     */
    public static Var nohistoryAttrsVar;
    public static Object nohistoryAttrsArglists;
    public static AFn nohistoryAttrsMeta;
    public static Var everNohistoryAttrsVar;
    public static Object everNohistoryAttrsArglists;
    public static AFn everNohistoryAttrsMeta;
    /**
     * The recorded signature is [db attrs]: two required positional parameters.
     */
    public static Var attrDatomsVar;
    public static Object attrDatomsArglists;
    public static AFn attrDatomsMeta;
    /**
     * The recorded signature is [uri]. validate-log-cli, validate-memory-safe, validate-all,
     * storage-diagnostics, db-diagnostics and diagnostics record the same one-parameter shape.
     */
    public static Var connectionResourcesVar;
    public static Object connectionResourcesArglists;
    public static AFn connectionResourcesMeta;
    /**
     * The recorded signature is [f], a single parameter.
     */
    public static Var reporterVar;
    public static Object reporterArglists;
    public static AFn reporterMeta;
    /**
     * unique-attributes and card-ones below both record [db].
     */
    public static Var uniqueAttributesVar;
    public static Object uniqueAttributesArglists;
    public static AFn uniqueAttributesMeta;
    public static Var cardOnesVar;
    public static Object cardOnesArglists;
    public static AFn cardOnesMeta;
    /**
     * dups records [db attr], with both parameters required.
     */
    public static Var dupsVar;
    public static Object dupsArglists;
    public static AFn dupsMeta;
    /**
     * restatement? and non-unique? record one parameter that is a vector pattern of two symbols,
     * d1 and d2, each tagged Datom. A caller therefore passes a single two-element collection, not
     * two separate arguments.
     */
    public static Var restatementQVar;
    public static Object restatementQArglists;
    public static AFn restatementQMeta;
    public static Var nonUniqueQVar;
    public static Object nonUniqueQArglists;
    public static AFn nonUniqueQMeta;
    /**
     * max-t records one parameter, [datoms].
     */
    public static Var maxTVar;
    public static Object maxTArglists;
    public static AFn maxTMeta;
    /**
     * restated-card-one-seq and unique-violation-seq record two arities, [db] and [db fail-fn], so
     * fail-fn is the optional parameter.
     */
    public static Var restatedCardOneSeqVar;
    public static Object restatedCardOneSeqArglists;
    public static AFn restatedCardOneSeqMeta;
    public static Var uniqueViolationSeqVar;
    public static Object uniqueViolationSeqArglists;
    public static AFn uniqueViolationSeqMeta;
    /**
     * attr-id-set records [db pred].
     */
    public static Var attrIdSetVar;
    public static Object attrIdSetArglists;
    public static AFn attrIdSetMeta;
    /**
     * make-tupler records one parameter, [index].
     */
    public static Var makeTuplerVar;
    public static Object makeTuplerArglists;
    public static AFn makeTuplerMeta;
    /**
     * unfindable-datom-seq records [db index progress], all three required.
     */
    public static Var unfindableDatomSeqVar;
    public static Object unfindableDatomSeqArglists;
    public static AFn unfindableDatomSeqMeta;
    /**
     * selfcheck-index-cli and crosscheck-log-cli record one map parameter destructured with {:keys
     * [uri]}, so uri comes from a map argument rather than being passed positionally.
     */
    public static Var selfcheckIndexCliVar;
    public static Object selfcheckIndexCliArglists;
    public static AFn selfcheckIndexCliMeta;
    /**
     * indexed? records one parameter, [attr-entity].
     */
    public static Var indexedQVar;
    public static Object indexedQArglists;
    public static AFn indexedQMeta;
    /**
     * crosscheck-log records [log db index] and [log db index progress], so progress is its only
     * optional parameter.
     */
    public static Var crosscheckLogVar;
    public static Object crosscheckLogArglists;
    public static AFn crosscheckLogMeta;
    public static Var crosscheckLogCliVar;
    public static Object crosscheckLogCliArglists;
    public static AFn crosscheckLogCliMeta;
    /**
     * load() turns defcrosscheck into a macro. Its arglists [i1 i2] list only the visible
     * parameters, while the runtime calls a macro function with the form and environment as two
     * extra leading arguments.
     */
    public static Var defcrosscheckVar;
    public static Object defcrosscheckArglists;
    public static AFn defcrosscheckMeta;
    /**
     * The ten crosscheck-x-y vars share one signature, [db1 db2 progress], with db1 and db2 tagged
     * IDb. Their names pair the codes eavt, aevt, avet and raet: four same-code pairs and six
     * mixed pairs.
     */
    public static Var crosscheckEavtEavtVar;
    public static Object crosscheckEavtEavtArglists;
    public static AFn crosscheckEavtEavtMeta;
    public static Var crosscheckAevtAevtVar;
    public static Object crosscheckAevtAevtArglists;
    public static AFn crosscheckAevtAevtMeta;
    public static Var crosscheckAvetAvetVar;
    public static Object crosscheckAvetAvetArglists;
    public static AFn crosscheckAvetAvetMeta;
    public static Var crosscheckRaetRaetVar;
    public static Object crosscheckRaetRaetArglists;
    public static AFn crosscheckRaetRaetMeta;
    public static Var crosscheckEavtAevtVar;
    public static Object crosscheckEavtAevtArglists;
    public static AFn crosscheckEavtAevtMeta;
    public static Var crosscheckAevtEavtVar;
    public static Object crosscheckAevtEavtArglists;
    public static AFn crosscheckAevtEavtMeta;
    public static Var crosscheckAvetEavtVar;
    public static Object crosscheckAvetEavtArglists;
    public static AFn crosscheckAvetEavtMeta;
    public static Var crosscheckAvetAevtVar;
    public static Object crosscheckAvetAevtArglists;
    public static AFn crosscheckAvetAevtMeta;
    public static Var crosscheckRaetAevtVar;
    public static Object crosscheckRaetAevtArglists;
    public static AFn crosscheckRaetAevtMeta;
    public static Var crosscheckRaetEavtVar;
    public static Object crosscheckRaetEavtArglists;
    public static AFn crosscheckRaetEavtMeta;
    /**
     * get-db records the single arity [o], with :tag IDb placed on the vector itself rather than
     * on o. Clojure reads that as the return type hint for the arity.
     */
    public static Var getDbVar;
    public static Object getDbArglists;
    public static AFn getDbMeta;
    /**
     * crosscheck-indexes records [o] with no tag on either the vector or the symbol.
     */
    public static Var crosscheckIndexesVar;
    public static Object crosscheckIndexesArglists;
    public static AFn crosscheckIndexesMeta;
    /**
     * path-to-t records [cs olookup t], three required parameters.
     */
    public static Var pathToTVar;
    public static Object pathToTArglists;
    public static AFn pathToTMeta;
    /**
     * dir-seg-info-seq records [dir olookup].
     */
    public static Var dirSegInfoSeqVar;
    public static Object dirSegInfoSeqArglists;
    public static AFn dirSegInfoSeqMeta;
    /**
     * validate-segids-ascending-millis records two arities. The first destructures {:keys [cluster
     * olookup] :as cr} and adds progress; the second drops :as cr and adds ts after progress.
     */
    public static Var validateSegidsAscendingMillisVar;
    public static Object validateSegidsAscendingMillisArglists;
    public static AFn validateSegidsAscendingMillisMeta;
    /**
     * validate-t-order and crosscheck-dir-segs record a {:keys [cluster olookup]} map followed by
     * progress. log-dir-entry-seq and log-seg-t-seq record the same map followed by t.
     */
    public static Var validateTOrderVar;
    public static Object validateTOrderArglists;
    public static AFn validateTOrderMeta;
    public static Var logDirEntrySeqVar;
    public static Object logDirEntrySeqArglists;
    public static AFn logDirEntrySeqMeta;
    public static Var logSegTSeqVar;
    public static Object logSegTSeqArglists;
    public static AFn logSegTSeqMeta;
    public static Var crosscheckDirSegsVar;
    public static Object crosscheckDirSegsArglists;
    public static AFn crosscheckDirSegsMeta;
    /**
     * merge-seqs records three arities taking cmp plus two, three or four seqs. Only cmp in the
     * two-seq arity carries :tag java.util.Comparator.
     */
    public static Var mergeSeqsVar;
    public static Object mergeSeqsArglists;
    public static AFn mergeSeqsMeta;
    /**
     * The three dquark-seq vars record [db d]; db is tagged and d is not.
     */
    public static Var aevtDquarkSeqVar;
    public static Object aevtDquarkSeqArglists;
    public static AFn aevtDquarkSeqMeta;
    public static Var eavtDquarkSeqVar;
    public static Object eavtDquarkSeqArglists;
    public static AFn eavtDquarkSeqMeta;
    public static Var avetDquarkSeqVar;
    public static Object avetDquarkSeqArglists;
    public static AFn avetDquarkSeqMeta;
    public static Var validateLogCliVar;
    public static Object validateLogCliArglists;
    public static AFn validateLogCliMeta;
    public static Var validateMemorySafeVar;
    public static Object validateMemorySafeArglists;
    public static AFn validateMemorySafeMeta;
    /**
     * excisions, validate-indexed-excisions, tx-instant-ts, validate-nohistory,
     * attrs-with-inconsistent-stats and validate-index-totals all record [db].
     */
    public static Var excisionsVar;
    public static Object excisionsArglists;
    public static AFn excisionsMeta;
    /**
     * e-ts records [db e].
     */
    public static Var eTsVar;
    public static Object eTsArglists;
    public static AFn eTsMeta;
    /**
     * validate-excision records one parameter, [spec].
     */
    public static Var validateExcisionVar;
    public static Object validateExcisionArglists;
    public static AFn validateExcisionMeta;
    public static Var validateIndexedExcisionsVar;
    public static Object validateIndexedExcisionsArglists;
    public static AFn validateIndexedExcisionsMeta;
    /**
     * clusterfs-path-reachability records [cfs olookup progress], fulltext-path-reachability
     * records [ft db olookup progress], and validate-fulltext records [db olookup].
     */
    public static Var clusterfsPathReachabilityVar;
    public static Object clusterfsPathReachabilityArglists;
    public static AFn clusterfsPathReachabilityMeta;
    public static Var fulltextPathReachabilityVar;
    public static Object fulltextPathReachabilityArglists;
    public static AFn fulltextPathReachabilityMeta;
    public static Var validateFulltextVar;
    public static Object validateFulltextArglists;
    public static AFn validateFulltextMeta;
    /**
     * tx-range-ts and crosscheck-tx-range-with-tx-instant both record [conn].
     */
    public static Var txRangeTsVar;
    public static Object txRangeTsArglists;
    public static AFn txRangeTsMeta;
    public static Var txInstantTsVar;
    public static Object txInstantTsArglists;
    public static AFn txInstantTsMeta;
    /**
     * seq-diffs records [colla collb progress] and [colla collb progress n], so n is optional.
     */
    public static Var seqDiffsVar;
    public static Object seqDiffsArglists;
    public static AFn seqDiffsMeta;
    /**
     * validate-garbage records [cr progress].
     */
    public static Var validateGarbageVar;
    public static Object validateGarbageArglists;
    public static AFn validateGarbageMeta;
    public static Var crosscheckTxRangeWithTxInstantVar;
    public static Object crosscheckTxRangeWithTxInstantArglists;
    public static AFn crosscheckTxRangeWithTxInstantMeta;
    public static Var validateNohistoryVar;
    public static Object validateNohistoryArglists;
    public static AFn validateNohistoryMeta;
    public static Var attrsWithInconsistentStatsVar;
    public static Object attrsWithInconsistentStatsArglists;
    public static AFn attrsWithInconsistentStatsMeta;
    public static Var validateIndexTotalsVar;
    public static Object validateIndexTotalsArglists;
    public static AFn validateIndexTotalsMeta;
    public static Var validateAllVar;
    public static Object validateAllArglists;
    public static AFn validateAllMeta;
    /**
     * peer-diagnostics records one arity with no parameters.
     */
    public static Var peerDiagnosticsVar;
    public static Object peerDiagnosticsArglists;
    public static AFn peerDiagnosticsMeta;
    public static Var storageDiagnosticsVar;
    public static Object storageDiagnosticsArglists;
    public static AFn storageDiagnosticsMeta;
    public static Var dbDiagnosticsVar;
    public static Object dbDiagnosticsArglists;
    public static AFn dbDiagnosticsMeta;
    public static Var diagnosticsVar;
    public static Object diagnosticsArglists;
    public static AFn diagnosticsMeta;
    /**
     * describe-segment records [uri segment-id]. Its var is interned last in initConstants2 and
     * bound last in load().
     */
    public static Var describeSegmentVar;
    public static Object describeSegmentArglists;
    public static AFn describeSegmentMeta;

    /**
     * Needs *ns* to be thread-bound already, which the static initializer arranges with
     * pushNSandLoader. in-ns changes the current namespace by setting that binding, and on a
     * thread without it the set throws IllegalStateException. Every Var and Meta field must
     * already be filled, or the first dereference throws NullPointerException. Any exception
     * raised here propagates to the static initializer.
     */
    public static void load() throws Exception {
        ((IFn)(Object)inNsVar.getRawRoot()).invoke(torvaniaIntegritySym);
        ((IFn)(Object)new integrity$loading__4910__auto__()).invoke();
        // The two symbols have different names, so this test is true on every load of this class.
        // It would be false only for the clojure.core namespace itself.
        if(!((Symbol)(Object) torvaniaIntegritySym).equals(clojureCoreSym)) {
            // runInTransaction runs the callable inside a ref transaction, or joins one already
            // running on this thread. Outside a transaction it may run the callable again after a
            // conflict, so whatever it does must tolerate being retried. Its return value is
            // discarded.
            LockingTransaction.runInTransaction((Callable)(Object) new integrity$fn__9987());
        }
        // Var.set only works on a thread-local binding. require (RT.load) binds the var before
        // this class loads, so this changes only that binding, and popping it undoes the change
        // afterwards. The root value of *warn-on-reflection* is untouched.
        warnOnReflectionVar.set(Boolean.TRUE);
        // From here each var gets the same two steps. setMeta replaces its metadata with the
        // prebuilt map, and then bindRoot makes a new function object the root value seen by any
        // thread without its own binding. bindRoot also notifies watches on the var and removes
        // any :macro entry from its metadata, which has no effect for ordinary functions.
        Var progressReduce = progressReduceVar;
        progressReduce.setMeta((IPersistentMap)(Object)progressReduceMeta);
        progressReduce.bindRoot(new integrity$progress_reduce());
        Var progressDot = progressDotVar;
        progressDot.setMeta((IPersistentMap)(Object)progressDotMeta);
        progressDot.bindRoot(new integrity$progress_dot());
        Var cauterize = cauterizeVar;
        cauterize.setMeta((IPersistentMap)(Object)cauterizeMeta);
        cauterize.bindRoot(new integrity$cauterize());
        Var nohistoryAttrs = nohistoryAttrsVar;
        nohistoryAttrs.setMeta((IPersistentMap)(Object)nohistoryAttrsMeta);
        nohistoryAttrs.bindRoot(new integrity$nohistory_attrs());
        Var everNohistoryAttrs = everNohistoryAttrsVar;
        everNohistoryAttrs.setMeta((IPersistentMap)(Object)everNohistoryAttrsMeta);
        everNohistoryAttrs.bindRoot(new integrity$ever_nohistory_attrs());
        Var attrDatoms = attrDatomsVar;
        attrDatoms.setMeta((IPersistentMap)(Object)attrDatomsMeta);
        attrDatoms.bindRoot(new integrity$attr_datoms());
        Var connectionResources = connectionResourcesVar;
        connectionResources.setMeta((IPersistentMap)(Object)connectionResourcesMeta);
        connectionResources.bindRoot(new integrity$connection_resources());
        Var reporter = reporterVar;
        reporter.setMeta((IPersistentMap)(Object)reporterMeta);
        reporter.bindRoot(new integrity$reporter());
        Var uniqueAttributes = uniqueAttributesVar;
        uniqueAttributes.setMeta((IPersistentMap)(Object)uniqueAttributesMeta);
        uniqueAttributes.bindRoot(new integrity$unique_attributes());
        Var cardOnes = cardOnesVar;
        cardOnes.setMeta((IPersistentMap)(Object)cardOnesMeta);
        cardOnes.bindRoot(new integrity$card_ones());
        Var dups = dupsVar;
        dups.setMeta((IPersistentMap)(Object)dupsMeta);
        dups.bindRoot(new integrity$dups());
        Var restatementQ = restatementQVar;
        restatementQ.setMeta((IPersistentMap)(Object)restatementQMeta);
        restatementQ.bindRoot(new integrity$restatement_QMARK_());
        Var nonUniqueQ = nonUniqueQVar;
        nonUniqueQ.setMeta((IPersistentMap)(Object)nonUniqueQMeta);
        nonUniqueQ.bindRoot(new integrity$non_unique_QMARK_());
        Var maxT = maxTVar;
        maxT.setMeta((IPersistentMap)(Object)maxTMeta);
        maxT.bindRoot(new integrity$max_t());
        Var restatedCardOneSeq = restatedCardOneSeqVar;
        restatedCardOneSeq.setMeta((IPersistentMap)(Object)restatedCardOneSeqMeta);
        restatedCardOneSeq.bindRoot(new integrity$restated_card_one_seq());
        Var uniqueViolationSeq = uniqueViolationSeqVar;
        uniqueViolationSeq.setMeta((IPersistentMap)(Object)uniqueViolationSeqMeta);
        uniqueViolationSeq.bindRoot(new integrity$unique_violation_seq());
        Var attrIdSet = attrIdSetVar;
        attrIdSet.setMeta((IPersistentMap)(Object)attrIdSetMeta);
        attrIdSet.bindRoot(new integrity$attr_id_set());
        Var makeTupler = makeTuplerVar;
        makeTupler.setMeta((IPersistentMap)(Object)makeTuplerMeta);
        makeTupler.bindRoot(new integrity$make_tupler());
        Var unfindableDatomSeq = unfindableDatomSeqVar;
        unfindableDatomSeq.setMeta((IPersistentMap)(Object)unfindableDatomSeqMeta);
        unfindableDatomSeq.bindRoot(new integrity$unfindable_datom_seq());
        // The -cli functions are bound like every other var here; nothing in this sequence treats
        // them differently from the helpers around them.
        Var selfcheckIndexCli = selfcheckIndexCliVar;
        selfcheckIndexCli.setMeta((IPersistentMap)(Object)selfcheckIndexCliMeta);
        selfcheckIndexCli.bindRoot(new integrity$selfcheck_index_cli());
        Var indexedQ = indexedQVar;
        indexedQ.setMeta((IPersistentMap)(Object)indexedQMeta);
        indexedQ.bindRoot(new integrity$indexed_QMARK_());
        Var crosscheckLog = crosscheckLogVar;
        crosscheckLog.setMeta((IPersistentMap)(Object)crosscheckLogMeta);
        crosscheckLog.bindRoot(new integrity$crosscheck_log());
        Var crosscheckLogCli = crosscheckLogCliVar;
        crosscheckLogCli.setMeta((IPersistentMap)(Object)crosscheckLogCliMeta);
        crosscheckLogCli.bindRoot(new integrity$crosscheck_log_cli());
        Var defcrosscheck = defcrosscheckVar;
        defcrosscheck.setMeta((IPersistentMap)(Object)defcrosscheckMeta);
        defcrosscheck.bindRoot(new integrity$defcrosscheck());
        ((Var)(Object) defcrosscheckVar).setMacro();
        Var defcrosscheckVarCopy = defcrosscheckVar;
        // The ten crosscheck bindings follow defcrosscheck but never call it. Binding only stores
        // each function object without invoking it, so the order of these pairs does not change
        // what ends up bound.
        Var crosscheckEavtEavt = crosscheckEavtEavtVar;
        crosscheckEavtEavt.setMeta((IPersistentMap)(Object)crosscheckEavtEavtMeta);
        crosscheckEavtEavt.bindRoot(new integrity$crosscheck_eavt_eavt());
        Var crosscheckAevtAevt = crosscheckAevtAevtVar;
        crosscheckAevtAevt.setMeta((IPersistentMap)(Object)crosscheckAevtAevtMeta);
        crosscheckAevtAevt.bindRoot(new integrity$crosscheck_aevt_aevt());
        Var crosscheckAvetAvet = crosscheckAvetAvetVar;
        crosscheckAvetAvet.setMeta((IPersistentMap)(Object)crosscheckAvetAvetMeta);
        crosscheckAvetAvet.bindRoot(new integrity$crosscheck_avet_avet());
        Var crosscheckRaetRaet = crosscheckRaetRaetVar;
        crosscheckRaetRaet.setMeta((IPersistentMap)(Object)crosscheckRaetRaetMeta);
        crosscheckRaetRaet.bindRoot(new integrity$crosscheck_raet_raet());
        Var crosscheckEavtAevt = crosscheckEavtAevtVar;
        crosscheckEavtAevt.setMeta((IPersistentMap)(Object)crosscheckEavtAevtMeta);
        crosscheckEavtAevt.bindRoot(new integrity$crosscheck_eavt_aevt());
        Var crosscheckAevtEavt = crosscheckAevtEavtVar;
        crosscheckAevtEavt.setMeta((IPersistentMap)(Object)crosscheckAevtEavtMeta);
        crosscheckAevtEavt.bindRoot(new integrity$crosscheck_aevt_eavt());
        Var crosscheckAvetEavt = crosscheckAvetEavtVar;
        crosscheckAvetEavt.setMeta((IPersistentMap)(Object)crosscheckAvetEavtMeta);
        crosscheckAvetEavt.bindRoot(new integrity$crosscheck_avet_eavt());
        Var crosscheckAvetAevt = crosscheckAvetAevtVar;
        crosscheckAvetAevt.setMeta((IPersistentMap)(Object)crosscheckAvetAevtMeta);
        crosscheckAvetAevt.bindRoot(new integrity$crosscheck_avet_aevt());
        Var crosscheckRaetAevt = crosscheckRaetAevtVar;
        crosscheckRaetAevt.setMeta((IPersistentMap)(Object)crosscheckRaetAevtMeta);
        crosscheckRaetAevt.bindRoot(new integrity$crosscheck_raet_aevt());
        Var crosscheckRaetEavt = crosscheckRaetEavtVar;
        crosscheckRaetEavt.setMeta((IPersistentMap)(Object)crosscheckRaetEavtMeta);
        crosscheckRaetEavt.bindRoot(new integrity$crosscheck_raet_eavt());
        Var getDb = getDbVar;
        getDb.setMeta((IPersistentMap)(Object)getDbMeta);
        getDb.bindRoot(new integrity$get_db());
        Var crosscheckIndexes = crosscheckIndexesVar;
        crosscheckIndexes.setMeta((IPersistentMap)(Object)crosscheckIndexesMeta);
        crosscheckIndexes.bindRoot(new integrity$crosscheck_indexes());
        Var pathToT = pathToTVar;
        pathToT.setMeta((IPersistentMap)(Object)pathToTMeta);
        pathToT.bindRoot(new integrity$path_to_t());
        Var dirSegInfoSeq = dirSegInfoSeqVar;
        dirSegInfoSeq.setMeta((IPersistentMap)(Object)dirSegInfoSeqMeta);
        dirSegInfoSeq.bindRoot(new integrity$dir_seg_info_seq());
        Var validateSegidsAscendingMillis = validateSegidsAscendingMillisVar;
        validateSegidsAscendingMillis.setMeta((IPersistentMap)(Object)validateSegidsAscendingMillisMeta);
        validateSegidsAscendingMillis.bindRoot(new integrity$validate_segids_ascending_millis());
        Var validateTOrder = validateTOrderVar;
        validateTOrder.setMeta((IPersistentMap)(Object)validateTOrderMeta);
        validateTOrder.bindRoot(new integrity$validate_t_order());
        Var logDirEntrySeq = logDirEntrySeqVar;
        logDirEntrySeq.setMeta((IPersistentMap)(Object)logDirEntrySeqMeta);
        logDirEntrySeq.bindRoot(new integrity$log_dir_entry_seq());
        Var logSegTSeq = logSegTSeqVar;
        logSegTSeq.setMeta((IPersistentMap)(Object)logSegTSeqMeta);
        logSegTSeq.bindRoot(new integrity$log_seg_t_seq());
        Var crosscheckDirSegs = crosscheckDirSegsVar;
        crosscheckDirSegs.setMeta((IPersistentMap)(Object)crosscheckDirSegsMeta);
        crosscheckDirSegs.bindRoot(new integrity$crosscheck_dir_segs());
        Var mergeSeqs = mergeSeqsVar;
        mergeSeqs.setMeta((IPersistentMap)(Object)mergeSeqsMeta);
        mergeSeqs.bindRoot(new integrity$merge_seqs());
        Var aevtDquarkSeq = aevtDquarkSeqVar;
        aevtDquarkSeq.setMeta((IPersistentMap)(Object)aevtDquarkSeqMeta);
        aevtDquarkSeq.bindRoot(new integrity$aevt_dquark_seq());
        Var eavtDquarkSeq = eavtDquarkSeqVar;
        eavtDquarkSeq.setMeta((IPersistentMap)(Object)eavtDquarkSeqMeta);
        eavtDquarkSeq.bindRoot(new integrity$eavt_dquark_seq());
        Var avetDquarkSeq = avetDquarkSeqVar;
        avetDquarkSeq.setMeta((IPersistentMap)(Object)avetDquarkSeqMeta);
        avetDquarkSeq.bindRoot(new integrity$avet_dquark_seq());
        Var validateLogCli = validateLogCliVar;
        validateLogCli.setMeta((IPersistentMap)(Object)validateLogCliMeta);
        validateLogCli.bindRoot(new integrity$validate_log_cli());
        Var validateMemorySafe = validateMemorySafeVar;
        validateMemorySafe.setMeta((IPersistentMap)(Object)validateMemorySafeMeta);
        validateMemorySafe.bindRoot(new integrity$validate_memory_safe());
        Var excisions = excisionsVar;
        excisions.setMeta((IPersistentMap)(Object)excisionsMeta);
        excisions.bindRoot(new integrity$excisions());
        Var eTs = eTsVar;
        eTs.setMeta((IPersistentMap)(Object)eTsMeta);
        eTs.bindRoot(new integrity$e_ts());
        Var validateExcision = validateExcisionVar;
        validateExcision.setMeta((IPersistentMap)(Object)validateExcisionMeta);
        validateExcision.bindRoot(new integrity$validate_excision());
        Var validateIndexedExcisions = validateIndexedExcisionsVar;
        validateIndexedExcisions.setMeta((IPersistentMap)(Object)validateIndexedExcisionsMeta);
        validateIndexedExcisions.bindRoot(new integrity$validate_indexed_excisions());
        Var clusterfsPathReachability = clusterfsPathReachabilityVar;
        clusterfsPathReachability.setMeta((IPersistentMap)(Object)clusterfsPathReachabilityMeta);
        clusterfsPathReachability.bindRoot(new integrity$clusterfs_path_reachability());
        Var fulltextPathReachability = fulltextPathReachabilityVar;
        fulltextPathReachability.setMeta((IPersistentMap)(Object)fulltextPathReachabilityMeta);
        fulltextPathReachability.bindRoot(new integrity$fulltext_path_reachability());
        Var validateFulltext = validateFulltextVar;
        validateFulltext.setMeta((IPersistentMap)(Object)validateFulltextMeta);
        validateFulltext.bindRoot(new integrity$validate_fulltext());
        Var txRangeTs = txRangeTsVar;
        txRangeTs.setMeta((IPersistentMap)(Object)txRangeTsMeta);
        txRangeTs.bindRoot(new integrity$tx_range_ts());
        Var txInstantTs = txInstantTsVar;
        txInstantTs.setMeta((IPersistentMap)(Object)txInstantTsMeta);
        txInstantTs.bindRoot(new integrity$tx_instant_ts());
        Var seqDiffs = seqDiffsVar;
        seqDiffs.setMeta((IPersistentMap)(Object)seqDiffsMeta);
        seqDiffs.bindRoot(new integrity$seq_diffs());
        Var validateGarbage = validateGarbageVar;
        validateGarbage.setMeta((IPersistentMap)(Object)validateGarbageMeta);
        validateGarbage.bindRoot(new integrity$validate_garbage());
        Var crosscheckTxRangeWithTxInstant = crosscheckTxRangeWithTxInstantVar;
        crosscheckTxRangeWithTxInstant.setMeta((IPersistentMap)(Object)crosscheckTxRangeWithTxInstantMeta);
        crosscheckTxRangeWithTxInstant.bindRoot(new integrity$crosscheck_tx_range_with_tx_instant());
        Var validateNohistory = validateNohistoryVar;
        validateNohistory.setMeta((IPersistentMap)(Object)validateNohistoryMeta);
        validateNohistory.bindRoot(new integrity$validate_nohistory());
        Var attrsWithInconsistentStats = attrsWithInconsistentStatsVar;
        attrsWithInconsistentStats.setMeta((IPersistentMap)(Object)attrsWithInconsistentStatsMeta);
        attrsWithInconsistentStats.bindRoot(new integrity$attrs_with_inconsistent_stats());
        Var validateIndexTotals = validateIndexTotalsVar;
        validateIndexTotals.setMeta((IPersistentMap)(Object)validateIndexTotalsMeta);
        validateIndexTotals.bindRoot(new integrity$validate_index_totals());
        Var validateAll = validateAllVar;
        validateAll.setMeta((IPersistentMap)(Object)validateAllMeta);
        validateAll.bindRoot(new integrity$validate_all());
        Var peerDiagnostics = peerDiagnosticsVar;
        peerDiagnostics.setMeta((IPersistentMap)(Object)peerDiagnosticsMeta);
        peerDiagnostics.bindRoot(new integrity$peer_diagnostics());
        Var storageDiagnostics = storageDiagnosticsVar;
        storageDiagnostics.setMeta((IPersistentMap)(Object)storageDiagnosticsMeta);
        storageDiagnostics.bindRoot(new integrity$storage_diagnostics());
        Var dbDiagnostics = dbDiagnosticsVar;
        dbDiagnostics.setMeta((IPersistentMap)(Object)dbDiagnosticsMeta);
        dbDiagnostics.bindRoot(new integrity$db_diagnostics());
        Var diagnostics = diagnosticsVar;
        diagnostics.setMeta((IPersistentMap)(Object)diagnosticsMeta);
        diagnostics.bindRoot(new integrity$diagnostics());
        // This is the last binding. Class initialization completes only after load() returns and
        // the frame is popped, so another thread that touches this class blocks in the JVM until
        // every var above is bound.
        Var describeSegment = describeSegmentVar;
        describeSegment.setMeta((IPersistentMap)(Object)describeSegmentMeta);
        describeSegment.bindRoot(new integrity$describe_segment());
    }

    /**
     * Fills the first block of fields. RT.var interns each named var and creates the
     * torvania.integrity namespace if it does not exist yet, so the namespace and its unbound vars
     * exist before load() runs. The three initConstants methods assign disjoint fields, but the
     * split falls inside groups, so all three must finish before load().
     */
    public static void initConstants0() {
        // RT.var returns the existing clojure.core var. It is not rebound here; load() only reads
        // its root.
        inNsVar = (Var)(Object)RT.var("clojure.core", "in-ns");
        // With a null namespace argument the dot stays inside the symbol's name. This differs from
        // RT.var's first argument, which names a namespace.
        torvaniaIntegritySym = (AFn)(Object)Symbol.intern(null, "torvania.integrity");
        clojureCoreSym = (AFn)(Object)Symbol.intern(null, "clojure.core");
        warnOnReflectionVar = (Var)(Object)RT.var("clojure.core", "*warn-on-reflection*");
        // This is the first var of the namespace itself. From here each function follows the Var,
        // Arglists, Meta order of the field declarations.
        progressReduceVar = (Var)(Object)RT.var("torvania.integrity", "progress-reduce");
        columnKeyword = (Keyword)(Object)RT.keyword(null, "column");
        columnOne = 1;
        arglistsKeyword = (Keyword)(Object)RT.keyword(null, "arglists");
        // PersistentList.create keeps the order of the Arrays.asList input, so a var with several
        // arities lists them in the order written. Here the list holds one vector of four
        // elements, the third being a map.
        progressReduceArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "f"), (Object)Symbol.intern(null, "val"), (Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "progress"), (Object)Symbol.intern(null, "n")})}), (Object)Symbol.intern(null, "coll")})}));
        // RT.map builds an array map from alternating keys and values and throws
        // IllegalArgumentException on a duplicate key, which here would abort class
        // initialization. This map has two keys, so its array has four elements: :arglists, the
        // list, :column and 1.
        progressReduceMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "f"), (Object)Symbol.intern(null, "val"), (Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "progress"), (Object)Symbol.intern(null, "n")})}), (Object)Symbol.intern(null, "coll")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        progressDotVar = (Var)(Object)RT.var("torvania.integrity", "progress-dot");
        // As metadata, [& _] is only data: two symbols, & and _, stored as two vector elements
        // rather than as a parsed variadic signature.
        progressDotArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "&"), (Object)Symbol.intern(null, "_")})}));
        progressDotMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "&"), (Object)Symbol.intern(null, "_")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        cauterizeVar = (Var)(Object)RT.var("torvania.integrity", "cauterize");
        cauterizeArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "&"), (Object)Symbol.intern(null, "ks")})}));
        cauterizeMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "&"), (Object)Symbol.intern(null, "ks")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        nohistoryAttrsVar = (Var)(Object)RT.var("torvania.integrity", "nohistory-attrs");
        nohistoryAttrsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        nohistoryAttrsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        everNohistoryAttrsVar = (Var)(Object)RT.var("torvania.integrity", "ever-nohistory-attrs");
        everNohistoryAttrsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        everNohistoryAttrsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        attrDatomsVar = (Var)(Object)RT.var("torvania.integrity", "attr-datoms");
        attrDatomsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "attrs")})}));
        attrDatomsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "attrs")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        connectionResourcesVar = (Var)(Object)RT.var("torvania.integrity", "connection-resources");
        connectionResourcesArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})}));
        connectionResourcesMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        reporterVar = (Var)(Object)RT.var("torvania.integrity", "reporter");
        reporterArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "f")})}));
        reporterMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "f")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        uniqueAttributesVar = (Var)(Object)RT.var("torvania.integrity", "unique-attributes");
        uniqueAttributesArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        uniqueAttributesMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        cardOnesVar = (Var)(Object)RT.var("torvania.integrity", "card-ones");
        cardOnesArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        cardOnesMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        dupsVar = (Var)(Object)RT.var("torvania.integrity", "dups");
        dupsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "attr")})}));
        dupsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "attr")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        restatementQVar = (Var)(Object)RT.var("torvania.integrity", "restatement?");
        // withMeta returns a new symbol carrying its own {:tag Datom} map, so d1 and d2 each get a
        // separate map. The outer vector has one element, itself a vector, so the single parameter
        // is destructured into two positions.
        restatementQArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "d1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")})), (Object)((IObj)(Object)Symbol.intern(null, "d2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")}))})})}));
        restatementQMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "d1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")})), (Object)((IObj)(Object)Symbol.intern(null, "d2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")}))})})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        nonUniqueQVar = (Var)(Object)RT.var("torvania.integrity", "non-unique?");
        nonUniqueQArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "d1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")})), (Object)((IObj)(Object)Symbol.intern(null, "d2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")}))})})}));
        nonUniqueQMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "d1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")})), (Object)((IObj)(Object)Symbol.intern(null, "d2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "Datom")}))})})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        maxTVar = (Var)(Object)RT.var("torvania.integrity", "max-t");
        maxTArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "datoms")})}));
        maxTMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "datoms")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        restatedCardOneSeqVar = (Var)(Object)RT.var("torvania.integrity", "restated-card-one-seq");
        // The list holds two vectors, one for each arity, in the order [db] then [db fail-fn].
        // unique-violation-seq below is built the same way.
        restatedCardOneSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "fail-fn")})}));
        restatedCardOneSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "fail-fn")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        uniqueViolationSeqVar = (Var)(Object)RT.var("torvania.integrity", "unique-violation-seq");
        uniqueViolationSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "fail-fn")})}));
        uniqueViolationSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "fail-fn")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        attrIdSetVar = (Var)(Object)RT.var("torvania.integrity", "attr-id-set");
        attrIdSetArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "pred")})}));
        attrIdSetMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "pred")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        makeTuplerVar = (Var)(Object)RT.var("torvania.integrity", "make-tupler");
        makeTuplerArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "index")})}));
        makeTuplerMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "index")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        unfindableDatomSeqVar = (Var)(Object)RT.var("torvania.integrity", "unfindable-datom-seq");
        unfindableDatomSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "index"), (Object)Symbol.intern(null, "progress")})}));
        unfindableDatomSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "index"), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        selfcheckIndexCliVar = (Var)(Object)RT.var("torvania.integrity", "selfcheck-index-cli");
        // The single parameter is the map {:keys [uri]}, built with RT.map from two elements: the
        // :keys keyword and a one-symbol vector.
        selfcheckIndexCliArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})})}));
        selfcheckIndexCliMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        indexedQVar = (Var)(Object)RT.var("torvania.integrity", "indexed?");
        indexedQArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "attr-entity")})}));
        indexedQMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "attr-entity")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckLogVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-log");
        // The three-parameter arity comes first and the four-parameter arity second.
        crosscheckLogArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "log"), (Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "index")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "log"), (Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "index"), (Object)Symbol.intern(null, "progress")})}));
        crosscheckLogMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "log"), (Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "index")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "log"), (Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "index"), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckLogCliVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-log-cli");
        crosscheckLogCliArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})})}));
        crosscheckLogCliMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        defcrosscheckVar = (Var)(Object)RT.var("torvania.integrity", "defcrosscheck");
        // Only the metadata is built here; the macro flag is set in load(), after bindRoot.
        defcrosscheckArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "i1"), (Object)Symbol.intern(null, "i2")})}));
        defcrosscheckMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "i1"), (Object)Symbol.intern(null, "i2")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckEavtEavtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-eavt-eavt");
        // Both db symbols get separate {:tag IDb} maps with the short tag symbol IDb. Symbol
        // equality ignores this metadata, so the tagged db1 still equals a plain db1. The nine
        // crosscheck groups that follow repeat this exact structure with only the var name
        // changed.
        crosscheckEavtEavtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckEavtEavtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckAevtAevtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-aevt-aevt");
        crosscheckAevtAevtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckAevtAevtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckAvetAvetVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-avet-avet");
        crosscheckAvetAvetArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckAvetAvetMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckRaetRaetVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-raet-raet");
        crosscheckRaetRaetArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckRaetRaetMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckEavtAevtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-eavt-aevt");
        crosscheckEavtAevtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckEavtAevtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckAevtEavtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-aevt-eavt");
        crosscheckAevtEavtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckAevtEavtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckAvetEavtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-avet-eavt");
        crosscheckAvetEavtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckAvetEavtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
    }

    /**
     * Continues with crosscheck-avet-aevt and stops after interning validateAllVar, leaving
     * validate-all's Arglists and Meta to initConstants2. Running this method without
     * initConstants2 would leave those two fields null when load() reaches validate-all.
     */
    public static void initConstants1() {
        crosscheckAvetAevtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-avet-aevt");
        crosscheckAvetAevtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckAvetAevtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckRaetAevtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-raet-aevt");
        crosscheckRaetAevtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckRaetAevtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckRaetEavtVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-raet-eavt");
        crosscheckRaetEavtArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})}));
        crosscheckRaetEavtMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db1")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)((IObj)(Object)Symbol.intern(null, "db2")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")})), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        getDbVar = (Var)(Object)RT.var("torvania.integrity", "get-db");
        // Here withMeta is applied to the parameter vector [o], not to a symbol, so the tag
        // describes the arity's return value. withMeta returns a new vector carrying the map, and
        // that vector is what the list holds.
        getDbArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)((IObj)(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "o")})).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")}))}));
        getDbMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)((IObj)(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "o")})).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "IDb")}))})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckIndexesVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-indexes");
        crosscheckIndexesArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "o")})}));
        crosscheckIndexesMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "o")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        pathToTVar = (Var)(Object)RT.var("torvania.integrity", "path-to-t");
        pathToTArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cs"), (Object)Symbol.intern(null, "olookup"), (Object)Symbol.intern(null, "t")})}));
        pathToTMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cs"), (Object)Symbol.intern(null, "olookup"), (Object)Symbol.intern(null, "t")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        dirSegInfoSeqVar = (Var)(Object)RT.var("torvania.integrity", "dir-seg-info-seq");
        dirSegInfoSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "dir"), (Object)Symbol.intern(null, "olookup")})}));
        dirSegInfoSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "dir"), (Object)Symbol.intern(null, "olookup")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateSegidsAscendingMillisVar = (Var)(Object)RT.var("torvania.integrity", "validate-segids-ascending-millis");
        // The first arity's map has four elements, :keys and :as with their values, so RT.map
        // builds an array map that keeps them in written order. The second arity omits :as and
        // adds ts as a third parameter.
        validateSegidsAscendingMillisArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")}), (Object)RT.keyword(null, "as"), (Object)Symbol.intern(null, "cr")}), (Object)Symbol.intern(null, "progress")}), (Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "progress"), (Object)Symbol.intern(null, "ts")})}));
        validateSegidsAscendingMillisMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")}), (Object)RT.keyword(null, "as"), (Object)Symbol.intern(null, "cr")}), (Object)Symbol.intern(null, "progress")}), (Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "progress"), (Object)Symbol.intern(null, "ts")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateTOrderVar = (Var)(Object)RT.var("torvania.integrity", "validate-t-order");
        // validate-t-order, log-dir-entry-seq, log-seg-t-seq and crosscheck-dir-segs build the
        // same {:keys [cluster olookup]} map fresh each time, so the resulting maps are equal but
        // not shared.
        validateTOrderArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "progress")})}));
        validateTOrderMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        logDirEntrySeqVar = (Var)(Object)RT.var("torvania.integrity", "log-dir-entry-seq");
        logDirEntrySeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "t")})}));
        logDirEntrySeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "t")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        logSegTSeqVar = (Var)(Object)RT.var("torvania.integrity", "log-seg-t-seq");
        logSegTSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "t")})}));
        logSegTSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "t")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckDirSegsVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-dir-segs");
        crosscheckDirSegsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "progress")})}));
        crosscheckDirSegsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "keys"), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cluster"), (Object)Symbol.intern(null, "olookup")})}), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        mergeSeqsVar = (Var)(Object)RT.var("torvania.integrity", "merge-seqs");
        // Only the first vector's cmp symbol gets the Comparator tag. The three- and four-seq
        // arities use a plain cmp symbol, which compares equal to the tagged one because symbol
        // equality ignores metadata.
        mergeSeqsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "java.util.Comparator")})), (Object)Symbol.intern(null, "s1"), (Object)Symbol.intern(null, "s2")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cmp"), (Object)Symbol.intern(null, "s1"), (Object)Symbol.intern(null, "s2"), (Object)Symbol.intern(null, "s3")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cmp"), (Object)Symbol.intern(null, "s1"), (Object)Symbol.intern(null, "s2"), (Object)Symbol.intern(null, "s3"), (Object)Symbol.intern(null, "s4")})}));
        mergeSeqsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "java.util.Comparator")})), (Object)Symbol.intern(null, "s1"), (Object)Symbol.intern(null, "s2")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cmp"), (Object)Symbol.intern(null, "s1"), (Object)Symbol.intern(null, "s2"), (Object)Symbol.intern(null, "s3")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cmp"), (Object)Symbol.intern(null, "s1"), (Object)Symbol.intern(null, "s2"), (Object)Symbol.intern(null, "s3"), (Object)Symbol.intern(null, "s4")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        aevtDquarkSeqVar = (Var)(Object)RT.var("torvania.integrity", "aevt-dquark-seq");
        // db is tagged with the fully qualified torvania.db.Db, not with the short IDb used by the
        // crosscheck functions.
        aevtDquarkSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "torvania.db.Db")})), (Object)Symbol.intern(null, "d")})}));
        aevtDquarkSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "torvania.db.Db")})), (Object)Symbol.intern(null, "d")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        eavtDquarkSeqVar = (Var)(Object)RT.var("torvania.integrity", "eavt-dquark-seq");
        eavtDquarkSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "torvania.db.Db")})), (Object)Symbol.intern(null, "d")})}));
        eavtDquarkSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "torvania.db.Db")})), (Object)Symbol.intern(null, "d")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        avetDquarkSeqVar = (Var)(Object)RT.var("torvania.integrity", "avet-dquark-seq");
        avetDquarkSeqArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "torvania.db.Db")})), (Object)Symbol.intern(null, "d")})}));
        avetDquarkSeqMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)((IObj)(Object)Symbol.intern(null, "db")).withMeta((IPersistentMap)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "tag"), (Object)Symbol.intern(null, "torvania.db.Db")})), (Object)Symbol.intern(null, "d")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateLogCliVar = (Var)(Object)RT.var("torvania.integrity", "validate-log-cli");
        validateLogCliArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})}));
        validateLogCliMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateMemorySafeVar = (Var)(Object)RT.var("torvania.integrity", "validate-memory-safe");
        validateMemorySafeArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})}));
        validateMemorySafeMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        excisionsVar = (Var)(Object)RT.var("torvania.integrity", "excisions");
        excisionsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        excisionsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        // e-ts takes two plain symbols with no tags.
        eTsVar = (Var)(Object)RT.var("torvania.integrity", "e-ts");
        eTsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "e")})}));
        eTsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "e")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateExcisionVar = (Var)(Object)RT.var("torvania.integrity", "validate-excision");
        validateExcisionArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "spec")})}));
        validateExcisionMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "spec")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateIndexedExcisionsVar = (Var)(Object)RT.var("torvania.integrity", "validate-indexed-excisions");
        validateIndexedExcisionsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        validateIndexedExcisionsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        clusterfsPathReachabilityVar = (Var)(Object)RT.var("torvania.integrity", "clusterfs-path-reachability");
        // This builds three untagged parameter symbols. fulltext-path-reachability below adds ft
        // and db in front of olookup and progress.
        clusterfsPathReachabilityArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cfs"), (Object)Symbol.intern(null, "olookup"), (Object)Symbol.intern(null, "progress")})}));
        clusterfsPathReachabilityMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cfs"), (Object)Symbol.intern(null, "olookup"), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        fulltextPathReachabilityVar = (Var)(Object)RT.var("torvania.integrity", "fulltext-path-reachability");
        fulltextPathReachabilityArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "ft"), (Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "olookup"), (Object)Symbol.intern(null, "progress")})}));
        fulltextPathReachabilityMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "ft"), (Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "olookup"), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateFulltextVar = (Var)(Object)RT.var("torvania.integrity", "validate-fulltext");
        validateFulltextArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "olookup")})}));
        validateFulltextMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db"), (Object)Symbol.intern(null, "olookup")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        txRangeTsVar = (Var)(Object)RT.var("torvania.integrity", "tx-range-ts");
        txRangeTsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "conn")})}));
        txRangeTsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "conn")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        txInstantTsVar = (Var)(Object)RT.var("torvania.integrity", "tx-instant-ts");
        txInstantTsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        txInstantTsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        seqDiffsVar = (Var)(Object)RT.var("torvania.integrity", "seq-diffs");
        // Two vectors: the second repeats the first three symbols and appends n, giving arities of
        // three and four parameters.
        seqDiffsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "colla"), (Object)Symbol.intern(null, "collb"), (Object)Symbol.intern(null, "progress")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "colla"), (Object)Symbol.intern(null, "collb"), (Object)Symbol.intern(null, "progress"), (Object)Symbol.intern(null, "n")})}));
        seqDiffsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "colla"), (Object)Symbol.intern(null, "collb"), (Object)Symbol.intern(null, "progress")}), (Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "colla"), (Object)Symbol.intern(null, "collb"), (Object)Symbol.intern(null, "progress"), (Object)Symbol.intern(null, "n")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateGarbageVar = (Var)(Object)RT.var("torvania.integrity", "validate-garbage");
        validateGarbageArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cr"), (Object)Symbol.intern(null, "progress")})}));
        validateGarbageMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "cr"), (Object)Symbol.intern(null, "progress")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        crosscheckTxRangeWithTxInstantVar = (Var)(Object)RT.var("torvania.integrity", "crosscheck-tx-range-with-tx-instant");
        crosscheckTxRangeWithTxInstantArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "conn")})}));
        crosscheckTxRangeWithTxInstantMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "conn")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateNohistoryVar = (Var)(Object)RT.var("torvania.integrity", "validate-nohistory");
        validateNohistoryArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        validateNohistoryMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        attrsWithInconsistentStatsVar = (Var)(Object)RT.var("torvania.integrity", "attrs-with-inconsistent-stats");
        attrsWithInconsistentStatsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        attrsWithInconsistentStatsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        validateIndexTotalsVar = (Var)(Object)RT.var("torvania.integrity", "validate-index-totals");
        validateIndexTotalsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})}));
        validateIndexTotalsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "db")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        // Only the var is interned here. Its Arglists and Meta fields stay null until
        // initConstants2 runs.
        validateAllVar = (Var)(Object)RT.var("torvania.integrity", "validate-all");
    }

    /**
     * Finishes the constants: validate-all's metadata, then the four diagnostics vars and
     * describe-segment. It runs last among the three, directly before the binding frame is pushed.
     */
    public static void initConstants2() {
        validateAllArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})}));
        validateAllMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        peerDiagnosticsVar = (Var)(Object)RT.var("torvania.integrity", "peer-diagnostics");
        // new Object[0] yields the empty vector [], so peer-diagnostics records one arity with no
        // parameters. The list still holds one element, not zero.
        peerDiagnosticsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[0])}));
        peerDiagnosticsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[0])})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        storageDiagnosticsVar = (Var)(Object)RT.var("torvania.integrity", "storage-diagnostics");
        storageDiagnosticsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})}));
        storageDiagnosticsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        dbDiagnosticsVar = (Var)(Object)RT.var("torvania.integrity", "db-diagnostics");
        dbDiagnosticsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})}));
        dbDiagnosticsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        diagnosticsVar = (Var)(Object)RT.var("torvania.integrity", "diagnostics");
        diagnosticsArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})}));
        diagnosticsMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
        describeSegmentVar = (Var)(Object)RT.var("torvania.integrity", "describe-segment");
        // Two required parameters, uri then segment-id, in a single arity.
        describeSegmentArglists = (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri"), (Object)Symbol.intern(null, "segment-id")})}));
        describeSegmentMeta = (AFn)(Object)RT.map((Object[])new Object[]{(Object)RT.keyword(null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{(Object)RT.vector((Object[])new Object[]{(Object)Symbol.intern(null, "uri"), (Object)Symbol.intern(null, "segment-id")})})), (Object)RT.keyword(null, "column"), (Object)Integer.valueOf((int)1)});
    }

    static {
        // Catches Throwable, so anything raised while building constants, pushing bindings or
        // loading leaves through rethrow, including checked exceptions from load(). The JVM wraps
        // a non-Error throwable in ExceptionInInitializerError, and later uses of the class fail
        // with NoClassDefFoundError, so a failed load is not retried in the same class loader.
        try {
            // load() dereferences every Var and Meta field, so all three constant methods run
            // before it. Their relative order does not matter because they assign disjoint fields.
            initConstants0();
            initConstants1();
            initConstants2();
            // Class.forName called from inside this class's own static initializer returns the
            // class being initialized without blocking, because the JVM lets the initializing
            // thread use it. The pushed frame includes a *ns* binding and a loader binding set to
            // that class's loader.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.integrity__init").getClassLoader());
            try {
                // This runs with the frame pushed above still on top, which is what lets in-ns set
                // *ns* on this thread.
                load();
            } finally {
                // Pops in finally so the bindings pushed above, including the *ns* set by in-ns
                // in load(), never leak to the initializing thread, even when load() throws.
                Var.popThreadBindings();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, and writing throw before the call tells the Java
            // compiler this path ends. T is inferred as RuntimeException, so no checked exception
            // needs declaring. The original throwable is thrown as is, keeping its type and stack
            // trace.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through the static initializer.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased to Throwable, so it never fails at run time. A
        // checked exception such as IOException passes through unchanged.
        throw (T) thrown;
    }
}
