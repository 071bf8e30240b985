/*
 * Registers the torvania.garbage namespace with the Clojure runtime when this class is
 * initialized. The static initializer runs __init0, which resolves every var, keyword, symbol,
 * class and metadata map into the static fields. It then pushes namespace and loader bindings and
 * runs load. load switches into the namespace, runs setup functions and gives each var its
 * metadata and root value. Function roots are instances of the garbage$ classes, while data roots
 * include a numeric threshold, two agents and two handler maps that extend those of
 * torvania.fressian; load relies on every field already being filled.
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
 * This holds the compiled load sequence for the torvania.garbage namespace. All state lives in
 * public static fields that are filled once, from the static initializer.
 */
public class garbage__init {
  /**
   * clojure.core/in-ns, invoked first in load with const__1 so that later definitions land in
   * torvania.garbage.
   */
  public static Var const__0;

  /**
   * Symbol for this namespace, typed as AFn only to share a field type with the map constants;
   * load casts it back to Symbol before comparing.
   */
  public static AFn const__1;

  /**
   * Symbol clojure.core, compared against const__1 to decide whether the transactional setup step
   * runs.
   */
  public static AFn const__2;

  public static Var const__3;

  public static Var const__4;

  /**
   * The :column keyword; the same keyword is built again inline inside each metadata map rather
   * than read from this field.
   */
  public static Keyword const__5;

  /**
   * Arglist list ([cluster]) for root-ref-key; const__9 holds an equal list built separately.
   */
  public static Object const__6;

  public static Keyword const__7;

  public static Object const__8;

  /**
   * Metadata map for root-ref-key: arglists ([cluster]) and column 1.
   */
  public static AFn const__9;

  public static Var const__10;

  public static AFn const__11;

  /**
   * Root value of leaf-threshold, a boxed Long 600.
   */
  public static Object const__12;

  public static Var const__13;

  public static Object const__14;

  public static Keyword const__15;

  /**
   * Metadata for write-handler: arglists ([tag]), column 1 and :private true.
   */
  public static AFn const__16;

  public static Var const__17;

  public static Object const__18;

  /**
   * Metadata for read-handler: arglists ([factory]), column 1 and :private true.
   */
  public static AFn const__19;

  public static Var const__20;

  public static AFn const__21;

  /**
   * clojure.core/assoc, used to extend the fressian handler maps; with several key/value pairs
   * assoc applies them left to right, so a later pair wins over an earlier one with the same key.
   */
  public static Var const__22;

  public static Var const__23;

  public static Object const__24;

  public static Object const__25;

  public static Object const__26;

  public static Object const__27;

  public static Keyword const__28;

  public static Object const__29;

  public static Object const__30;

  public static AFn const__31;

  public static Var const__32;

  public static AFn const__33;

  public static Var const__34;

  public static Var const__35;

  public static Var const__36;

  public static Var const__37;

  public static Object const__38;

  public static Object const__39;

  public static AFn const__40;

  public static Var const__41;

  public static Object const__42;

  public static AFn const__43;

  public static Var const__44;

  public static Object const__45;

  public static AFn const__46;

  public static Var const__47;

  public static Object const__48;

  public static AFn const__49;

  public static Var const__50;

  public static Object const__51;

  public static AFn const__52;

  /**
   * Var for ensure-root-ref, whose metadata in const__52 lists two arities: [cluster] and [cluster
   * forget-garbage].
   */
  public static Var const__53;

  public static Object const__54;

  public static AFn const__55;

  public static Var const__56;

  public static Object const__57;

  public static AFn const__58;

  public static Var const__59;

  public static AFn const__60;

  public static Var const__61;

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

  public static AFn const__72;

  /**
   * clojure.core/agent, called twice in load: once with an empty map for garbage-agent and once
   * with nil for collection-agent.
   */
  public static Var const__73;

  public static Var const__74;

  public static Object const__75;

  public static AFn const__76;

  public static Var const__77;

  public static Object const__78;

  public static AFn const__79;

