/*
 * Loads the Clojure namespace torvania.index as soon as this class is initialised. It builds every
 * symbol, keyword, var reference and metadata map the namespace needs, then enters the namespace
 * and installs its functions, two protocols, comparators, serialization handlers, two macros and
 * several constants as var roots. The static initializer fills the public static fields by running
 * __init0, __init1 and __init2 in that order, then calls load between a push and a pop of compiler
 * thread bindings. Those fields are the state that the init methods share with load, and load
 * reads them as it goes. Any checked exception raised along the way, such as a class that cannot
 * be found, is rethrown unchanged and aborts class initialisation.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.Compiler;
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

/**
 * Never instantiated, since every member is static. Initialising the class is what defines the
 * namespace, and the JVM runs the static initializer once per class loader, so later references to
 * the class do not repeat the setup.
 */
public class index__init {

/**
 * Holds clojure.core/in-ns. load calls its root with indexNsSymbol so that *ns* names
 * torvania.index for the rest of load, which the intern calls in the protocol setup depend on
 * because they read *ns*.
 */
public static Var inNsVar;
/**
 * The namespace symbol carries a metadata map with an :author entry, and in-ns receives the symbol
 * with that map attached.
 */
public static AFn indexNsSymbol;
/**
 * load compares this with indexNsSymbol. Symbol equality looks only at namespace and name and
 * ignores metadata, so the :author map on indexNsSymbol has no effect on the comparison.
 */
public static AFn clojureCoreSymbol;
/**
 * load sets this and uncheckedMathVar on the current thread only, which works because
 * pushNSandLoader in the static block has already given them thread bindings.
 */
public static Var warnOnReflectionVar;
public static Var uncheckedMathVar;
public static Var transposedDataVar;
public static Keyword columnKeyword;
/**
 * A boxed Integer 1 paired with columnKeyword to form the {:column 1} entry that almost every var
 * metadata map below reuses.
 */
public static Object oneValue;
public static Keyword arglistsKeyword;
/**
 * The parameter list alone. The Meta field below builds an equal list again and wraps it, so that
 * load installs {:arglists ([es as vs ts ops]) :column 1} on the var. The same Arglists and Meta
 * pairing repeats for the function vars that follow.
 */
public static Object transposedDataArglists;
public static AFn transposedDataMeta;
public static Var rootNodeVar;
public static Object rootNodeArglists;
public static AFn rootNodeMeta;
public static Var dirNodeVar;
public static Object dirNodeArglists;
public static AFn dirNodeMeta;
public static Var alterMetaVar;
public static Var iTreeIterVar;
public static Var assocVar;
public static Keyword docKeyword;
public static Var assertSameProtocolVar;
/**
 * Lists the protocol's method symbols, dir-seq and seg-seq, each with :arglists ([iter]). load
 * hands this list to assert-same-protocol together with the protocol var.
 */
public static ISeq iTreeIterMethodsSeq;
public static Var alterVarRootVar;
public static Var mergeVar;
public static Keyword onKeyword;
public static AFn iTreeIterSymbol;
public static Keyword onInterfaceKeyword;
/**
 * The interface class behind the ITreeIter protocol. Class.forName throws ClassNotFoundException
 * if it cannot be loaded, and __init0 passes that on, so class initialisation fails.
 */
public static Object iTreeIterClass;
/**
 * Forms the {:on symbol :on-interface Class} base map. load extends it with :sigs, :var,
 * :method-map and :method-builders and merges the result into the protocol var's root.
 */
public static AFn iTreeIterProtocolMap;
public static Keyword sigsKeyword;
/**
 * Keyed by method keyword, each entry holding :doc, :arglists and :name. The doc strings are
 * stored verbatim, embedded newline and leading spaces included.
 */
public static AFn iTreeIterSigs;
public static Keyword varKeyword;
public static Keyword methodMapKeyword;
public static Keyword segSeqKeyword;
public static Keyword dirSeqKeyword;
/**
 * Pairs each protocol method keyword with the interface method keyword. Both sides are equal here,
 * for example :seg-seq to :seg-seq, so each protocol method maps to the interface method of the
 * same name.
 */
public static AFn iTreeIterMethodMap;
public static Keyword methodBuildersKeyword;
public static Var internVar;
public static Var nsVar;
public static Var withMetaVar;
/**
 * Used by load as the name passed to intern. Its metadata is merged with segSeqSigMap plus
 * {:protocol ITreeIter-var}, so the interned method var records which protocol owns it.
 */
public static AFn segSeqSymbolWithMeta;
public static AFn segSeqSigMap;
public static Keyword protocolKeyword;
public static AFn dirSeqSymbolWithMeta;
public static AFn dirSeqDocMap;
public static Var resetMethodsVar;
public static AFn iTreeIterSymbolRef;
public static Var iIndexVar;
/**
 * The single method of the IIndex protocol, seek-seg, with :arglists ([idx k]). It plays the same
 * part for IIndex that iTreeIterMethodsSeq plays for ITreeIter.
 */
public static ISeq iIndexSeekSegSeq;
public static AFn iIndexSymbol;
public static Object iIndexClass;
public static AFn iIndexProtocolMap;
public static AFn iIndexSigs;
public static Keyword seekSegKeyword;
/**
 * {:seek-seg :seek-seg}, the IIndex counterpart of iTreeIterMethodMap.
 */
public static AFn seekSegMethodMap;
public static AFn seekSegSymbolWithMeta;
public static AFn seekSegDocMap;
public static AFn iIndexSymbolRef;
public static Var eavtCmpiVar;
public static AFn eavtCmpiMeta;
public static Keyword lineKeyword;
public static Object eavtCmpiLine;
/**
 * The boxed 6 is shared: the avet, aevt and raet FullMeta maps also read eavtCmpiColumn, and only
 * their :line values differ.
 */
public static Object eavtCmpiColumn;
public static AFn eavtCmpiFullMeta;
public static Var avetCmpiVar;
public static AFn avetCmpiMeta;
public static Object avetCmpiLine;
public static AFn avetCmpiFullMeta;
public static Var aevtCmpiVar;
public static AFn aevtCmpiMeta;
public static Object aevtCmpiLine;
public static AFn aevtCmpiFullMeta;
public static Var raetCmpiVar;
public static AFn raetCmpiMeta;
public static Object raetCmpiLine;
public static AFn raetCmpiFullMeta;
public static Var btreeSearchVar;
public static Object btreeSearchArglists;
/**
 * Added as :private true to the metadata of helpers such as btree-search, fress and build-segs,
 * which keeps them from being referred or resolved by symbol from other namespaces.
 */
public static Keyword privateKeyword;
public static AFn btreeSearchMeta;
public static Var binarySearchVar;
public static Object binarySearchArglists;
public static AFn binarySearchMeta;
public static Var indexedBinarySearchVar;
public static Object indexedBinarySearchArglists;
public static AFn indexedBinarySearchMeta;
public static Var ibtreeSearchVar;
public static Object ibtreeSearchArglists;
public static AFn ibtreeSearchMeta;
public static Var ibinarySearchVar;
public static Object ibinarySearchArglists;
public static AFn ibinarySearchMeta;
public static Var lookupIndexVar;
public static Object lookupIndexArglists;
public static AFn lookupIndexMeta;
/**
 * Its root is the map from Java class to tag and writer handler that load builds by merging
 * torvania.fressian's user-write-handlers with the three index node types.
 */
public static Var commonWriteHandlersVar;
public static AFn commonWriteHandlersMeta;
public static Var userWriteHandlersVar;
public static Object transposedDataClass;
public static Object tdataWriterLine;
/**
 * Shared :column value 12 for all three writer handler objects. readerColumn plays the same role,
 * with 14, for the reader handlers.
 */
public static Object writerColumn;
public static AFn tdataWriterMeta;
public static Object rootNodeClass;
public static Object rootNodeWriterLine;
public static AFn rootNodeWriterMeta;
public static Object dirNodeClass;
public static Object dirNodeWriterLine;
public static AFn dirNodeWriterMeta;
public static Var indexReadHandlersVar;
public static AFn indexReadHandlersMeta;
public static Var userReadHandlersVar;
public static Object tdataReaderLine;
public static Object readerColumn;
public static AFn tdataReaderMeta;
public static Object rootNodeReaderLine;
public static AFn rootNodeReaderMeta;
public static Object dirNodeReaderLine;
public static AFn dirNodeReaderMeta;
public static Var indexRefKeyNameVar;
public static Object indexRefKeyNameArglists;
public static AFn indexRefKeyNameMeta;
public static Var fressVar;
public static Object fressArglists;
/**
 * When :tag appears in a var's metadata, it hints the function's return type to the compiler.
 * fress is hinted as java.nio.ByteBuffer and transpose as TransposedData, so callers can invoke
 * methods on the results without reflection.
 */
public static Keyword tagKeyword;
public static Object byteBufferClass;
public static AFn fressMeta;
public static Var transposeVar;
public static Object transposeArglists;
public static AFn transposeMeta;
public static Var writeValsVar;
public static Object writeValsArglists;
public static AFn writeValsMeta;
public static Var indexVersionVar;
/**
 * With :const true in a var's metadata, code compiled after the var is defined embeds the root
 * value at each use instead of dereferencing the var.
 */
public static Keyword constKeyword;
public static AFn indexVersionMeta;
/**
 * Bound as the root of INDEX_VERSION, a boxed Long 2.
 */
public static Object indexVersionValue;
public static Var initIndexVar;
public static Object initIndexArglists;
public static AFn initIndexMeta;
public static Var findIndexRootIdVar;
public static Object findIndexRootIdArglists;
public static AFn findIndexRootIdMeta;
public static Var validVersionVar;
public static Object validVersionArglists;
public static AFn validVersionMeta;
public static Var versionRootKeyVar;
public static Object versionRootKeyArglists;
public static AFn versionRootKeyMeta;
public static Var loadIndexVar;
public static Object loadIndexArglists;
public static AFn loadIndexMeta;
public static Var segBytesTargetVar;
public static AFn segBytesTargetMeta;
/**
 * Roots of SEG_BYTES_TARGET and SEGS_PER_DIR, boxed Longs 16000 and 3000. Both vars are marked
 * :const and :private.
 */
public static Object segBytesTargetValue;
public static Var segsPerDirVar;
public static AFn segsPerDirMeta;
public static Object segsPerDirValue;
public static Var withLogVar;
public static Object withLogArglists;
public static AFn withLogMeta;
public static Var floopVar;
public static Object floopArglists;
public static AFn floopMeta;
public static Var buildOneSegVar;
public static Object buildOneSegArglists;
public static AFn buildOneSegMeta;
public static Var boundedCountVar;
public static Object boundedCountArglists;
public static AFn boundedCountMeta;
public static Var buildPsegsVar;
public static Object buildPsegsArglists;
public static AFn buildPsegsMeta;
public static Var separatingRetractionsVar;
public static Object separatingRetractionsArglists;
public static AFn separatingRetractionsMeta;
public static Var fullyTakeWhileVar;
public static Object fullyTakeWhileArglists;
public static AFn fullyTakeWhileMeta;
public static Var fullyPartitionByVar;
public static Object fullyPartitionByArglists;
public static AFn fullyPartitionByMeta;
public static Var fredVar;
public static Object fredArglists;
public static AFn fredMeta;
public static Var buildSegsVar;
public static Object buildSegsArglists;
public static AFn buildSegsMeta;
public static Var mergeDataVar;
public static Object mergeDataArglists;
public static AFn mergeDataMeta;
public static Var dirPartitionSizeVar;
public static AFn dirPartitionSizeMeta;
public static Keyword eavtKeyword;
/**
 * Per-index entries for DIR_PARTITION_SIZE: 2400 for eavt, aevt and raet, and 1000 for avet.
 */
public static Object eavtSize;
public static Keyword aevtKeyword;
public static Object aevtSize;
public static Keyword avetKeyword;
public static Object avetSize;
public static Keyword raetKeyword;
public static Object raetSize;
/**
 * The assembled map {:aevt 2400 :eavt 2400 :raet 2400 :avet 1000}. It is built in __init2 because
 * raetSize is set there.
 */
public static AFn dirPartitionSizeValue;
public static Var memToStgRatioVar;
public static AFn memToStgRatioMeta;
public static Object memToStgRatioValue;
public static Var bytesPerSegVar;
public static AFn bytesPerSegMeta;
public static Object bytesPerSegValue;
public static Var midIndexThresholdVar;
public static AFn midIndexThresholdMeta;
public static Object midIndexThresholdValue;
public static Var minMainIndexThresholdVar;
public static AFn minMainIndexThresholdMeta;
public static Object minMainIndexThresholdValue;
public static Var sliceStepVar;
public static AFn sliceStepMeta;
public static Object sliceStepValue;
public static Var makeSparseLtVar;
public static Object makeSparseLtArglists;
public static AFn makeSparseLtMeta;
public static Var mergeOneIndexVar;
public static Object mergeOneIndexArglists;
public static AFn mergeOneIndexMeta;
public static Var exciseEntsVar;
public static Object exciseEntsArglists;
public static AFn exciseEntsMeta;
public static Var getAvetSortedVar;
public static Object getAvetSortedArglists;
public static AFn getAvetSortedMeta;
public static Var avetSortAndProcessVar;
public static Object avetSortAndProcessArglists;
public static AFn avetSortAndProcessMeta;
public static Var attrDatomsVar;
public static Object attrDatomsArglists;
public static AFn attrDatomsMeta;
public static Var aevtAttrsDatomsVar;
public static Object aevtAttrsDatomsArglists;
public static AFn aevtAttrsDatomsMeta;
public static Var idxKeyVar;
public static Object idxKeyArglists;
public static AFn idxKeyMeta;
public static Var addAvetIndexesVar;
public static Object addAvetIndexesArglists;
public static AFn addAvetIndexesMeta;
public static Var needsNewAvetVar;
public static Object needsNewAvetArglists;
public static AFn needsNewAvetMeta;
public static Var memIndexBytesVar;
public static Object memIndexBytesArglists;
public static AFn memIndexBytesMeta;
public static Var stgIndexBytesVar;
public static Object stgIndexBytesArglists;
public static AFn stgIndexBytesMeta;
public static Var dirsAtKeyVar;
public static Object dirsAtKeyArglists;
public static AFn dirsAtKeyMeta;
public static Var leastPopSliceVar;
public static Object leastPopSliceArglists;
public static AFn leastPopSliceMeta;
public static Var mergeDbVar;
public static Object mergeDbArglists;
public static AFn mergeDbMeta;

/**
 * Builds the first batch of fields. It has to run before __init1 and __init2, because they reuse
 * keywords and values created here, such as columnKeyword, oneValue, arglistsKeyword, lineKeyword
 * and privateKeyword. Its Class.forName calls can throw checked exceptions, hence the catch-all.
 */
public static void __init0(){
try{
// RT.var returns the interned var, creating the namespace and the var if they are absent. The
// field therefore refers to a real Var object long before load gives any torvania.index var a root
// value.
inNsVar = (Var)RT.var("clojure.core", "in-ns");
// The symbol is created first and then given its :author metadata through withMeta, which returns
// a new symbol. The field holds that annotated copy.
indexNsSymbol = (AFn)(((IObj)Symbol.intern(null, "torvania.index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "author"), "Alex Example")));
clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
warnOnReflectionVar = (Var)RT.var("clojure.core", "*warn-on-reflection*");
uncheckedMathVar = (Var)RT.var("clojure.core", "*unchecked-math*");
transposedDataVar = (Var)RT.var("torvania.index", "transposed-data");
columnKeyword = (Keyword)RT.keyword(null, "column");
// Integer.valueOf returns the cached boxed 1, so every {:column 1} map built below holds the same
// Integer instance.
oneValue = Integer.valueOf(1);
arglistsKeyword = (Keyword)RT.keyword(null, "arglists");
// Each parameter symbol that carries a :tag gets its own metadata map: es and ts are tagged longs,
// as ints and ops booleans, and vs is left untagged. These tags are array type hints for code that
// reads the parameters.
transposedDataArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "es")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "longs"))), ((IObj)Symbol.intern(null, "as")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ints"))), Symbol.intern(null, "vs"), ((IObj)Symbol.intern(null, "ts")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "longs"))), ((IObj)Symbol.intern(null, "ops")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "booleans")))})}));
transposedDataMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "es")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "longs"))), ((IObj)Symbol.intern(null, "as")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ints"))), Symbol.intern(null, "vs"), ((IObj)Symbol.intern(null, "ts")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "longs"))), ((IObj)Symbol.intern(null, "ops")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "booleans")))})})), columnKeyword, oneValue);
rootNodeVar = (Var)RT.var("torvania.index", "root-node");
rootNodeArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "keydata"), ((IObj)Symbol.intern(null, "dirids")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects")))})}));
rootNodeMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "keydata"), ((IObj)Symbol.intern(null, "dirids")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects")))})})), columnKeyword, oneValue);
dirNodeVar = (Var)RT.var("torvania.index", "dir-node");
dirNodeArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "keydata"), ((IObj)Symbol.intern(null, "segids")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))), Symbol.intern(null, "offsets"), Symbol.intern(null, "counts")})}));
dirNodeMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "keydata"), ((IObj)Symbol.intern(null, "segids")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "objects"))), Symbol.intern(null, "offsets"), Symbol.intern(null, "counts")})})), columnKeyword, oneValue);
alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
iTreeIterVar = (Var)RT.var("torvania.index", "ITreeIter");
assocVar = (Var)RT.var("clojure.core", "assoc");
docKeyword = (Keyword)RT.keyword(null, "doc");
assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
// A PersistentList is an ISeq, so the cast holds. assert-same-protocol reads the names and
// arglists of these symbols.
iTreeIterMethodsSeq = (ISeq) PersistentList.create(Arrays.asList(new Object[] {((IObj)Symbol.intern(null, "dir-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})})))), ((IObj)Symbol.intern(null, "seg-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})}))))}));
alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
mergeVar = (Var)RT.var("clojure.core", "merge");
onKeyword = (Keyword)RT.keyword(null, "on");
iTreeIterSymbol = (AFn)Symbol.intern(null, "torvania.index.ITreeIter");
onInterfaceKeyword = (Keyword)RT.keyword(null, "on-interface");
// Class.forName uses this class's defining loader and initialises the interface class if that has
// not happened yet.
iTreeIterClass = Class.forName("torvania.index.ITreeIter");
iTreeIterProtocolMap = (AFn)RT.map(onKeyword, Symbol.intern(null, "torvania.index.ITreeIter"), onInterfaceKeyword, Class.forName("torvania.index.ITreeIter"));
sigsKeyword = (Keyword)RT.keyword(null, "sigs");
// The map passed as :sigs for ITreeIter. Its :name values are the same metadata-bearing symbols
// that load later interns.
iTreeIterSigs = (AFn)RT.map(RT.keyword(null, "dir-seq"), RT.map(docKeyword, "Returns a seq of {:key key-datum :seg seg-uuid :count count} corresponding to each segment in the tree,\n                   starting at iter.", arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "dir-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})}))))), RT.keyword(null, "seg-seq"), RT.map(docKeyword, "Returns a seq of key data corresponding to each segment in the tree,\n                   starting at iter. Loads the segs as it goes.", arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "seg-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})}))))));
varKeyword = (Keyword)RT.keyword(null, "var");
methodMapKeyword = (Keyword)RT.keyword(null, "method-map");
segSeqKeyword = (Keyword)RT.keyword(null, "seg-seq");
dirSeqKeyword = (Keyword)RT.keyword(null, "dir-seq");
// Built by hand rather than derived from iTreeIterSigs, so adding a method means updating this
// map, the sigs map and the methods list together.
iTreeIterMethodMap = (AFn)RT.map(segSeqKeyword, segSeqKeyword, RT.keyword(null, "dir-seq"), RT.keyword(null, "dir-seq"));
methodBuildersKeyword = (Keyword)RT.keyword(null, "method-builders");
internVar = (Var)RT.var("clojure.core", "intern");
nsVar = (Var)RT.var("clojure.core", "*ns*");
withMetaVar = (Var)RT.var("clojure.core", "with-meta");
segSeqSymbolWithMeta = (AFn)((IObj)Symbol.intern(null, "seg-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})}))));
// Merged with {:protocol ITreeIter-var} before being attached to the seg-seq var's name symbol.
// Its :doc text must stay in step with the seg-seq entry of iTreeIterSigs, because both describe
// the same method.
segSeqSigMap = (AFn)RT.map(docKeyword, "Returns a seq of key data corresponding to each segment in the tree,\n                   starting at iter. Loads the segs as it goes.", arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "seg-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})})))));
protocolKeyword = (Keyword)RT.keyword(null, "protocol");
dirSeqSymbolWithMeta = (AFn)((IObj)Symbol.intern(null, "dir-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})}))));
dirSeqDocMap = (AFn)RT.map(docKeyword, "Returns a seq of {:key key-datum :seg seg-uuid :count count} corresponding to each segment in the tree,\n                   starting at iter.", arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "dir-seq")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "iter")})})))));
resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
iTreeIterSymbolRef = (AFn)Symbol.intern(null, "ITreeIter");
iIndexVar = (Var)RT.var("torvania.index", "IIndex");
iIndexSeekSegSeq = (ISeq) PersistentList.create(Arrays.asList(new Object[] {((IObj)Symbol.intern(null, "seek-seg")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "idx"), Symbol.intern(null, "k")})}))))}));
iIndexSymbol = (AFn)Symbol.intern(null, "torvania.index.IIndex");
iIndexClass = Class.forName("torvania.index.IIndex");
// The same {:on :on-interface} shape as iTreeIterProtocolMap. Class.forName is evaluated again
// here and yields the same Class object as iIndexClass within one loader.
iIndexProtocolMap = (AFn)RT.map(onKeyword, Symbol.intern(null, "torvania.index.IIndex"), onInterfaceKeyword, Class.forName("torvania.index.IIndex"));
// Sigs map for the single method seek-seg, with arglists ([idx k]).
iIndexSigs = (AFn)RT.map(RT.keyword(null, "seek-seg"), RT.map(docKeyword, "Returns the segid of seg that would contain k (but might not). Does not read seg.", arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "idx"), Symbol.intern(null, "k")})})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "seek-seg")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "idx"), Symbol.intern(null, "k")})}))))));
seekSegKeyword = (Keyword)RT.keyword(null, "seek-seg");
seekSegMethodMap = (AFn)RT.map(seekSegKeyword, seekSegKeyword);
seekSegSymbolWithMeta = (AFn)((IObj)Symbol.intern(null, "seek-seg")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "idx"), Symbol.intern(null, "k")})}))));
seekSegDocMap = (AFn)RT.map(docKeyword, "Returns the segid of seg that would contain k (but might not). Does not read seg.", arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "idx"), Symbol.intern(null, "k")})})), RT.keyword(null, "name"), ((IObj)Symbol.intern(null, "seek-seg")).withMeta((IPersistentMap)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "idx"), Symbol.intern(null, "k")})})))));
iIndexSymbolRef = (AFn)Symbol.intern(null, "IIndex");
// Each of the four comparator vars below (eavt-cmpi, avet-cmpi, aevt-cmpi, raet-cmpi) uses the
// same three-field pattern: var, var metadata and object metadata.
eavtCmpiVar = (Var)RT.var("torvania.index", "eavt-cmpi");
eavtCmpiMeta = (AFn)RT.map(columnKeyword, oneValue);
// Shared :line key for every object metadata map in this class, covering the comparators here and
// the reader and writer handlers in __init1.
lineKeyword = (Keyword)RT.keyword(null, "line");
eavtCmpiLine = Integer.valueOf(236);
eavtCmpiColumn = Integer.valueOf(6);
eavtCmpiFullMeta = (AFn)RT.map(columnKeyword, eavtCmpiColumn, lineKeyword, eavtCmpiLine);
avetCmpiVar = (Var)RT.var("torvania.index", "avet-cmpi");
avetCmpiMeta = (AFn)RT.map(columnKeyword, oneValue);
avetCmpiLine = Integer.valueOf(275);
avetCmpiFullMeta = (AFn)RT.map(columnKeyword, eavtCmpiColumn, lineKeyword, avetCmpiLine);
aevtCmpiVar = (Var)RT.var("torvania.index", "aevt-cmpi");
aevtCmpiMeta = (AFn)RT.map(columnKeyword, oneValue);
aevtCmpiLine = Integer.valueOf(314);
aevtCmpiFullMeta = (AFn)RT.map(columnKeyword, eavtCmpiColumn, lineKeyword, aevtCmpiLine);
raetCmpiVar = (Var)RT.var("torvania.index", "raet-cmpi");
raetCmpiMeta = (AFn)RT.map(columnKeyword, oneValue);
raetCmpiLine = Integer.valueOf(353);
raetCmpiFullMeta = (AFn)RT.map(columnKeyword, eavtCmpiColumn, lineKeyword, raetCmpiLine);
btreeSearchVar = (Var)RT.var("torvania.index", "btree-search");
btreeSearchArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "coll"), Symbol.intern(null, "k"), Symbol.intern(null, "cmp")})}));
privateKeyword = (Keyword)RT.keyword(null, "private");
// Holds {:arglists ([coll k cmp]) :column 1 :private true}. The only difference from a public
// function's map is the :private entry.
btreeSearchMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "coll"), Symbol.intern(null, "k"), Symbol.intern(null, "cmp")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
binarySearchVar = (Var)RT.var("torvania.index", "binary-search");
binarySearchArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "coll"), Symbol.intern(null, "k"), Symbol.intern(null, "cmp")})}));
binarySearchMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "coll"), Symbol.intern(null, "k"), Symbol.intern(null, "cmp")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
indexedBinarySearchVar = (Var)RT.var("torvania.index", "indexed-binary-search");
// The :tag long on the argument vector itself declares a primitive long return, which lets the
// function return an unboxed long. The tdata and cmpi parameters are tagged TransposedData and
// IndexedComparator.
indexedBinarySearchArglists = PersistentList.create(Arrays.asList(new Object[] {((IObj)RT.vector(new Object[] {((IObj)Symbol.intern(null, "tdata")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TransposedData"))), Symbol.intern(null, "k"), ((IObj)Symbol.intern(null, "cmpi")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "IndexedComparator")))})).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long")))}));
indexedBinarySearchMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {((IObj)RT.vector(new Object[] {((IObj)Symbol.intern(null, "tdata")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "TransposedData"))), Symbol.intern(null, "k"), ((IObj)Symbol.intern(null, "cmpi")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "IndexedComparator")))})).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long")))})), columnKeyword, oneValue);
ibtreeSearchVar = (Var)RT.var("torvania.index", "ibtree-search");
// Here too the vector carries :tag long for the return, and cmp is tagged IBinarySearch.
ibtreeSearchArglists = PersistentList.create(Arrays.asList(new Object[] {((IObj)RT.vector(new Object[] {Symbol.intern(null, "coll"), Symbol.intern(null, "k"), ((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "IBinarySearch")))})).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long")))}));
ibtreeSearchMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {((IObj)RT.vector(new Object[] {Symbol.intern(null, "coll"), Symbol.intern(null, "k"), ((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "IBinarySearch")))})).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long")))})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
ibinarySearchVar = (Var)RT.var("torvania.index", "ibinary-search");
// Unlike ibtree-search, this arglist has no return tag; coll is hinted as java.util.List and cmp
// as IBinarySearch.
ibinarySearchArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "coll")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "java.util.List"))), Symbol.intern(null, "k"), ((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "IBinarySearch")))})}));
ibinarySearchMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "coll")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "java.util.List"))), Symbol.intern(null, "k"), ((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "IBinarySearch")))})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
lookupIndexVar = (Var)RT.var("torvania.index", "lookup-index");
lookupIndexArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "lookup"), Symbol.intern(null, "cmpi"), Symbol.intern(null, "rootid")})}));
lookupIndexMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "lookup"), Symbol.intern(null, "cmpi"), Symbol.intern(null, "rootid")})})), columnKeyword, oneValue);
commonWriteHandlersVar = (Var)RT.var("torvania.index", "common-write-handlers");
commonWriteHandlersMeta = (AFn)RT.map(columnKeyword, oneValue);
// Lives in torvania.fressian. load reads its root once, when building common-write-handlers, so
// later changes to that root do not reach the merged map.
userWriteHandlersVar = (Var)RT.var("torvania.fressian", "user-write-handlers");
// Used in load as a map key that selects the writer for TransposedData values. Class.forName fails
// here if that class cannot be loaded.
transposedDataClass = Class.forName("torvania.index.TransposedData");
}
catch(Throwable t){
// Catching Throwable and throwing the result of rethrow passes the original exception on
// unchanged. rethrow never returns normally; the throw keyword only satisfies Java's flow
// analysis.
throw rethrow(t);
}
}