  /**
   * Var for gc-val->obj; its root is a data value produced at load time, not a function class of
   * this namespace.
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

  public static AFn const__90;

  public static Var const__91;

  public static Object const__92;

  public static AFn const__93;

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
      throws T
  {
    // The cast to T is erased at runtime, so this throws the original object unchanged while the
    // compiler treats it as an unchecked type; the declared RuntimeException return lets callers
    // write throw rethrow(e), so the method needs no return.
    throw (T) paramThrowable;
  }

  /**
   * Installs the torvania.garbage namespace. The order matters: the namespace is switched first,
   * then loading hooks run, then each var gets its metadata and root value. Later roots read
   * earlier ones: write-handlers calls write-handler and read-handlers calls read-handler, and
   * gc-val->obj reads read-handlers. Moving a bind below its first reader would hand that reader
   * an unbound var.
   */
  public static void load() throws Exception {
    ((IFn) const__0.getRawRoot()).invoke(const__1);

    ((IFn) new garbage$loading__4910__auto__()).invoke();

    // const__1 and const__2 are interned symbols with different names, so this test is true on
    // every load and the transaction step below always runs.
    if (!((Symbol) (Object) const__1).equals(const__2)) {
      // garbage$fn__4591 is run inside an STM transaction through LockingTransaction, so any ref
      // changes it makes commit together or retry as a unit.
      LockingTransaction.runInTransaction((Callable) (Object) new garbage$fn__4591());
    }

    // Var.set changes only the current thread binding; without the binding pushed by
    // pushNSandLoader this call would throw IllegalStateException instead.
    const__3.set(Boolean.TRUE);

    Var localVar1 = const__4;

    // Metadata is set before bindRoot, so the var already carries its arglists and column when it
    // first gets a value.
    localVar1.setMeta((IPersistentMap) const__9);

    // The root is a fresh function instance; calling load again rebinds the var to a new instance.
    localVar1.bindRoot(new garbage$root_ref_key());

    localVar1 = const__10;

    localVar1.setMeta((IPersistentMap) const__11);

    // Bound to the Long 600; code reading this var sees a boxed Long, not an int.
    localVar1.bindRoot(const__12);

    ((IFn) new garbage$fn__4596()).invoke();

    ((IFn) new garbage$fn__4614()).invoke();

    ((IFn) new garbage$fn__4632()).invoke();

    localVar1 = const__13;

    localVar1.setMeta((IPersistentMap) const__16);

    // write-handler is bound before write-handlers is built below, which calls it three times
    // through this var's root.
    localVar1.bindRoot(new garbage$write_handler());

    localVar1 = const__17;

    localVar1.setMeta((IPersistentMap) const__19);

    // read-handler must be bound here because read-handlers calls it with each ->Garbage*
    // constructor.
    localVar1.bindRoot(new garbage$read_handler());

    localVar1 = const__20;

    localVar1.setMeta((IPersistentMap) const__21);

    // write-handlers is the map from torvania.fressian/user-write-handlers, extended with four
    // entries keyed by class: GarbageRoot, GarbageDir, GarbageLeaf and PersistentVector. Each
    // entry is a single-entry map from a tag string to its handler. The first three handlers come
    // from write-handler, called with the same tag name. If a key already exists in the base map,
    // the value added here replaces it.
    localVar1.bindRoot(((IFn) const__22.getRawRoot()).invoke(const__23.getRawRoot(), const__24,
      RT.mapUniqueKeys(new Object[] { "garbage-root", ((IFn) const__13.getRawRoot()).invoke("garbage-root") }), const__25,
      RT.mapUniqueKeys(new Object[] { "garbage-dir", ((IFn) const__13.getRawRoot()).invoke("garbage-dir") }), const__26,
      RT.mapUniqueKeys(new Object[] { "garbage-leaf", ((IFn) const__13.getRawRoot()).invoke("garbage-leaf") }), const__27,
      RT.mapUniqueKeys(new Object[] { "vec",
        ((IObj) new garbage$reify__4655(null)).withMeta((IPersistentMap) const__31) })));

    // read-handlers: metadata is only column 1, with no arglists because the root is a map, not a
    // function.
    localVar1 = const__32;

    localVar1.setMeta((IPersistentMap) const__33);

    // read-handlers is the matching reverse map, built from torvania.fressian/user-read-handlers.
    // Each tag string maps to read-handler applied to the corresponding ->Garbage* constructor,
    // plus a "vec" reader. The tag strings must stay identical to the ones in write-handlers, or
    // written nodes cannot be read back.
    localVar1.bindRoot(((IFn) const__22.getRawRoot()).invoke(const__34.getRawRoot(),
      "garbage-root", ((IFn) const__17.getRawRoot()).invoke(const__35.getRawRoot()),
      "garbage-dir", ((IFn) const__17.getRawRoot()).invoke(const__36.getRawRoot()),
      "garbage-leaf", ((IFn) const__17.getRawRoot()).invoke(const__37.getRawRoot()),
      "vec", ((IObj) new garbage$reify__4657(null)).withMeta((IPersistentMap) const__40)));

    localVar1 = const__41;

    localVar1.setMeta((IPersistentMap) const__43);

    // create-garbage-node is marked private by its metadata and takes [cluster uuid o].
    localVar1.bindRoot(new garbage$create_garbage_node());

    localVar1 = const__44;

    localVar1.setMeta((IPersistentMap) const__46);

    // dir-seq and leaf-seq, bound next, share the arglist [lookup root].
    localVar1.bindRoot(new garbage$dir_seq());

    localVar1 = const__47;

    localVar1.setMeta((IPersistentMap) const__49);

    localVar1.bindRoot(new garbage$leaf_seq());

    localVar1 = const__50;

    localVar1.setMeta((IPersistentMap) const__52);

    // Its root is one function object serving both arities listed in const__52.
    localVar1.bindRoot(new garbage$ensure_root_ref());

    localVar1 = const__53;

    localVar1.setMeta((IPersistentMap) const__55);

    localVar1.bindRoot(new garbage$ensure_root());

    localVar1 = const__56;

    localVar1.setMeta((IPersistentMap) const__58);

    // append-leaf takes [cluster lookup leaf max-dir-size].
    localVar1.bindRoot(new garbage$append_leaf());

    localVar1 = const__59;

    localVar1.setMeta((IPersistentMap) const__60);

    // garbage-agent starts with an empty map as its state; calling load again binds a new agent,
    // so state held by the previous one is no longer reachable through this var.
    localVar1.bindRoot(((IFn) const__61.getRawRoot()).invoke(PersistentArrayMap.EMPTY));

    localVar1 = const__62;

    localVar1.setMeta((IPersistentMap) const__64);

    localVar1.bindRoot(new garbage$do_mark_garbage());

    localVar1 = const__65;

    localVar1.setMeta((IPersistentMap) const__67);

    // mark-garbage has two arities per const__67: [cluster lookup ids] and [cluster lookup ids
    // max-leaf-size max-dir-size].
    localVar1.bindRoot(new garbage$mark_garbage());

    localVar1 = const__68;

    localVar1.setMeta((IPersistentMap) const__70);

    localVar1.bindRoot(new garbage$pending_garbage_count());

    localVar1 = const__71;

    localVar1.setMeta((IPersistentMap) const__72);

    // val->obj is applied to the current root of read-handlers at this moment, so read-handlers
    // must already be bound; a later rebinding of read-handlers does not change the value stored
    // in gc-val->obj.
    localVar1.bindRoot(((IFn) const__73.getRawRoot()).invoke(const__32.getRawRoot()));

    localVar1 = const__74;

    localVar1.setMeta((IPersistentMap) const__76);

    // gc-get-node, gc-delete-vals, gc-leaf, gc-dir and gc are bound in turn, each to a new
    // function instance.
    localVar1.bindRoot(new garbage$gc_get_node());

    localVar1 = const__77;

    localVar1.setMeta((IPersistentMap) const__79);

    localVar1.bindRoot(new garbage$gc_delete_vals());

    localVar1 = const__80;

    localVar1.setMeta((IPersistentMap) const__82);

    localVar1.bindRoot(new garbage$gc_leaf());

    localVar1 = const__83;

    localVar1.setMeta((IPersistentMap) const__85);

    localVar1.bindRoot(new garbage$gc_dir());

    localVar1 = const__86;

    localVar1.setMeta((IPersistentMap) const__88);

    localVar1.bindRoot(new garbage$gc());

    localVar1 = const__89;

    localVar1.setMeta((IPersistentMap) const__90);

    // collection-agent starts with nil as its state, unlike garbage-agent, which starts with an
    // empty map.
    localVar1.bindRoot(((IFn) const__61.getRawRoot()).invoke(null));

    localVar1 = const__91;

    localVar1.setMeta((IPersistentMap) const__93);

    // queue-gc, the last var bound, takes [cluster older-than].
    localVar1.bindRoot(new garbage$queue_gc());
  }

  /**
   * Fills every constant field before load reads them; any failure, including a missing class, is
   * rethrown unchecked from the catch block.
   */
  public static void __init0()
  {
    try
    {
      const__0 = (Var) RT.var("clojure.core", "in-ns");

      const__1 = (AFn) (Object) Symbol.intern(null, "torvania.garbage");

      const__2 = (AFn) (Object) Symbol.intern(null, "clojure.core");

      const__3 = (Var) RT.var("clojure.core", "*warn-on-reflection*");

      // RT.var finds or creates torvania.garbage and interns the var there, so these vars exist,
      // still unbound, before load gives them roots.
      const__4 = (Var) RT.var("torvania.garbage", "root-ref-key");

      const__5 = (Keyword) RT.keyword(null, "column");

      const__6 = Integer.valueOf(1);

      const__7 = (Keyword) RT.keyword(null, "arglists");

      // const__8 and the arglists inside const__9 are equal lists built separately, so the two are
      // not the same object.
      const__8 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null,
        "cluster") }) }));

      const__9 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "cluster") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__10 = (Var) RT.var("torvania.garbage", "leaf-threshold");

      const__11 = (AFn) RT.map(new Object[] { RT.keyword(null, "column"), Integer.valueOf(1) });

      const__12 = Long.valueOf(600L);

      const__13 = (Var) RT.var("torvania.garbage", "write-handler");

      const__14 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null,
        "tag") }) }));

      const__15 = (Keyword) RT.keyword(null, "private");

      const__16 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "tag") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "private"), Boolean.TRUE });

      const__17 = (Var) RT.var("torvania.garbage", "read-handler");

      const__18 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null,
        "factory") }) }));

      const__19 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "factory") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "private"), Boolean.TRUE });

      const__20 = (Var) RT.var("torvania.garbage", "write-handlers");

      const__21 = (AFn) RT.map(new Object[] { RT.keyword(null, "column"), Integer.valueOf(1) });

      const__22 = (Var) RT.var("clojure.core", "assoc");

      const__23 = (Var) RT.var("torvania.fressian", "user-write-handlers");

      // Class.forName needs the GarbageRoot, GarbageDir and GarbageLeaf classes to be loadable
      // here; otherwise ClassNotFoundException aborts initialization via rethrow.
      const__24 = Class.forName("torvania.garbage.GarbageRoot");

      const__25 = Class.forName("torvania.garbage.GarbageDir");

      const__26 = Class.forName("torvania.garbage.GarbageLeaf");

      // PersistentVector is used as a write-handlers key, so vectors are written under the "vec"
      // tag.
      const__27 = Class.forName("clojure.lang.PersistentVector");

      const__28 = (Keyword) RT.keyword(null, "line");

      const__29 = Integer.valueOf(52);

      const__30 = Integer.valueOf(12);

      const__31 = (AFn) RT.map(
        new Object[] { RT.keyword(null, "column"), Integer.valueOf(12), RT.keyword(null, "line"), Integer.valueOf(52) });

      const__32 = (Var) RT.var("torvania.garbage", "read-handlers");

      const__33 = (AFn) RT.map(new Object[] { RT.keyword(null, "column"), Integer.valueOf(1) });

      const__34 = (Var) RT.var("torvania.fressian", "user-read-handlers");

      const__35 = (Var) RT.var("torvania.garbage", "->GarbageRoot");

      const__36 = (Var) RT.var("torvania.garbage", "->GarbageDir");

      const__37 = (Var) RT.var("torvania.garbage", "->GarbageLeaf");

      const__38 = Integer.valueOf(66);

      const__39 = Integer.valueOf(5);

      const__40 = (AFn) RT.map(
        new Object[] { RT.keyword(null, "column"), Integer.valueOf(5), RT.keyword(null, "line"), Integer.valueOf(66) });

      const__41 = (Var) RT.var("torvania.garbage", "create-garbage-node");

      const__42 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "uuid"), Symbol.intern(null, "o") }) }));

      const__43 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "uuid"), Symbol.intern(null, "o") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "private"), Boolean.TRUE });

      const__44 = (Var) RT.var("torvania.garbage", "dir-seq");

      const__45 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "lookup"), Symbol.intern(null, "root") }) }));

      const__46 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "lookup"), Symbol.intern(null, "root") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__47 = (Var) RT.var("torvania.garbage", "leaf-seq");

      const__48 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "lookup"), Symbol.intern(null, "root") }) }));

      const__49 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "lookup"), Symbol.intern(null, "root") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__50 = (Var) RT.var("torvania.garbage", "ensure-root-ref");

      // Arglists for ensure-root-ref: a list of two vectors, one per arity.
      const__51 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(
        null, "cluster") }), RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "forget-garbage") }) }));

      const__52 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "cluster") }),
        RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "forget-garbage") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__53 = (Var) RT.var("torvania.garbage", "ensure-root");

      const__54 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup") }) }));

      const__55 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__56 = (Var) RT.var("torvania.garbage", "append-leaf");

      const__57 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(
        null, "cluster"), Symbol.intern(null, "lookup"), Symbol.intern(null, "leaf"),
        Symbol.intern(null, "max-dir-size") }) }));

      const__58 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "cluster"),
        Symbol.intern(null, "lookup"), Symbol.intern(null, "leaf"), Symbol.intern(null, "max-dir-size") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__59 = (Var) RT.var("torvania.garbage", "garbage-agent");

      const__60 = (AFn) RT.map(new Object[] { RT.keyword(null, "column"), Integer.valueOf(1) });

      const__61 = (Var) RT.var("clojure.core", "agent");

      const__62 = (Var) RT.var("torvania.garbage", "do-mark-garbage");

      const__63 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "m"), Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup"),
        Symbol.intern(null, "ids"), Symbol.intern(null, "max-leaf-size"), Symbol.intern(null, "max-dir-size") }) }));

      const__64 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "m"),
        Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup"), Symbol.intern(null, "ids"),
        Symbol.intern(null, "max-leaf-size"), Symbol.intern(null, "max-dir-size") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__65 = (Var) RT.var("torvania.garbage", "mark-garbage");

      const__66 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(
        null, "cluster"), Symbol.intern(null, "lookup"), Symbol.intern(null, "ids") }),
        RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup"), Symbol.intern(null,
        "ids"), Symbol.intern(null, "max-leaf-size"), Symbol.intern(null, "max-dir-size") }) }));

      const__67 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] {
        RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup"),
        Symbol.intern(null, "ids") }),
        RT.vector(new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "lookup"), Symbol.intern(null,
        "ids"), Symbol.intern(null, "max-leaf-size"), Symbol.intern(null, "max-dir-size") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__68 = (Var) RT.var("torvania.garbage", "pending-garbage-count");

      const__69 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "gmap"), Symbol.intern(null, "cluster") }) }));

      const__70 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "gmap"), Symbol.intern(null, "cluster") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__71 = (Var) RT.var("torvania.garbage", "gc-val->obj");

      const__72 = (AFn) RT.map(new Object[] { RT.keyword(null, "column"), Integer.valueOf(1) });

      // torvania.fressian/val->obj, applied once in load to build the gc-val->obj root.
      const__73 = (Var) RT.var("torvania.fressian", "val->obj");

      const__74 = (Var) RT.var("torvania.garbage", "gc-get-node");

      const__75 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "uuid") }) }));

      const__76 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "uuid") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__77 = (Var) RT.var("torvania.garbage", "gc-delete-vals");

      const__78 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "vs") }) }));

      const__79 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "vs") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__80 = (Var) RT.var("torvania.garbage", "gc-leaf");

      const__81 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "uuid"), Symbol.intern(null, "tstamp") }) }));

      const__82 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "uuid"), Symbol.intern(null, "tstamp") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__83 = (Var) RT.var("torvania.garbage", "gc-dir");

      const__84 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null,
        "cluster"), Symbol.intern(null, "uuid"), Symbol.intern(null, "tstamp") }) }));

      const__85 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "cluster"),
        Symbol.intern(null, "uuid"), Symbol.intern(null, "tstamp") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });

      const__86 = (Var) RT.var("torvania.garbage", "gc");

      const__87 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "tstamp") }) }));

      const__88 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(new Object[] { Symbol.intern(null, "cluster"),
        Symbol.intern(null, "tstamp") }) })), RT.keyword(null, "column"), Integer.valueOf(1) });

      const__89 = (Var) RT.var("torvania.garbage", "collection-agent");

      const__90 = (AFn) RT.map(new Object[] { RT.keyword(null, "column"), Integer.valueOf(1) });

      const__91 = (Var) RT.var("torvania.garbage", "queue-gc");

      const__92 = PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "older-than") }) }));

      const__93 = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
        PersistentList.create(Arrays.asList(new Object[] { RT.vector(
        new Object[] { Symbol.intern(null, "cluster"), Symbol.intern(null, "older-than") }) })),
        RT.keyword(null, "column"), Integer.valueOf(1) });
    }
    catch (Throwable e)
    {
      // Rethrows the original throwable as is, so the static initializer's catch receives the real
      // cause.
      throw rethrow(e);
    }
  }

  /**
   * Order: __init0 fills the constants, then bindings are pushed, load runs, and the bindings are
   * popped even if load fails.
   */
  static
  {
    try
    {
      __init0();

      // Pushes thread bindings for the current namespace, the class loader and compiler flags such
      // as *warn-on-reflection*, using this class's own loader.
      clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.garbage__init").getClassLoader());
      try {
        load();
      } finally {
        // In finally, so the bindings pushed above never stay on the initializing thread, even
        // when load throws.
        Var.popThreadBindings();
      }
    }
    catch (Throwable e) {
      // A throwable escaping a static initializer is wrapped by the JVM in
      // ExceptionInInitializerError unless it is already an Error, and later uses of this class
      // then fail with NoClassDefFoundError.
      throw rethrow(e);
    }
  }
}