/**
 * Builds the second batch of fields. It reads columnKeyword, lineKeyword, arglistsKeyword,
 * privateKeyword and oneValue from __init0, and creates constKeyword and the eavt, aevt, avet and
 * raet keywords that __init2 reads, so it has to sit between the other two.
 */
public static void __init1(){
try{
tdataWriterLine = Integer.valueOf(499);
writerColumn = Integer.valueOf(12);
tdataWriterMeta = (AFn)RT.map(columnKeyword, writerColumn, lineKeyword, tdataWriterLine);
rootNodeClass = Class.forName("torvania.index.RootNode");
rootNodeWriterLine = Integer.valueOf(510);
rootNodeWriterMeta = (AFn)RT.map(columnKeyword, writerColumn, lineKeyword, rootNodeWriterLine);
dirNodeClass = Class.forName("torvania.index.DirNode");
dirNodeWriterLine = Integer.valueOf(518);
dirNodeWriterMeta = (AFn)RT.map(columnKeyword, writerColumn, lineKeyword, dirNodeWriterLine);
// Its root becomes user-read-handlers merged with readers keyed by tag string. The tags
// index-tdata, index-root-node and index-dir-node match the writer tags exactly, because Fressian
// chooses a reader by the tag a writer emitted.
indexReadHandlersVar = (Var)RT.var("torvania.index", "index-read-handlers");
indexReadHandlersMeta = (AFn)RT.map(columnKeyword, oneValue);
userReadHandlersVar = (Var)RT.var("torvania.fressian", "user-read-handlers");
tdataReaderLine = Integer.valueOf(530);
readerColumn = Integer.valueOf(14);
tdataReaderMeta = (AFn)RT.map(columnKeyword, readerColumn, lineKeyword, tdataReaderLine);
rootNodeReaderLine = Integer.valueOf(541);
rootNodeReaderMeta = (AFn)RT.map(columnKeyword, readerColumn, lineKeyword, rootNodeReaderLine);
dirNodeReaderLine = Integer.valueOf(544);
dirNodeReaderMeta = (AFn)RT.map(columnKeyword, readerColumn, lineKeyword, dirNodeReaderLine);
indexRefKeyNameVar = (Var)RT.var("torvania.index", "index-ref-key-name");
indexRefKeyNameArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cs")})}));
indexRefKeyNameMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cs")})})), columnKeyword, oneValue);
fressVar = (Var)RT.var("torvania.index", "fress");
// fress takes a value and a handler map. Its metadata below adds :private true and a ByteBuffer
// :tag.
fressArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "val"), Symbol.intern(null, "handlers")})}));
tagKeyword = (Keyword)RT.keyword(null, "tag");
// The field holds the class, while fressMeta on the next line resolves the same class again by
// name. Both resolve to one Class object in this loader.
byteBufferClass = Class.forName("java.nio.ByteBuffer");
fressMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "val"), Symbol.intern(null, "handlers")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE, tagKeyword, Class.forName("java.nio.ByteBuffer"));
transposeVar = (Var)RT.var("torvania.index", "transpose");
transposeArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "data")})}));
// Hints transpose's return as the TransposedData class, so a caller that uses the result as a
// TransposedData avoids a reflective call.
transposeMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "data")})})), columnKeyword, oneValue, tagKeyword, Class.forName("torvania.index.TransposedData"));
writeValsVar = (Var)RT.var("torvania.index", "write-vals");
writeValsArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cs"), Symbol.intern(null, "vmap")})}));
writeValsMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cs"), Symbol.intern(null, "vmap")})})), columnKeyword, oneValue);
indexVersionVar = (Var)RT.var("torvania.index", "INDEX_VERSION");
constKeyword = (Keyword)RT.keyword(null, "const");
// {:const true :column 1} for INDEX_VERSION. Because of :const, code compiled after load embeds 2
// rather than reading the var.
indexVersionMeta = (AFn)RT.map(constKeyword, Boolean.TRUE, columnKeyword, oneValue);
// Long rather than Integer, matching the long type that Clojure integer literals have.
indexVersionValue = Long.valueOf(2);
initIndexVar = (Var)RT.var("torvania.index", "init-index");
initIndexArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore")})}));
initIndexMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore")})})), columnKeyword, oneValue);
findIndexRootIdVar = (Var)RT.var("torvania.index", "find-index-root-id");
findIndexRootIdArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore")})}));
findIndexRootIdMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore")})})), columnKeyword, oneValue);
validVersionVar = (Var)RT.var("torvania.index", "valid-version");
// valid-version takes a root map and its argument vector is tagged long, so it returns a primitive
// long.
validVersionArglists = PersistentList.create(Arrays.asList(new Object[] {((IObj)RT.vector(new Object[] {Symbol.intern(null, "root-map")})).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long")))}));
validVersionMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {((IObj)RT.vector(new Object[] {Symbol.intern(null, "root-map")})).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long")))})), columnKeyword, oneValue);
versionRootKeyVar = (Var)RT.var("torvania.index", "version-root-key");
// The version parameter is hinted as a primitive long, and the var is private per the map below.
versionRootKeyArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "version")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long"))), Symbol.intern(null, "k")})}));
versionRootKeyMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "version")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long"))), Symbol.intern(null, "k")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
loadIndexVar = (Var)RT.var("torvania.index", "load-index");
loadIndexArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), Symbol.intern(null, "index-root-id")})}));
loadIndexMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), Symbol.intern(null, "index-root-id")})})), columnKeyword, oneValue);
segBytesTargetVar = (Var)RT.var("torvania.index", "SEG_BYTES_TARGET");
// {:const true :column 1 :private true}. SEGS_PER_DIR below uses an identical map.
segBytesTargetMeta = (AFn)RT.map(constKeyword, Boolean.TRUE, columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
segBytesTargetValue = Long.valueOf(16000);
segsPerDirVar = (Var)RT.var("torvania.index", "SEGS_PER_DIR");
segsPerDirMeta = (AFn)RT.map(constKeyword, Boolean.TRUE, columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
segsPerDirValue = Long.valueOf(3000);
withLogVar = (Var)RT.var("torvania.index", "with-log");
// The & marks body as variadic. In load this var is bound and then flagged as a macro, so with-log
// receives its arguments as unevaluated forms.
withLogArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "name"), Symbol.intern(null, "&"), Symbol.intern(null, "body")})}));
withLogMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "name"), Symbol.intern(null, "&"), Symbol.intern(null, "body")})})), columnKeyword, oneValue);
floopVar = (Var)RT.var("torvania.index", "floop");
// floop has the same bindings-and-body shape and is flagged as a macro in load as well.
floopArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "bindings"), Symbol.intern(null, "&"), Symbol.intern(null, "body")})}));
floopMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "bindings"), Symbol.intern(null, "&"), Symbol.intern(null, "body")})})), columnKeyword, oneValue);
buildOneSegVar = (Var)RT.var("torvania.index", "build-one-seg");
buildOneSegArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "data"), Symbol.intern(null, "cnt"), Symbol.intern(null, "write-handlers")})}));
buildOneSegMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "data"), Symbol.intern(null, "cnt"), Symbol.intern(null, "write-handlers")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
boundedCountVar = (Var)RT.var("torvania.index", "bounded-count");
boundedCountArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "n"), Symbol.intern(null, "coll")})}));
boundedCountMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "n"), Symbol.intern(null, "coll")})})), columnKeyword, oneValue);
buildPsegsVar = (Var)RT.var("torvania.index", "build-psegs");
// build-psegs takes six positional parameters, in the order cstore, olookup, data, es,
// write-handlers, segs-written-ref.
buildPsegsArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), Symbol.intern(null, "data"), Symbol.intern(null, "es"), Symbol.intern(null, "write-handlers"), Symbol.intern(null, "segs-written-ref")})}));
buildPsegsMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), Symbol.intern(null, "data"), Symbol.intern(null, "es"), Symbol.intern(null, "write-handlers"), Symbol.intern(null, "segs-written-ref")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
separatingRetractionsVar = (Var)RT.var("torvania.index", "separating-retractions");
separatingRetractionsArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "retref"), Symbol.intern(null, "data")})}));
separatingRetractionsMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "retref"), Symbol.intern(null, "data")})})), columnKeyword, oneValue);
// The var is named fully-take-while-delivering-tail; only the field name is shorter.
fullyTakeWhileVar = (Var)RT.var("torvania.index", "fully-take-while-delivering-tail");
fullyTakeWhileArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "p"), Symbol.intern(null, "pred"), Symbol.intern(null, "coll")})}));
fullyTakeWhileMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "p"), Symbol.intern(null, "pred"), Symbol.intern(null, "coll")})})), columnKeyword, oneValue);
fullyPartitionByVar = (Var)RT.var("torvania.index", "fully-partition-by");
fullyPartitionByArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "f"), Symbol.intern(null, "coll")})}));
fullyPartitionByMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "f"), Symbol.intern(null, "coll")})})), columnKeyword, oneValue);
fredVar = (Var)RT.var("torvania.index", "fred");
fredArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "f"), Symbol.intern(null, "ret"), Symbol.intern(null, "coll")})}));
fredMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "f"), Symbol.intern(null, "ret"), Symbol.intern(null, "coll")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
buildSegsVar = (Var)RT.var("torvania.index", "build-segs");
// build-segs takes nine positional parameters, in the order shown here, and is private.
buildSegsArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), Symbol.intern(null, "data"), Symbol.intern(null, "es"), Symbol.intern(null, "retractions"), Symbol.intern(null, "partfn"), Symbol.intern(null, "write-handlers"), Symbol.intern(null, "segs-written-ref")})}));
buildSegsMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), Symbol.intern(null, "data"), Symbol.intern(null, "es"), Symbol.intern(null, "retractions"), Symbol.intern(null, "partfn"), Symbol.intern(null, "write-handlers"), Symbol.intern(null, "segs-written-ref")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
mergeDataVar = (Var)RT.var("torvania.index", "merge-data");
// The cmp parameter of merge-data is hinted as Comparator.
mergeDataArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Comparator"))), Symbol.intern(null, "ds1"), Symbol.intern(null, "ds2")})}));
mergeDataMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Comparator"))), Symbol.intern(null, "ds1"), Symbol.intern(null, "ds2")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
dirPartitionSizeVar = (Var)RT.var("torvania.index", "DIR_PARTITION_SIZE");
// {:column 1 :private true} with no :const, unlike SEG_BYTES_TARGET. Every use of
// DIR_PARTITION_SIZE therefore dereferences the var at run time, and a rebinding of its root is
// seen.
dirPartitionSizeMeta = (AFn)RT.map(columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
eavtKeyword = (Keyword)RT.keyword(null, "eavt");
// Longs 2400 for eavt and aevt and 1000 for avet, keyed by the keywords created alongside them.
eavtSize = Long.valueOf(2400);
aevtKeyword = (Keyword)RT.keyword(null, "aevt");
aevtSize = Long.valueOf(2400);
avetKeyword = (Keyword)RT.keyword(null, "avet");
avetSize = Long.valueOf(1000);
// raetKeyword is created here, but its size is only set at the start of __init2. If __init2 ran
// first, the map built there would contain a null key and value.
raetKeyword = (Keyword)RT.keyword(null, "raet");
}
catch(Throwable t){
throw rethrow(t);
}
}

/**
 * The third batch calls no Class.forName and nothing else that declares a checked exception, so it
 * needs no try block. It depends on the keywords and sizes from __init1, and on columnKeyword,
 * oneValue, privateKeyword and arglistsKeyword from __init0.
 */
public static void __init2(){
raetSize = Long.valueOf(2400);
// RT.map with eight arguments gives {:aevt 2400 :eavt 2400 :raet 2400 :avet 1000}, so looking up
// :avet in the bound root yields 1000 and :raet yields 2400.
dirPartitionSizeValue = (AFn)RT.map(aevtKeyword, aevtSize, eavtKeyword, eavtSize, raetKeyword, raetSize, avetKeyword, avetSize);
memToStgRatioVar = (Var)RT.var("torvania.index", "MEM_TO_STG_RATIO");
memToStgRatioMeta = (AFn)RT.map(columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
// A boxed Double, the only floating-point constant here. The other constant roots are Longs.
memToStgRatioValue = Double.valueOf(0.07);
bytesPerSegVar = (Var)RT.var("torvania.index", "BYTES_PER_SEG");
bytesPerSegMeta = (AFn)RT.map(columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
// BYTES_PER_SEG, MID_INDEX_THRESHOLD_FACTOR, MIN_MAIN_INDEX_THRESHOLD and SLICE_STEP are private,
// non-const vars with the Long roots 45000, 10, 20000000 and 1.
bytesPerSegValue = Long.valueOf(45000);
midIndexThresholdVar = (Var)RT.var("torvania.index", "MID_INDEX_THRESHOLD_FACTOR");
midIndexThresholdMeta = (AFn)RT.map(columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
midIndexThresholdValue = Long.valueOf(10);
minMainIndexThresholdVar = (Var)RT.var("torvania.index", "MIN_MAIN_INDEX_THRESHOLD");
minMainIndexThresholdMeta = (AFn)RT.map(columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
// 20000000 would fit in an int but is boxed as a Long, like the other integer constants.
minMainIndexThresholdValue = Long.valueOf(20000000);
sliceStepVar = (Var)RT.var("torvania.index", "SLICE_STEP");
sliceStepMeta = (AFn)RT.map(columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
sliceStepValue = Long.valueOf(1);
makeSparseLtVar = (Var)RT.var("torvania.index", "make-sparse-lt");
// make-sparse-lt takes a single Comparator-hinted argument.
makeSparseLtArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Comparator")))})}));
makeSparseLtMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "cmp")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Comparator")))})})), columnKeyword, oneValue);
mergeOneIndexVar = (Var)RT.var("torvania.index", "merge-one-index");
// merge-one-index takes sixteen positional parameters, from db through segs-written-ref. Callers
// must pass all of them in exactly this order, since Clojure binds fixed parameters by position.
mergeOneIndexArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), Symbol.intern(null, "root-id"), Symbol.intern(null, "data"), Symbol.intern(null, "garbage-ids"), Symbol.intern(null, "partfn"), Symbol.intern(null, "cmp"), Symbol.intern(null, "write-handlers"), Symbol.intern(null, "filter-retractions?"), Symbol.intern(null, "as-of-t"), Symbol.intern(null, "idx"), Symbol.intern(null, "xpreds"), Symbol.intern(null, "filter-segids"), Symbol.intern(null, "xcmp"), Symbol.intern(null, "segs-written-ref")})}));
mergeOneIndexMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), Symbol.intern(null, "root-id"), Symbol.intern(null, "data"), Symbol.intern(null, "garbage-ids"), Symbol.intern(null, "partfn"), Symbol.intern(null, "cmp"), Symbol.intern(null, "write-handlers"), Symbol.intern(null, "filter-retractions?"), Symbol.intern(null, "as-of-t"), Symbol.intern(null, "idx"), Symbol.intern(null, "xpreds"), Symbol.intern(null, "filter-segids"), Symbol.intern(null, "xcmp"), Symbol.intern(null, "segs-written-ref")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
exciseEntsVar = (Var)RT.var("torvania.index", "excise-ents");
// excise-ents takes one argument hinted with the Database tag.
exciseEntsArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Database")))})}));
exciseEntsMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Database")))})})), columnKeyword, oneValue);
getAvetSortedVar = (Var)RT.var("torvania.index", "get-avet-sorted-datoms-mem");
// get-avet-sorted-datoms-mem and avet-sort-and-process-datoms (next) are both private.
getAvetSortedArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "index"), Symbol.intern(null, "attrids")})}));
getAvetSortedMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "db"), Symbol.intern(null, "index"), Symbol.intern(null, "attrids")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
avetSortAndProcessVar = (Var)RT.var("torvania.index", "avet-sort-and-process-datoms");
avetSortAndProcessArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "datoms"), Symbol.intern(null, "f")})}));
avetSortAndProcessMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "datoms"), Symbol.intern(null, "f")})})), columnKeyword, oneValue, privateKeyword, Boolean.TRUE);
attrDatomsVar = (Var)RT.var("torvania.index", "attr-datoms");
// db is hinted with the Db tag, which the following functions up to merge-db also use.
attrDatomsArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "index"), Symbol.intern(null, "attrid")})}));
attrDatomsMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "index"), Symbol.intern(null, "attrid")})})), columnKeyword, oneValue);
aevtAttrsDatomsVar = (Var)RT.var("torvania.index", "aevt-attrs-datoms");
aevtAttrsDatomsArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "attrids")})}));
aevtAttrsDatomsMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "attrids")})})), columnKeyword, oneValue);
idxKeyVar = (Var)RT.var("torvania.index", "idx-key");
// idx-key accepts any number of arguments collected as ks, including none.
idxKeyArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "&"), Symbol.intern(null, "ks")})}));
idxKeyMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "&"), Symbol.intern(null, "ks")})})), columnKeyword, oneValue);
addAvetIndexesVar = (Var)RT.var("torvania.index", "add-avet-indexes");
// add-avet-indexes takes six parameters, with db as the third.
addAvetIndexesArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "as-of-t"), Symbol.intern(null, "root-map"), Symbol.intern(null, "attrids")})}));
addAvetIndexesMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "as-of-t"), Symbol.intern(null, "root-map"), Symbol.intern(null, "attrids")})})), columnKeyword, oneValue);
needsNewAvetVar = (Var)RT.var("torvania.index", "needs-new-avet");
needsNewAvetArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db")))})}));
needsNewAvetMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db")))})})), columnKeyword, oneValue);
memIndexBytesVar = (Var)RT.var("torvania.index", "mem-index-bytes");
memIndexBytesArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "index")})}));
memIndexBytesMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "index")})})), columnKeyword, oneValue);
stgIndexBytesVar = (Var)RT.var("torvania.index", "stg-index-bytes");
// stg-index-bytes and dirs-at-key both hint their index parameter with the Index tag.
stgIndexBytesArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Index"))), Symbol.intern(null, "part-size")})}));
stgIndexBytesMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Index"))), Symbol.intern(null, "part-size")})})), columnKeyword, oneValue);
dirsAtKeyVar = (Var)RT.var("torvania.index", "dirs-at-key");
dirsAtKeyArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Index"))), Symbol.intern(null, "key")})}));
dirsAtKeyMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Index"))), Symbol.intern(null, "key")})})), columnKeyword, oneValue);
leastPopSliceVar = (Var)RT.var("torvania.index", "least-pop-slice");
// least-pop-slice takes six positional parameters, the last two being size and step.
leastPopSliceArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), Symbol.intern(null, "mid-segs"), Symbol.intern(null, "main-index"), Symbol.intern(null, "cmp"), Symbol.intern(null, "size"), Symbol.intern(null, "step")})}));
leastPopSliceMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "olookup"), Symbol.intern(null, "mid-segs"), Symbol.intern(null, "main-index"), Symbol.intern(null, "cmp"), Symbol.intern(null, "size"), Symbol.intern(null, "step")})})), columnKeyword, oneValue);
mergeDbVar = (Var)RT.var("torvania.index", "merge-db");
// merge-db takes four parameters, in the order cstore, olookup, db, as-of-t.
mergeDbArglists = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "as-of-t")})}));
mergeDbMeta = (AFn)RT.map(arglistsKeyword, PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "cstore"), Symbol.intern(null, "olookup"), ((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Db"))), Symbol.intern(null, "as-of-t")})})), columnKeyword, oneValue);
}

static {
// Runs once, at class initialisation. All three field batches finish before load, because load
// reads those fields directly.
try{
__init0();
__init1();
__init2();
// Pushes thread bindings for the compiler's loader and for *ns*, *warn-on-reflection* and
// *unchecked-math*, using this class's own loader. in-ns and the two Var.set calls in load need
// those vars to be thread-bound, so this push has to come before load.
Compiler.pushNSandLoader(Class.forName("torvania.index__init").getClassLoader());
try{
// Defines the namespace contents. If load throws, the finally clause still pops the bindings
// before the exception leaves the initializer.
load();
}
finally
{
// Pairs with pushNSandLoader and restores the caller's *ns*, reflection and math settings, so the
// values load sets stay confined to this loading.
Var.popThreadBindings();
}
}
catch(Throwable t){
// Anything thrown during the init steps or load leaves the initializer. The JVM wraps a non-Error
// throwable in ExceptionInInitializerError, and later uses of the class then fail.
throw rethrow(t);
}
}

/**
 * Runs the namespace body in definition order. Each function var gets its metadata first and then
 * its root. The two protocols are registered before the comparators, handlers and functions that
 * follow, and the two constant vars marked :const are bound before any code compiled afterwards
 * that would inline them.
 */
public static void load(){
((IFn)inNsVar.getRawRoot()).invoke(indexNsSymbol);
(new index$loading__4910__auto__()).invoke();
// The transaction step is skipped only when the namespace symbol equals clojure.core. Because
// indexNsSymbol is fixed to torvania.index, the step always runs here.
if(!indexNsSymbol.equals(clojureCoreSymbol)){
// LockingTransaction.runInTransaction declares Exception, so the catch turns it back into an
// undeclared throw through rethrow. The body runs inside an STM transaction.
try{
LockingTransaction.runInTransaction(new index$fn__5152());
}
catch(Exception e){
throw rethrow(e);
}
}
// Var.set changes only the current thread's binding; without the binding pushed in the static
// block it would throw IllegalStateException.
warnOnReflectionVar.set(Boolean.TRUE);
uncheckedMathVar.set(Boolean.TRUE);
(new index$fn__5154()).invoke();
(new index$fn__5156()).invoke();
{Var v = transposedDataVar;
// Var.setMeta replaces the whole metadata map but adds :ns and :name back. That is why it runs
// before bindRoot and before any flag such as :macro is added.
v.setMeta((IPersistentMap)transposedDataMeta);
// bindRoot replaces the root value. Code that holds the var reads the new function on its next
// call, because each call goes through the var.
v.bindRoot(new index$transposed_data());}
(new index$fn__5169()).invoke();
{Var v = rootNodeVar;
v.setMeta((IPersistentMap)rootNodeMeta);
// Same metadata-then-root order as transposed-data, using rootNodeMeta with arglists ([keydata
// dirids]).
v.bindRoot(new index$root_node());}
(new index$fn__5175()).invoke();
{Var v = dirNodeVar;
v.setMeta((IPersistentMap)dirNodeMeta);
// dir-node's arglists are [keydata segids offsets counts], and segids is hinted as an object
// array.
v.bindRoot(new index$dir_node());}
(new index$fn__5185()).invoke();
((IFn)alterMetaVar.getRawRoot()).invoke(iTreeIterVar, assocVar.getRawRoot(), docKeyword, null);
// The alter-meta! call just above clears :doc on the protocol var. This call checks each method
// name against existing vars and warns if one already belongs to another protocol. The next call
// then merges in :sigs, :var, :method-map and :method-builders; the builders map each newly
// interned method var (its metadata merged with {:protocol ITreeIter}) to its builder function.
// -reset-methods then rebuilds the dispatch for every method.
assertSameProtocolVar.invoke(iTreeIterVar, iTreeIterMethodsSeq);
((IFn)alterVarRootVar.getRawRoot()).invoke(iTreeIterVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(iTreeIterProtocolMap, sigsKeyword, iTreeIterSigs, varKeyword, iTreeIterVar, methodMapKeyword, iTreeIterMethodMap, methodBuildersKeyword, RT.map(((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(segSeqSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(segSeqSigMap, RT.mapUniqueKeys(protocolKeyword, iTreeIterVar)))), new index$fn__5188(), ((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(dirSeqSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(dirSeqDocMap, RT.mapUniqueKeys(protocolKeyword, iTreeIterVar)))), new index$fn__5199())));
((IFn)resetMethodsVar.getRawRoot()).invoke(iTreeIterVar.getRawRoot());
iTreeIterSymbolRef = iTreeIterSymbolRef;
(new index$fn__5212()).invoke();
((IFn)alterMetaVar.getRawRoot()).invoke(iIndexVar, assocVar.getRawRoot(), docKeyword, null);
// Same registration sequence for IIndex, with its single seek-seg method. RT.mapUniqueKeys skips
// the duplicate-key check, which a one-entry builder map never needs.
assertSameProtocolVar.invoke(iIndexVar, iIndexSeekSegSeq);
((IFn)alterVarRootVar.getRawRoot()).invoke(iIndexVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(iIndexProtocolMap, sigsKeyword, iIndexSigs, varKeyword, iIndexVar, methodMapKeyword, seekSegMethodMap, methodBuildersKeyword, RT.mapUniqueKeys(((IFn)internVar.getRawRoot()).invoke(nsVar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(seekSegSymbolWithMeta, ((IFn)mergeVar.getRawRoot()).invoke(seekSegDocMap, RT.mapUniqueKeys(protocolKeyword, iIndexVar)))), new index$fn__5215())));
((IFn)resetMethodsVar.getRawRoot()).invoke(iIndexVar.getRawRoot());
iIndexSymbolRef = iIndexSymbolRef;
(new index$fn__5228()).invoke();
(new index$fn__5286()).invoke();
(new index$fn__5288()).invoke();
{Var v = eavtCmpiVar;
v.setMeta((IPersistentMap)eavtCmpiMeta);
v.bindRoot(((IObj)new index$reify__5290(null)).withMeta((IPersistentMap)eavtCmpiFullMeta));}
{Var v = avetCmpiVar;
v.setMeta((IPersistentMap)avetCmpiMeta);
v.bindRoot(((IObj)new index$reify__5292(null)).withMeta((IPersistentMap)avetCmpiFullMeta));}
{Var v = aevtCmpiVar;
v.setMeta((IPersistentMap)aevtCmpiMeta);
v.bindRoot(((IObj)new index$reify__5294(null)).withMeta((IPersistentMap)aevtCmpiFullMeta));}
{Var v = raetCmpiVar;
v.setMeta((IPersistentMap)raetCmpiMeta);
v.bindRoot(((IObj)new index$reify__5296(null)).withMeta((IPersistentMap)raetCmpiFullMeta));}
{Var v = btreeSearchVar;
v.setMeta((IPersistentMap)btreeSearchMeta);
// Private helper bound to index$btree_search.
v.bindRoot(new index$btree_search());}
{Var v = binarySearchVar;
v.setMeta((IPersistentMap)binarySearchMeta);
v.bindRoot(new index$binary_search());}
{Var v = indexedBinarySearchVar;
v.setMeta((IPersistentMap)indexedBinarySearchMeta);
// Public despite being a search helper, since indexedBinarySearchMeta has no :private entry,
// unlike btree-search, binary-search, ibtree-search and ibinary-search.
v.bindRoot(new index$indexed_binary_search());}
{Var v = ibtreeSearchVar;
v.setMeta((IPersistentMap)ibtreeSearchMeta);
// Private, with a primitive long return per its tagged arglist.
v.bindRoot(new index$ibtree_search());}
{Var v = ibinarySearchVar;
v.setMeta((IPersistentMap)ibinarySearchMeta);
// Private, with coll hinted as java.util.List.
v.bindRoot(new index$ibinary_search());}
(new index$fn__5303()).invoke();
{Var v = lookupIndexVar;
v.setMeta((IPersistentMap)lookupIndexMeta);
// lookup-index takes lookup, cmpi and rootid.
v.bindRoot(new index$lookup_index());}
{Var v = commonWriteHandlersVar;
v.setMeta((IPersistentMap)commonWriteHandlersMeta);
// merge gives the later map priority, so if user-write-handlers already had a key for
// TransposedData, RootNode or DirNode, the index entry replaces it. Each class maps to a one-entry
// map from tag string to a reified writer carrying its :column 12 metadata.
v.bindRoot(((IFn)mergeVar.getRawRoot()).invoke(userWriteHandlersVar.getRawRoot(), RT.mapUniqueKeys(transposedDataClass, RT.mapUniqueKeys("index-tdata", ((IObj)new index$reify__5339(null)).withMeta((IPersistentMap)tdataWriterMeta)), rootNodeClass, RT.mapUniqueKeys("index-root-node", ((IObj)new index$reify__5341(null)).withMeta((IPersistentMap)rootNodeWriterMeta)), dirNodeClass, RT.mapUniqueKeys("index-dir-node", ((IObj)new index$reify__5343(null)).withMeta((IPersistentMap)dirNodeWriterMeta)))));}
{Var v = indexReadHandlersVar;
v.setMeta((IPersistentMap)indexReadHandlersMeta);
// Same merge order as the writer map: the three index tags override any same-named tag in
// user-read-handlers. The tag strings must stay identical to those in common-write-handlers for
// values to read back as the type they were written as.
v.bindRoot(((IFn)mergeVar.getRawRoot()).invoke(userReadHandlersVar.getRawRoot(), RT.mapUniqueKeys("index-tdata", ((IObj)new index$reify__5345(null)).withMeta((IPersistentMap)tdataReaderMeta), "index-root-node", ((IObj)new index$reify__5347(null)).withMeta((IPersistentMap)rootNodeReaderMeta), "index-dir-node", ((IObj)new index$reify__5349(null)).withMeta((IPersistentMap)dirNodeReaderMeta))));}
{Var v = indexRefKeyNameVar;
v.setMeta((IPersistentMap)indexRefKeyNameMeta);
// index-ref-key-name takes a single argument cs.
v.bindRoot(new index$index_ref_key_name());}
{Var v = fressVar;
v.setMeta((IPersistentMap)fressMeta);
// Private, with a ByteBuffer :tag on the var, so callers get a type-hinted result.
v.bindRoot(new index$fress());}
{Var v = transposeVar;
v.setMeta((IPersistentMap)transposeMeta);
// The TransposedData :tag on the var lets callers use the result without reflection.
v.bindRoot(new index$transpose());}
{Var v = writeValsVar;
v.setMeta((IPersistentMap)writeValsMeta);
// write-vals takes cs and vmap.
v.bindRoot(new index$write_vals());}
{Var v = indexVersionVar;
v.setMeta((IPersistentMap)indexVersionMeta);
// The root is the boxed Long 2. Because the var is :const, code compiled afterwards embeds 2, and
// later changes to this root do not affect that code.
v.bindRoot(indexVersionValue);}
{Var v = initIndexVar;
v.setMeta((IPersistentMap)initIndexMeta);
// init-index and find-index-root-id (next) each take a single cstore argument.
v.bindRoot(new index$init_index());}
{Var v = findIndexRootIdVar;
v.setMeta((IPersistentMap)findIndexRootIdMeta);
v.bindRoot(new index$find_index_root_id());}
{Var v = validVersionVar;
v.setMeta((IPersistentMap)validVersionMeta);
// Returns a primitive long per its tagged arglist, taking a root map.
v.bindRoot(new index$valid_version());}
{Var v = versionRootKeyVar;
v.setMeta((IPersistentMap)versionRootKeyMeta);
// Private, and takes a primitive long version plus a key k.
v.bindRoot(new index$version_root_key());}
{Var v = loadIndexVar;
v.setMeta((IPersistentMap)loadIndexMeta);
// load-index takes olookup and an index root id.
v.bindRoot(new index$load_index());}
{Var v = segBytesTargetVar;
v.setMeta((IPersistentMap)segBytesTargetMeta);
// A private :const var holding 16000.
v.bindRoot(segBytesTargetValue);}
{Var v = segsPerDirVar;
v.setMeta((IPersistentMap)segsPerDirMeta);
// A private :const var holding 3000.
v.bindRoot(segsPerDirValue);}
{Var v = withLogVar;
v.setMeta((IPersistentMap)withLogMeta);
// The next statement sets :macro true in this var's metadata. It has to follow setMeta, because
// setMeta would replace the whole metadata map and drop the flag.
v.bindRoot(new index$with_log());}
((Var)withLogVar).setMacro();
Var withLogMacroVar = withLogVar;
{Var v = floopVar;
v.setMeta((IPersistentMap)floopMeta);
// Same bind-then-flag sequence as with-log, making floop a macro.
v.bindRoot(new index$floop());}
((Var)floopVar).setMacro();
Var floopMacroVar = floopVar;
{Var v = buildOneSegVar;
v.setMeta((IPersistentMap)buildOneSegMeta);
// Private, with parameters data, cnt and write-handlers.
v.bindRoot(new index$build_one_seg());}
{Var v = boundedCountVar;
v.setMeta((IPersistentMap)boundedCountMeta);
// bounded-count takes n and coll and is public in this namespace.
v.bindRoot(new index$bounded_count());}
{Var v = buildPsegsVar;
v.setMeta((IPersistentMap)buildPsegsMeta);
// Private, with the six parameters listed in buildPsegsArglists.
v.bindRoot(new index$build_psegs());}
{Var v = separatingRetractionsVar;
v.setMeta((IPersistentMap)separatingRetractionsMeta);
// separating-retractions takes db, retref and data.
v.bindRoot(new index$separating_retractions());}
{Var v = fullyTakeWhileVar;
v.setMeta((IPersistentMap)fullyTakeWhileMeta);
// Bound under the long name fully-take-while-delivering-tail, with parameters p, pred and coll.
v.bindRoot(new index$fully_take_while_delivering_tail());}
{Var v = fullyPartitionByVar;
v.setMeta((IPersistentMap)fullyPartitionByMeta);
// fully-partition-by takes f and coll.
v.bindRoot(new index$fully_partition_by());}
{Var v = fredVar;
v.setMeta((IPersistentMap)fredMeta);
// Private, with parameters f, ret and coll.
v.bindRoot(new index$fred());}
{Var v = buildSegsVar;
v.setMeta((IPersistentMap)buildSegsMeta);
// Private, with the nine parameters listed in buildSegsArglists.
v.bindRoot(new index$build_segs());}
{Var v = mergeDataVar;
v.setMeta((IPersistentMap)mergeDataMeta);
// Private, with a Comparator-hinted cmp and two data arguments.
v.bindRoot(new index$merge_data());}
{Var v = dirPartitionSizeVar;
v.setMeta((IPersistentMap)dirPartitionSizeMeta);
// The root is the per-index map built in __init2. Since the var is not :const, code reads it on
// each use.
v.bindRoot(dirPartitionSizeValue);}
{Var v = memToStgRatioVar;
v.setMeta((IPersistentMap)memToStgRatioMeta);
// Bound to the boxed Double 0.07.
v.bindRoot(memToStgRatioValue);}
{Var v = bytesPerSegVar;
v.setMeta((IPersistentMap)bytesPerSegMeta);
// BYTES_PER_SEG, MID_INDEX_THRESHOLD_FACTOR, MIN_MAIN_INDEX_THRESHOLD and SLICE_STEP are bound to
// their Long roots in that order.
v.bindRoot(bytesPerSegValue);}
{Var v = midIndexThresholdVar;
v.setMeta((IPersistentMap)midIndexThresholdMeta);
v.bindRoot(midIndexThresholdValue);}
{Var v = minMainIndexThresholdVar;
v.setMeta((IPersistentMap)minMainIndexThresholdMeta);
v.bindRoot(minMainIndexThresholdValue);}
{Var v = sliceStepVar;
v.setMeta((IPersistentMap)sliceStepMeta);
v.bindRoot(sliceStepValue);}
{Var v = makeSparseLtVar;
v.setMeta((IPersistentMap)makeSparseLtMeta);
// make-sparse-lt takes a single Comparator argument.
v.bindRoot(new index$make_sparse_lt());}
{Var v = mergeOneIndexVar;
v.setMeta((IPersistentMap)mergeOneIndexMeta);
// Private, with the sixteen-parameter signature from mergeOneIndexArglists.
v.bindRoot(new index$merge_one_index());}
{Var v = exciseEntsVar;
v.setMeta((IPersistentMap)exciseEntsMeta);
// excise-ents takes a single db argument.
v.bindRoot(new index$excise_ents());}
{Var v = getAvetSortedVar;
v.setMeta((IPersistentMap)getAvetSortedMeta);
// Private, taking db, index and attrids.
v.bindRoot(new index$get_avet_sorted_datoms_mem());}
{Var v = avetSortAndProcessVar;
v.setMeta((IPersistentMap)avetSortAndProcessMeta);
// Private, taking datoms and f.
v.bindRoot(new index$avet_sort_and_process_datoms());}
{Var v = attrDatomsVar;
v.setMeta((IPersistentMap)attrDatomsMeta);
// attr-datoms takes db, index and attrid.
v.bindRoot(new index$attr_datoms());}
{Var v = aevtAttrsDatomsVar;
v.setMeta((IPersistentMap)aevtAttrsDatomsMeta);
// aevt-attrs-datoms takes db and attrids.
v.bindRoot(new index$aevt_attrs_datoms());}
{Var v = idxKeyVar;
v.setMeta((IPersistentMap)idxKeyMeta);
// Variadic, collecting its arguments as ks.
v.bindRoot(new index$idx_key());}
{Var v = addAvetIndexesVar;
v.setMeta((IPersistentMap)addAvetIndexesMeta);
// add-avet-indexes takes the six parameters from addAvetIndexesArglists.
v.bindRoot(new index$add_avet_indexes());}
{Var v = needsNewAvetVar;
v.setMeta((IPersistentMap)needsNewAvetMeta);
// needs-new-avet takes a single db argument.
v.bindRoot(new index$needs_new_avet());}
{Var v = memIndexBytesVar;
v.setMeta((IPersistentMap)memIndexBytesMeta);
// mem-index-bytes takes a single index argument.
v.bindRoot(new index$mem_index_bytes());}
{Var v = stgIndexBytesVar;
v.setMeta((IPersistentMap)stgIndexBytesMeta);
// stg-index-bytes takes olookup, index and part-size.
v.bindRoot(new index$stg_index_bytes());}
{Var v = dirsAtKeyVar;
v.setMeta((IPersistentMap)dirsAtKeyMeta);
// dirs-at-key takes olookup, index and key.
v.bindRoot(new index$dirs_at_key());}
{Var v = leastPopSliceVar;
v.setMeta((IPersistentMap)leastPopSliceMeta);
// least-pop-slice takes the six parameters from leastPopSliceArglists.
v.bindRoot(new index$least_pop_slice());}
{Var v = mergeDbVar;
v.setMeta((IPersistentMap)mergeDbMeta);
// merge-db is bound last. Every var it could refer to within this namespace has its root set by
// this point.
v.bindRoot(new index$merge_db());}
}

// Rethrows any throwable without declaring it as checked.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
// The cast to T is unchecked and erased at run time, so a checked exception passes through without
// being wrapped. The RuntimeException return type lets callers write throw rethrow(t), even though
// the method never returns.
throw (T) thrown;
}
}
