package torvania.db;

import clojure.lang.AFn;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LazySeq;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentTreeSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import torvania.Datom;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * An immutable database value: every datom (retractions included) with its tx in four sorted orders
 * (eavt, aevt, avet for indexed/unique attributes, raet for refs), the ident and attribute caches of
 * the current schema, basis and next t, and the view settings (as-of, since, history, filters).
 * Reads go through raw(), the one access point of the indexes; with() is the transaction step.
 * withIndex() puts the value over persisted index trees (torvania.index): raw() then merges each
 * order's tree with the in-memory datoms (novelty) past the trees' t.
 */
public final class Db implements IDbImpl {
    static Keyword k(String s) {
        return Keyword.intern(s);
    }

    /**
     * These numbers index idx, trees, ORDER_KW and ORDERS alike.
     */
    public static final int EAVT = 0, AEVT = 1, AVET = 2, RAET = 3;
    static final Keyword[] ORDER_KW = {k("eavt"), k("aevt"), k("avet"), k("raet")};
    /** Component order of each index: e a v t(x) added. */
    static final String[] ORDERS = {"eavtx", "aevtx", "avetx", "vaetx"};
    /**
     * Keywords are interned, so the code below compares them with ==.
     */
    static final Keyword DB_ID = k("db/id"), IDENT = k("db/ident"), VALUE_TYPE = k("db/valueType"),
            CARDINALITY = k("db/cardinality"), UNIQUE = k("db/unique"), DOC = k("db/doc"),
            NO_HISTORY = k("db/noHistory"), INDEX = k("db/index"), ADD = k("db/add"), RETRACT = k("db/retract"),
            PART = k("part"), IDX = k("idx"), TYPE_REF = k("db.type/ref"), TYPE_LONG = k("db.type/long"),
            CARD_MANY = k("db.cardinality/many"), UNIQUE_IDENTITY = k("db.unique/identity"),
            PART_USER = k("db.part/user"), PART_TX = k("db.part/tx"), DB_ERROR = k("db/error"),
            ATTRIBUTE = k("attribute"), ENTITY = k("entity"), VALUE = k("value");
    /** Bootstrap attribute ids (10..23 in BOOT_ATTRS order). */
    static final long IDENT_ID = 10, VALUE_TYPE_ID = 11, CARDINALITY_ID = 12, UNIQUE_ID = 13, INDEX_ID = 14,
            DOC_ID = 18, FN_ID = 20, INSTALL_ATTR_ID = 21, INSTALL_PART_ID = 22;
    public static final long TX_INSTANT_ID = 19;
    /**
     * Entry i becomes attribute 10 + i, so the id constants above, the flag range in schema and
     * the range in touch depend on this order; e.g. db/txInstant at i 9 is 19. The columns are
     * ident, value type, cardinality, and identity (unique) or index.
     */
    static final String[][] BOOT_ATTRS = {
            {"db/ident", "keyword", "one", "identity"}, {"db/valueType", "ref", "one", null},
            {"db/cardinality", "ref", "one", null}, {"db/unique", "ref", "one", null},
            {"db/index", "boolean", "one", null}, {"db/fulltext", "boolean", "one", null},
            {"db/isComponent", "boolean", "one", null}, {"db/noHistory", "boolean", "one", null},
            {"db/doc", "string", "one", null}, {"db/txInstant", "instant", "one", "index"},
            {"db/fn", "fn", "one", null}, {"db.install/attribute", "ref", "many", null},
            {"db.install/partition", "ref", "many", null}, {"db/excise", "ref", "one", null}};
    /**
     * Entry i becomes entity 30 + i, e.g. db.type/ref is 30.
     */
    static final String[] BOOT_ENUMS = {"db.type/ref", "db.type/keyword", "db.type/long", "db.type/string",
            "db.type/boolean", "db.type/instant", "db.type/uuid", "db.type/double", "db.type/float",
            "db.type/bigint", "db.type/bigdec", "db.type/uri", "db.type/bytes", "db.type/fn",
            "db.cardinality/one", "db.cardinality/many", "db.unique/value", "db.unique/identity"};
    static final Var TEMPID = RT.var("torvania.db", "tempid");

    /** The lowest value of compareValues, used in index probes. */
    public static final Object MIN = new Object();

    /**
     * MIN sorts below nil, and nil below every value; the ranks keep values of different types
     * apart in a fixed order.
     */
    static int rank(Object v) {
        if (v == MIN) return 0;
        if (v == null) return 1;
        if (v instanceof Boolean) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        if (v instanceof Keyword) return 5;
        if (v instanceof clojure.lang.Symbol) return 6;
        if (v instanceof Date) return 7;
        if (v instanceof UUID) return 8;
        if (v instanceof URI) return 9;
        if (v instanceof byte[]) return 10;
        return 11;
    }

    /** Total order over datom values of mixed types: by type rank, then within the type. */
    @SuppressWarnings("unchecked")
    public static int compareValues(Object x, Object y) {
        if (x == y) return 0;
        int r = rank(x), c = Integer.compare(r, rank(y));
        if (c != 0) return c;
        switch (r) {
            case 3:
                c = Numbers.compare((Number) x, (Number) y);
                // Numbers of different classes that are equal in value order by class name, so 1.0
                // (Double) sorts before 1 (Long) and the two never count as one value.
                return c != 0 ? c : x.getClass().getName().compareTo(y.getClass().getName());
            case 10:
                // Byte arrays compare element by element as signed bytes.
                return Arrays.compare((byte[]) x, (byte[]) y);
            case 11:
                // Other objects order by class name, then by compareTo, else by hash and then
                // identity hash, an order that holds only within one process.
                c = x.getClass().getName().compareTo(y.getClass().getName());
                if (c != 0) return c;
                if (x instanceof Comparable) return ((Comparable<Object>) x).compareTo(y);
                c = Integer.compare(Util.hasheq(x), Util.hasheq(y));
                return c != 0 ? c : Integer.compare(System.identityHashCode(x), System.identityHashCode(y));
            default:
                return ((Comparable<Object>) x).compareTo(y);
        }
    }

    /** Compares the first n components of two datoms in the given index order. */
    static int cmp(int order, Datom x, Datom y, int n) {
        String o = ORDERS[order];
        int c = 0;
        for (int i = 0; c == 0 && i < n; i++)
            switch (o.charAt(i)) {
                case 'e': c = Long.compare(x.e, y.e); break;
                case 'a': c = Long.compare(x.a, y.a); break;
                case 'v': c = compareValues(x.v, y.v); break;
                case 't': c = Long.compare(x.tx, y.tx); break;
                // A retraction sorts before an assertion with the same e a v tx.
                default: c = Boolean.compare(x.added, y.added);
            }
        return c;
    }

    static final PersistentTreeSet[] EMPTY_INDEXES = new PersistentTreeSet[4];
    static {
        for (int i = 0; i < 4; i++) {
            final int o = i;
            // All five components take part, so datoms that differ only in tx or added are
            // distinct members.
            EMPTY_INDEXES[i] = PersistentTreeSet.create((Comparator<Object>) (x, y) -> cmp(o, (Datom) x, (Datom) y, 5), null);
        }
    }

    /**
     * The tx partition (3, db.part/tx in boot) goes in the bits above 42 and t in the low 42 bits:
     * t 1000 gives (3 << 42) | 1000.
     */
    public static long txOf(long t) {
        return (3L << 42) | t;
    }

    public static long tOf(long tx) {
        // Works on any entity id by dropping the partition bits.
        return tx & ((1L << 42) - 1);
    }

    static ExceptionInfo error(String msg, String code, Object... kvs) {
        Object[] m = Arrays.copyOf(kvs, kvs.length + 2);
        // :db/error and the code are appended to the caller's key/value pairs.
        m[kvs.length] = DB_ERROR;
        m[kvs.length + 1] = k(code);
        return new ExceptionInfo(msg, RT.map(m));
    }

    final Object id;
    final long basisT, nextT;
    final PersistentTreeSet[] idx;
    /** ident -> id, id -> ident, attribute id -> attribute map. */
    final IPersistentMap idents, ids, attrs;
    final Long asOfT, sinceT;
    final boolean history;
    final IPersistentVector filters;
    final long asOfTx, sinceTx;
    /** The persisted index trees (torvania.index Index per order, null: none), their root ids, the lookup they read through, and the last t they hold (-1: none). */
    final Object[] trees;
    final IPersistentMap roots;
    final Object olookup;
    final long indexedT;

    Db(Object id, long basisT, long nextT, PersistentTreeSet[] idx, IPersistentMap idents, IPersistentMap ids,
       IPersistentMap attrs, Long asOfT, Long sinceT, boolean history, IPersistentVector filters) {
        this(id, basisT, nextT, idx, idents, ids, attrs, asOfT, sinceT, history, filters, null, null, null, -1);
    }

    Db(Object id, long basisT, long nextT, PersistentTreeSet[] idx, IPersistentMap idents, IPersistentMap ids,
       IPersistentMap attrs, Long asOfT, Long sinceT, boolean history, IPersistentVector filters, Object[] trees,
       IPersistentMap roots, Object olookup, long indexedT) {
        this.trees = trees;
        this.roots = roots;
        this.olookup = olookup;
        this.indexedT = indexedT;
        this.id = id;
        this.basisT = basisT;
        this.nextT = nextT;
        this.idx = idx;
        this.idents = idents;
        this.ids = ids;
        this.attrs = attrs;
        this.asOfT = asOfT;
        this.sinceT = sinceT;
        this.history = history;
        this.filters = filters;
        // Unset bounds become MAX and MIN, so comparisons against them always pass.
        this.asOfTx = asOfT == null ? Long.MAX_VALUE : txOf(asOfT);
        this.sinceTx = sinceT == null ? Long.MIN_VALUE : txOf(sinceT);
    }

    /**
     * Shares the indexes and caches; only the view settings change.
     */
    Db view(Long asOf, Long since, boolean hist, IPersistentVector preds) {
        return new Db(id, basisT, nextT, idx, idents, ids, attrs, asOf, since, hist, preds, trees, roots, olookup, indexedT);
    }

    /**
     * Keeps this value's view settings and index trees.
     */
    Db copy(PersistentTreeSet[] x, IPersistentMap idents, IPersistentMap ids, IPersistentMap attrs, long basisT, long nextT) {
        return new Db(id, basisT, nextT, x, idents, ids, attrs, asOfT, sinceT, history, filters, trees, roots, olookup, indexedT);
    }

    static final Db BOOT = boot();

    /** The bootstrap schema at t 0: partitions, the schema attributes and their enum idents. */
    static Db boot() {
        long tx = txOf(0);
        ArrayList<Datom> ds = new ArrayList<>();
        HashMap<String, Long> enums = new HashMap<>();
        for (int i = 0; i < BOOT_ENUMS.length; i++) {
            enums.put(BOOT_ENUMS[i], 30L + i);
            ds.add(new Datom(30 + i, IDENT_ID, k(BOOT_ENUMS[i]), tx, true));
        }
        for (int i = 0; i < BOOT_ATTRS.length; i++) {
            String[] r = BOOT_ATTRS[i];
            long e = 10 + i;
            ds.add(new Datom(e, IDENT_ID, k(r[0]), tx, true));
            ds.add(new Datom(e, VALUE_TYPE_ID, enums.get("db.type/" + r[1]), tx, true));
            ds.add(new Datom(e, CARDINALITY_ID, enums.get("db.cardinality/" + r[2]), tx, true));
            if ("identity".equals(r[3])) ds.add(new Datom(e, UNIQUE_ID, enums.get("db.unique/identity"), tx, true));
            if ("index".equals(r[3])) ds.add(new Datom(e, INDEX_ID, Boolean.TRUE, tx, true));
            // Every attribute is installed through entity 0.
            ds.add(new Datom(0, INSTALL_ATTR_ID, e, tx, true));
        }
        // The array index is the partition's entity id: db.part/db 0, db.part/tx 3, db.part/user
        // 4, with 1 and 2 left free. 3 matches the partition in txOf.
        String[] parts = {"db.part/db", null, null, "db.part/tx", "db.part/user"};
        for (int p = 0; p < parts.length; p++)
            if (parts[p] != null) {
                ds.add(new Datom(p, IDENT_ID, k(parts[p]), tx, true));
                ds.add(new Datom(0, INSTALL_PART_ID, (long) p, tx, true));
            }
        ds.add(new Datom(tx, TX_INSTANT_ID, new Date(0), tx, true));
        // With nextT 1000, the first transaction gets t 1000 and its new entities start at 1001.
        Db db = new Db(null, 0, 1000, EMPTY_INDEXES, PersistentHashMap.EMPTY, PersistentHashMap.EMPTY,
                PersistentHashMap.EMPTY, null, null, false, PersistentVector.EMPTY);
        LinkedHashSet<Long> es = new LinkedHashSet<>();
        // On this first pass attrs is still empty, so plus puts datoms only in eavt and aevt.
        for (Datom d : ds) {
            db = db.plus(d);
            es.add(d.e);
        }
        db = db.schema(es);
        for (Datom d : ds) db = db.plus(d);   // again, now that avet/raet membership is known
        return db;
    }

    /** A new database named id holding the bootstrap schema. */
    public static Db empty(Object id) {
        return new Db(id, BOOT.basisT, BOOT.nextT, BOOT.idx, BOOT.idents, BOOT.ids, BOOT.attrs, null, null, false,
                PersistentVector.EMPTY);
    }

    // ---- indexes

    static final Var MERGE_ITERS = RT.var("torvania.iter", "merge-iters"), LOOKUP_INDEX = RT.var("torvania.index", "lookup-index"),
            REQUIRE = RT.var("clojure.core", "require");

    /**
     * All datoms of an index order (history included) from `from` on (up or down): the one read point
     * of the indexes, the sorted merge of the order's tree and its novelty.
     */
    public ISeq raw(int order, Datom from, boolean ascending) {
        ISeq mem = idx[order].seqFrom(from, ascending);
        if (trees == null || trees[order] == null) return mem;
        ISeq tree = ((torvania.index$fn__5303.Index) trees[order]).seqFrom(from, ascending);
        // When one side is empty, the other is returned without merging.
        if (mem == null || tree == null) return mem == null ? tree : mem;
        // A descending merge swaps the comparator's arguments.
        Comparator<Object> c = ascending ? (x, y) -> cmp(order, (Datom) x, (Datom) y, 5) : (x, y) -> cmp(order, (Datom) y, (Datom) x, 5);
        return RT.chunkIteratorSeq((Iterator<?>) ((IFn) MERGE_ITERS.getRawRoot()).invoke(c, tree, mem));
    }

    /** The in-memory datoms (novelty) of an index order. */
    public PersistentTreeSet novelty(int order) {
        return idx[order];
    }

    /** The root ids of the index trees {:eavt id :aevt id :avet id :raet id}, null when the value has none. */
    public IPersistentMap indexRoots() {
        return roots;
    }

    /** The last t the index trees hold, -1 without trees. */
    public long indexedT() {
        return indexedT;
    }

    /**
     * This value over the index trees `roots` ({:eavt :aevt :avet :raet} of root ids as merge-db
     * returns, or of Index trees as load-index returns; other keys ignored), read through olookup
     * and holding every datom up to indexedT: the novelty keeps only datoms past indexedT, the schema
     * caches are rebuilt from the merged indexes, and basis and next t are raised to cover what the
     * trees hold. Loads torvania.index.
     */
    public Db withIndex(Object roots, Object olookup, long indexedT) {
        ((IFn) REQUIRE.getRawRoot()).invoke(clojure.lang.Symbol.intern("torvania.index"));
        Object[] trees = new Object[4];
        IPersistentMap ids = PersistentHashMap.EMPTY;
        for (int i = 0; i < 4; i++) {
            // An order missing from roots keeps a null tree and reads its novelty alone.
            Object r = RT.get(roots, ORDER_KW[i]);
            // A loaded Index contributes its root id, and the tree is then looked up again through
            // olookup.
            if (r instanceof torvania.index$fn__5303.Index) r = ((torvania.index$fn__5303.Index) r).rootid;
            if (r == null) continue;
            // This ids holds root ids; it is not the id-to-ident cache, which is passed on as
            // this.ids.
            ids = ids.assoc(ORDER_KW[i], r);
            trees[i] = ((IFn) LOOKUP_INDEX.getRawRoot()).invoke(olookup,
                    RT.var("torvania.index", ORDER_KW[i].getName() + "-cmpi").getRawRoot(), r);
        }
        PersistentTreeSet[] x = new PersistentTreeSet[4];
        for (int i = 0; i < 4; i++) {
            x[i] = EMPTY_INDEXES[i];
            // Only datoms with t past indexedT stay in memory; the trees hold the rest.
            for (Object d : idx[i]) if (tOf(((Datom) d).tx) > indexedT) x[i] = (PersistentTreeSet) x[i].cons(d);
        }
        Db db = new Db(id, basisT, nextT, x, idents, this.ids, attrs, asOfT, sinceT, history, filters, trees, ids, olookup,
                indexedT);
        LinkedHashSet<Long> es = new LinkedHashSet<>();
        // Takes every entity with a db/ident datom in any tx; the scan stops at the first datom of
        // another attribute, and schema() then reads only current values.
        for (ISeq s = db.raw(AEVT, new Datom(Long.MIN_VALUE, IDENT_ID, MIN, Long.MIN_VALUE, false), true);
             s != null && ((Datom) s.first()).a == IDENT_ID; s = s.next())
            es.add(((Datom) s.first()).e);
        db = db.schema(es);
        long maxN = -1, maxT = indexedT;
        // The highest eavt datom at or below hi gives the highest entity of its partition; hi then
        // drops just below that partition's base. E.g. e (4 << 42) | 1005 gives maxN of at least
        // 1005 and hi (4 << 42) - 1. Entities in the tx partition also raise maxT.
        for (long hi = Long.MAX_VALUE; hi >= 0; ) {   // the highest entity of each partition, top down
            ISeq s = db.raw(EAVT, new Datom(hi, Long.MAX_VALUE, MIN, Long.MAX_VALUE, true), false);
            if (s == null) break;
            long e = ((Datom) s.first()).e;
            // Negative ids end the walk.
            if (e < 0) break;
            maxN = Math.max(maxN, tOf(e));
            if (e >>> 42 == 3) maxT = Math.max(maxT, tOf(e));
            hi = ((e >>> 42) << 42) - 1;
        }
        // Basis and next t are only raised, never lowered.
        return db.copy(db.idx, db.idents, db.ids, db.attrs, Math.max(basisT, maxT), Math.max(nextT, maxN + 1));
    }

    static boolean isRef(IPersistentMap at) {
        return at != null && at.valAt(VALUE_TYPE) == TYPE_REF;
    }

    /** v as the attribute at stores it: a number of a :db.type/long attribute as a Long. */
    static Object stored(IPersistentMap at, Object v) {
        // E.g. an Integer 5 for a long attribute is stored as Long 5, so lookups and comparisons
        // meet the same value.
        return at != null && at.valAt(VALUE_TYPE) == TYPE_LONG && v instanceof Number ? (Object) ((Number) v).longValue() : v;
    }

    Db plus(Datom d) {
        // Index membership follows the attrs cache at the time of the call, which is why boot adds
        // its datoms twice.
        IPersistentMap at = (IPersistentMap) attrs.valAt(d.a);
        PersistentTreeSet[] x = idx.clone();
        x[EAVT] = (PersistentTreeSet) x[EAVT].cons(d);
        x[AEVT] = (PersistentTreeSet) x[AEVT].cons(d);
        // avet holds only unique or :db/index attributes, and raet only refs.
        if (at != null && (at.valAt(UNIQUE) != null || Boolean.TRUE.equals(at.valAt(INDEX))))
            x[AVET] = (PersistentTreeSet) x[AVET].cons(d);
        if (isRef(at)) x[RAET] = (PersistentTreeSet) x[RAET].cons(d);
        return copy(x, idents, ids, attrs, basisT, nextT);
    }

    Db minus(Datom d) {
        PersistentTreeSet[] x = idx.clone();
        // Disjoining a datom that an index lacks leaves that index unchanged.
        for (int i = 0; i < 4; i++) x[i] = (PersistentTreeSet) x[i].disjoin(d);
        return copy(x, idents, ids, attrs, basisT, nextT);
    }

    /** This view without its filters (what the filter predicates are given). */
    Db unfiltered() {
        // Filters receive this view's as-of, since and history settings, without the filters.
        return filters.count() == 0 ? this : view(asOfT, sinceT, history, PersistentVector.EMPTY);
    }

    boolean passes(Db unfiltered, Datom d) {
        for (int i = 0; i < filters.count(); i++)
            if (!RT.booleanCast(((IFn) filters.nth(i)).invoke(unfiltered, d))) return false;
        return true;
    }

    /**
     * The datoms this view shows from `from` on while `more` holds: in a history view every datom in
     * the as-of/since window that passes the filters; else, per e a v, the latest such datom when it is
     * an assertion after since.
     */
    Iterator<Object> iter(int order, Datom from, Predicate<Datom> more) {
        Db unf = unfiltered();
        return new Iterator<Object>() {
            // The datoms of one e a v are adjacent in every order and ascend by tx, so in a
            // non-history view last ends as the newest visible one at or before as-of. E.g.
            // asserted at t 1000 and retracted at 1005, a datom shows as-of 1003 but not in the
            // current view.
            ISeq s = raw(order, from, true);
            Datom next = step();

            Datom step() {
                while (s != null) {
                    Datom d = (Datom) s.first(), last = null;
                    // The first datom outside the range ends the iteration.
                    if (!more.test(d)) break;
                    if (history) {
                        s = s.next();
                        if (d.tx <= asOfTx && d.tx > sinceTx && passes(unf, d)) return d;
                        continue;
                    }
                    for (Datom n = d; ; ) {
                        if (n.tx <= asOfTx && passes(unf, n)) last = n;
                        s = s.next();
                        if (s == null) break;
                        n = (Datom) s.first();
                        // A group ends at a new e a v or at the end of the range.
                        if (cmp(EAVT, d, n, 3) != 0 || !more.test(n)) break;
                    }
                    // A retraction, or a datom not after since, hides the e a v.
                    if (last != null && last.added && last.tx > sinceTx) return last;
                }
                s = null;
                return null;
            }

            public boolean hasNext() {
                return next != null;
            }

            public Object next() {
                Datom d = next;
                next = step();
                return d;
            }
        };
    }

    @SuppressWarnings("unchecked")
    Iterable<Datom> scan(int order, Datom from, Predicate<Datom> more) {
        Iterator<Object> it = iter(order, from, more);
        // LazySeq caches what the iterator yields, so the Iterable can be walked more than once.
        return (Iterable<Datom>) (Iterable<?>) new LazySeq(new AFn() {
            public Object invoke() {
                return RT.chunkIteratorSeq(it);
            }
        });
    }

    Datom first(int order, Datom from, Predicate<Datom> more) {
        Iterator<Object> it = iter(order, from, more);
        return it.hasNext() ? (Datom) it.next() : null;
    }

    /** The current value of e's attribute a (first one for cardinality many), or null. */
    Object value(long e, long a) {
        // For cardinality many this is the lowest v in eavt order.
        Datom d = first(EAVT, new Datom(e, a, MIN, Long.MIN_VALUE, false), x -> x.e == e && x.a == a);
        return d == null ? null : d.v;
    }

    /** The datom of unique (or indexed) attribute a holding v, or null. */
    Datom holder(long a, Object value) {
        // The value is converted as stored values are; avet holds only unique or indexed
        // attributes, so any other attribute gives null.
        Object v = stored((IPersistentMap) attrs.valAt(a), value);
        return first(AVET, new Datom(Long.MIN_VALUE, a, v, Long.MIN_VALUE, false),
                x -> x.a == a && compareValues(x.v, v) == 0);
    }

    /** Recomputes the ident and attribute caches of entities es from their current datoms. */
    Db schema(Iterable<Long> es) {
        IPersistentMap nidents = idents, nids = ids, nattrs = attrs;
        for (Long e : es) {
            // The first pass settles idents, so the second can name value types and cardinalities
            // defined in the same batch.
            Object old = nids.valAt(e), kw = value(e, IDENT_ID);
            // The entity's old ident is removed, so a renamed or retracted ident leaves no stale
            // mapping.
            if (old != null) nidents = nidents.without(old);
            nids = kw == null ? nids.without(e) : nids.assoc(e, kw);
            if (kw != null) nidents = nidents.assoc(kw, e);
        }
        for (Long e : es) {
            Object kw = nids.valAt(e), vt = value(e, VALUE_TYPE_ID), card = value(e, CARDINALITY_ID);
            // Without an ident, value type and cardinality an entity is not an attribute, and any
            // cached attribute map for it is removed.
            if (kw == null || vt == null || card == null) {
                nattrs = nattrs.without(e);
                continue;
            }
            IPersistentMap m = RT.map(DB_ID, e, IDENT, kw, VALUE_TYPE, nids.valAt(vt), CARDINALITY, nids.valAt(card));
            Object u = value(e, UNIQUE_ID), doc = value(e, DOC_ID);
            if (u != null) m = m.assoc(UNIQUE, nids.valAt(u));
            for (long b = INDEX_ID; b < DOC_ID; b++)   // :db/index :db/fulltext :db/isComponent :db/noHistory
                if (Boolean.TRUE.equals(value(e, b))) m = m.assoc(nids.valAt(b), Boolean.TRUE);
            if (doc != null) m = m.assoc(DOC, doc);
            nattrs = nattrs.assoc(e, m);
        }
        return copy(idx, nidents, nids, nattrs, basisT, nextT);
    }

    IPersistentMap attrOrThrow(Object a) {
        IPersistentMap at = attr(a);
        if (at == null) throw error("Unknown attribute: " + RT.printString(a), "db.error/not-an-attribute", ATTRIBUTE, a);
        return at;
    }

    static int order(Object index) {
        // Keywords are compared by identity; any index other than the four throws
        // :db.error/invalid-index.
        for (int i = 0; i < 4; i++) if (ORDER_KW[i] == index) return i;
        throw error("Unknown index: " + index, "db.error/invalid-index", k("index"), index);
    }

    /** Datoms of index from the position components give; while they match the components when prefix. */
    Iterable<Datom> range(Object index, ISeq components, boolean prefix) {
        int order = order(index);
        long e = Long.MIN_VALUE, a = Long.MIN_VALUE, tx = Long.MIN_VALUE;
        Object v = MIN;
        int n = 0;
        // At most four components are read, in the order's sequence; more are ignored.
        for (ISeq s = components; s != null && n < 4; s = s.next(), n++) {
            Object c = s.first(), x;
            switch (ORDERS[order].charAt(n)) {
                case 'e':
                    // An unresolvable entity, unknown attribute or unresolvable ref value yields
                    // no datoms rather than an error.
                    if ((x = entid(c)) == null) return Collections.emptyList();
                    e = (Long) x;
                    break;
                case 'a':
                    IPersistentMap at = attr(c);
                    if (at == null) return Collections.emptyList();
                    a = (Long) at.valAt(DB_ID);
                    break;
                case 'v':
                    // In raet the value comes before the attribute, so there it is always resolved
                    // as an entity.
                    if (order == RAET || isRef((IPersistentMap) attrs.valAt(a))) {
                        if ((x = entid(c)) == null) return Collections.emptyList();
                        c = x;
                    }
                    v = stored((IPersistentMap) attrs.valAt(a), c);
                    break;
                default:
                    long t = ((Number) c).longValue();
                    // Values below 2^42 are taken as a t and become tx ids; larger ones are taken
                    // as tx ids.
                    tx = t < (1L << 42) ? txOf(t) : t;
            }
        }
        Datom p = new Datom(e, a, v, tx, false);
        // prefix fixes the components given, e.g. [e a] fixes 2; with 0, cmp always returns 0 and
        // the scan runs to the end of the index.
        int fixed = prefix ? n : 0;
        return scan(order, p, d -> cmp(order, p, d, fixed) == 0);
    }

    // ---- IDbImpl / Database

    public Object id() {
        return id;
    }

    public IPersistentMap attr(Object attrid) {
        // Idents resolve through the cache and numbers are ids; anything else yields null.
        if (attrid instanceof Keyword) attrid = idents.valAt(attrid);
        return attrid instanceof Number ? (IPersistentMap) attrs.valAt(((Number) attrid).longValue()) : null;
    }

    public boolean visible(Datom d) {
        Db unf = unfiltered();
        if (d.tx > asOfTx || !passes(unf, d)) return false;
        // In a history view, any datom in the window that passes the filters is visible.
        if (history) return d.tx > sinceTx;
        if (!d.added || d.tx <= sinceTx) return false;
        // Descending from (e a v asOfTx true) meets the newest datom at or before as-of first; the
        // first of them that passes the filters decides.
        for (ISeq s = raw(EAVT, new Datom(d.e, d.a, d.v, asOfTx, true), false); s != null; s = s.next()) {
            Datom n = (Datom) s.first();
            if (cmp(EAVT, d, n, 3) != 0) break;
            if (passes(unf, n)) return n.equals(d);
        }
        return false;
    }

    public long basisT() {
        return basisT;
    }

    public long nextT() {
        return nextT;
    }

    public Object asOfT() {
        return asOfT;
    }

    public Object sinceT() {
        return sinceT;
    }

    public boolean isHistory() {
        return history;
    }

    public boolean isFiltered() {
        return filters.count() > 0;
    }

    /** t of a t, tx id or Date (the last tx at or before the Date; -1 when there is none). */
    long toT(Object x) {
        // Numbers are masked to t, so both a t and a tx id work.
        if (!(x instanceof Date)) return tOf(((Number) x).longValue());
        // Descending from the Date gives the newest txInstant at or before it; checking a keeps a
        // datom of the neighbouring attribute from answering.
        ISeq s = raw(AVET, new Datom(Long.MAX_VALUE, TX_INSTANT_ID, x, Long.MAX_VALUE, true), false);
        Datom d = s == null ? null : (Datom) s.first();
        return d != null && d.a == TX_INSTANT_ID ? tOf(d.e) : -1;
    }

    public Db asOf(Object t) {
        return view(toT(t), sinceT, history, filters);
    }

    public Db since(Object t) {
        return view(asOfT, toT(t), history, filters);
    }

    public Db history() {
        return view(asOfT, sinceT, true, filters);
    }

    public Db filter(Object pred) {
        // Filters accumulate, and each added predicate narrows the view further.
        return view(asOfT, sinceT, history, filters.cons(pred));
    }

    /** The plain current value under this view (no as-of, since, history or filters): what transactions apply to. */
    Db current() {
        return asOfT == null && sinceT == null && !history && filters.count() == 0 ? this
                : view(null, null, false, PersistentVector.EMPTY);
    }

    public Object with(Object txData) {
        // Transactions apply to the plain current value, while the report's db-before is the view
        // this was called on.
        Db base = current();
        return new Tx(base).run(this, txData);
    }

    /**
     * Applies the logged datoms of one transaction, with their own tx ids, as the transaction that made
     * them did (the log replay of a peer or a restarted transactor): the report {:db-before :db-after
     * :tx-data :tempids {}}, basis and next t raised to cover the transaction and the entities it made.
     */
    public Object withDatoms(Object datoms) {
        Db cur = current();
        long t = basisT, n = nextT;
        LinkedHashSet<Long> es = new LinkedHashSet<>();
        for (ISeq s = RT.seq(datoms); s != null; s = s.next()) {
            Datom d = (Datom) s.first();
            // Retractions go through retracted, so :db/noHistory behaves as in a transaction.
            cur = d.added ? cur.plus(d) : cur.retracted(d, (IPersistentMap) cur.attrs.valAt(d.a));
            t = Math.max(t, tOf(d.tx));
            // New entity ids raise next t past their t bits.
            n = Math.max(n, tOf(d.e) + 1);
            Tx.touch(es, d);
        }
        // Next t stays above the transaction's own t. E.g. t 1005 with a new entity (4 << 42) |
        // 1006 gives basis 1005 and next t 1007.
        return cur.report(this, es, t, Math.max(n, t + 1), PersistentVector.create(RT.seq(datoms)), PersistentHashMap.EMPTY);
    }

    /** The tx report {:db-before :db-after :tx-data :tempids} of this value after before: es's schema caches rebuilt, basis and next t set. */
    Object report(Db before, Iterable<Long> es, long t, long next, Object txData, Object tempids) {
        // Only the entities in es get their caches rebuilt.
        Db after = schema(es);
        return RT.map(k("db-before"), before, k("db-after"), after.copy(after.idx, after.idents, after.ids, after.attrs, t, next),
                k("tx-data"), txData, k("tempids"), tempids);
    }

    /**
     * This value with retraction r recorded; for a :db/noHistory attribute the e a v's datoms are dropped
     * instead (r is kept when the index trees hold some of them: it hides them).
     */
    Db retracted(Datom r, IPersistentMap at) {
        if (at == null || !Boolean.TRUE.equals(at.valAt(NO_HISTORY))) return plus(r);
        Db cur = this;
        boolean persisted = false;
        for (ISeq s = raw(EAVT, new Datom(r.e, r.a, r.v, Long.MIN_VALUE, false), true);
             s != null && cmp(EAVT, r, (Datom) s.first(), 3) == 0; s = s.next()) {
            // A datom absent from novelty came from the index trees, which minus cannot remove.
            persisted |= !idx[EAVT].contains(s.first());
            cur = cur.minus((Datom) s.first());
        }
        // In that case r stays recorded so it hides the tree datoms.
        return persisted ? cur.plus(r) : cur;
    }

    public Object entid(Object x) {
        // Numbers are taken as ids without checking that the entity exists.
        if (x instanceof Number) return ((Number) x).longValue();
        if (x instanceof Keyword) return idents.valAt(x);
        // A two-element list, vectors included, is a lookup ref [attribute value]; a ref value is
        // itself resolved first.
        if (x instanceof List && ((List<?>) x).size() == 2) {
            IPersistentMap at = attr(((List<?>) x).get(0));
            Object v = ((List<?>) x).get(1);
            if (at == null || (isRef(at) && (v = entid(v)) == null)) return null;
            Datom d = holder((Long) at.valAt(DB_ID), v);
            return d == null ? null : d.e;
        }
        return null;
    }

    public Object ident(Object eid) {
        if (eid instanceof Keyword) return eid;
        return eid instanceof Number ? ids.valAt(((Number) eid).longValue()) : null;
    }

    public Object attribute(Object attrid) {
        return attr(attrid);
    }

    public Object entidAt(Object part, Object tOrDate) {
        long t;
        if (tOrDate instanceof Date) {
            // Ascending, this finds the first tx whose txInstant is at or after the Date; with
            // none, nextT is used.
            Datom d = first(AVET, new Datom(Long.MIN_VALUE, TX_INSTANT_ID, tOrDate, Long.MIN_VALUE, false),
                    x -> x.a == TX_INSTANT_ID);
            t = d == null ? nextT : tOf(d.e);
        } else t = tOf(((Number) tOrDate).longValue());
        // The partition id goes in the bits above 42 and t in the low bits.
        return ((Long) entid(part) << 42) | t;
    }

    public Iterable<Datom> datoms(Object index, ISeq components) {
        return range(index, components, true);
    }

    public Iterable<Datom> seekDatoms(Object index, ISeq components) {
        return range(index, components, false);
    }

    public Iterable<Datom> indexRange(Object attrid, Object start, Object end) {
        IPersistentMap at = attr(attrid);
        if (at == null) return Collections.emptyList();
        long a = (Long) at.valAt(DB_ID);
        // start is inclusive and end exclusive; a nil start reads from the attribute's lowest
        // value, and a nil end to its last.
        return scan(AVET, new Datom(Long.MIN_VALUE, a, start == null ? MIN : start, Long.MIN_VALUE, false),
                d -> d.a == a && (end == null || compareValues(d.v, end) < 0));
    }

    public Object invoke(Object eidOrIdent, ISeq args) {
        // The fn is read from the :db/fn value visible in this view.
        Object e = entid(eidOrIdent), f = e == null ? null : value((Long) e, FN_ID);
        if (f == null)
            throw error("No database function: " + RT.printString(eidOrIdent), "db.error/not-a-function", ENTITY, eidOrIdent);
        return ((IFn) f).applyTo(args);
    }

    public String toString() {
        return "#db[" + id + " " + basisT + (asOfT != null ? " as-of " + asOfT : "") + (sinceT != null ? " since " + sinceT : "")
                + (history ? " history" : "") + (isFiltered() ? " filtered" : "") + "]";
    }

    static boolean isTempid(Object x) {
        // Any map with :part and :idx counts as a tempid.
        return x instanceof Map && ((Map<?, ?>) x).containsKey(PART) && ((Map<?, ?>) x).containsKey(IDX);
    }

    /**
     * One transaction on a base value: expands the tx data into ops {op e a v attr}, resolves upserts,
     * tempids and entity references, then applies the ops datom by datom to cur.
     */
    static final class Tx {
        final Db before;
        Db cur;
        final long tx;
        long next;
        final ArrayList<Object[]> ops = new ArrayList<>();
        final ArrayList<Object> out = new ArrayList<>();
        IPersistentMap tempids = PersistentHashMap.EMPTY;

        Tx(Db base) {
            before = cur = base;
            // E.g. nextT 1000 gives tx id (3 << 42) | 1000, and new entities take t 1001 on.
            tx = txOf(base.nextT);
            next = base.nextT + 1;
        }

        void expand(Object item) {
            if (item instanceof Map) {
                entity((Map<?, ?>) item);
                return;
            }
            Object op = RT.first(item);
            if (op == ADD || op == RETRACT) {
                // An op is {op e a v attr}; attr stays null until run resolves it.
                ops.add(new Object[] {op, RT.nth(item, 1), RT.nth(item, 2), RT.nth(item, 3), null});
                return;
            }
            // Any other op names a :db/fn entity in before; it is called with before and the rest
            // of the item, and its result is expanded in turn, so functions may emit further
            // function calls.
            Object e = before.entid(op), f = e == null ? null : before.value((Long) e, FN_ID);
            if (!(f instanceof IFn))
                throw error("Unknown transaction operation: " + RT.printString(op), "db.error/not-a-data-function", k("op"), op);
            for (ISeq s = RT.seq(((IFn) f).applyTo(RT.cons(before, RT.next(item)))); s != null; s = s.next())
                expand(s.first());
        }

        /** The values of a map-form entry: the elements of a collection (not a lookup ref) or v itself. */
        Iterable<?> values(Object v, boolean many) {
            // A two-element list starting with a keyword that names a known attribute is one
            // lookup ref, not two values.
            boolean lookupRef = v instanceof List && ((List<?>) v).size() == 2 && ((List<?>) v).get(0) instanceof Keyword
                    && cur.attr(((List<?>) v).get(0)) != null;
            return many && v instanceof Collection && !lookupRef ? (Collection<?>) v : Collections.singletonList(v);
        }

        /** Expands a map form (nested maps of ref attributes too) and returns its entity reference. */
        Object entity(Map<?, ?> m) {
            // A map without :db/id gets a fresh tempid in db.part/user.
            Object e = m.containsKey(DB_ID) ? m.get(DB_ID) : ((IFn) TEMPID.getRawRoot()).invoke(PART_USER);
            for (Map.Entry<?, ?> en : m.entrySet()) {
                Keyword a = (Keyword) en.getKey();
                if (a == DB_ID) continue;
                // :ns/_attr asserts :ns/attr on each value, pointing at e; its values are always
                // taken as many.
                if (a.getName().startsWith("_")) {   // reverse reference: e is the value
                    Keyword fwd = Keyword.intern(a.getNamespace(), a.getName().substring(1));
                    for (Object x : values(en.getValue(), true)) ops.add(new Object[] {ADD, x, fwd, e, null});
                    continue;
                }
                IPersistentMap at = cur.attrOrThrow(a);
                for (Object x : values(en.getValue(), at.valAt(CARDINALITY) == CARD_MANY))
                    ops.add(new Object[] {ADD, e, a, x instanceof Map && !isTempid(x) && isRef(at) ? entity((Map<?, ?>) x) : x, at});
            }
            return e;
        }

        /** Entity id of a tempid (allocated in its partition on first use), id, ident or lookup ref. */
        long eid(Object x) {
            if (isTempid(x)) {
                Object id = tempids.valAt(x);
                if (id == null) {
                    Object part = RT.get(x, PART);
                    // Tempids in db.part/tx name this transaction; others take the partition id
                    // above bit 42 and the next counter below it. Equal tempid maps share one id.
                    id = part == PART_TX ? tx : ((Long) eid(part) << 42) | next++;
                    tempids = tempids.assoc(x, id);
                }
                return (Long) id;
            }
            Object id = cur.entid(x);
            if (id == null) throw error("Unable to resolve entity: " + RT.printString(x), "db.error/not-an-entity", ENTITY, x);
            return (Long) id;
        }

        Object run(Db self, Object txData) {
            for (ISeq s = RT.seq(txData); s != null; s = s.next()) expand(s.first());
            // Attributes are resolved first, and op[2] becomes the numeric id.
            for (Object[] op : ops) {
                if (op[4] == null) op[4] = cur.attrOrThrow(op[2]);
                op[2] = ((IPersistentMap) op[4]).valAt(DB_ID);
            }
            // This runs before any tempid is allocated, so a matching tempid takes the existing
            // entity; the first match wins, and a tempid value is skipped.
            for (Object[] op : ops) {   // upsert: a tempid asserting an existing unique identity value
                IPersistentMap at = (IPersistentMap) op[4];
                if (op[0] == ADD && isTempid(op[1]) && !tempids.containsKey(op[1]) && !isTempid(op[3])
                        && at.valAt(UNIQUE) == UNIQUE_IDENTITY) {
                    Object v = isRef(at) ? cur.entid(op[3]) : op[3];
                    Datom h = v == null ? null : cur.holder((Long) op[2], v);
                    if (h != null) tempids = tempids.assoc(op[1], h.e);
                }
            }
            for (Object[] op : ops) {
                IPersistentMap at = (IPersistentMap) op[4];
                op[1] = eid(op[1]);
                // Ref values go through eid, so tempids and lookup refs are accepted as values.
                if (isRef(at)) op[3] = eid(op[3]);
                else op[3] = stored(at, op[3]);
            }
            // Ops apply in written order, each seeing the datoms of those before it.
            for (Object[] op : ops) apply(op);
            // A txInstant supplied in the data is kept; otherwise the current time is added as the
            // first datom of tx-data.
            if (cur.value(tx, TX_INSTANT_ID) == null) {
                Datom d = new Datom(tx, TX_INSTANT_ID, new Date(), tx, true);
                out.add(0, d);
                cur = cur.plus(d);
            }
            LinkedHashSet<Long> es = new LinkedHashSet<>();
            for (Object o : out) touch(es, (Datom) o);
            return cur.report(self, es, tOf(tx), next, PersistentVector.create(out), tempids);
        }

        /** Adds to es the entity whose schema datom d changes. */
        static void touch(LinkedHashSet<Long> es, Datom d) {
            // Attributes 10 to 18 are ident through doc; install datoms touch the installed
            // entity.
            if (d.a >= IDENT_ID && d.a <= DOC_ID) es.add(d.e);
            else if (d.a == INSTALL_ATTR_ID || d.a == INSTALL_PART_ID) es.add((Long) d.v);
        }

        void apply(Object[] op) {
            long e = (Long) op[1], a = (Long) op[2];
            Object v = op[3];
            IPersistentMap at = (IPersistentMap) op[4];
            // v is matched by compareValues, so 1 and 1.0 count as different values.
            Datom old = cur.first(EAVT, new Datom(e, a, v, Long.MIN_VALUE, false),
                    d -> d.e == e && d.a == a && compareValues(d.v, v) == 0);
            if (op[0] == RETRACT) {
                if (old != null) retract(old, at);
                return;
            }
            if (old != null) return;   // already asserted: nothing to record
            // For cardinality one, the entity's current values are retracted before the new one is
            // added.
            if (at.valAt(CARDINALITY) != CARD_MANY)
                for (Datom d : cur.scan(EAVT, new Datom(e, a, MIN, Long.MIN_VALUE, false), d -> d.e == e && d.a == a))
                    retract(d, at);
            // This is checked after that retraction; another entity holding the value fails the
            // whole transaction.
            if (at.valAt(UNIQUE) != null) {
                Datom h = cur.holder(a, v);
                if (h != null && h.e != e)
                    throw error("Unique conflict: " + at.valAt(IDENT) + ", value: " + RT.printString(v) + " already held by " + h.e,
                            "db.error/unique-conflict", ATTRIBUTE, at.valAt(IDENT), VALUE, v, ENTITY, h.e);
            }
            Datom d = new Datom(e, a, v, tx, true);
            out.add(d);
            cur = cur.plus(d);
        }

        /**
         * Records the retraction of old; a :db/noHistory attribute drops the e a v's datoms instead (but
         * records it when the index trees hold some of them), and
         * an assertion made earlier in this same tx is simply taken back.
         */
        void retract(Datom old, IPersistentMap at) {
            // An assertion made in this tx is removed from tx-data and from cur, so tx-data does
            // not show both it and its retraction.
            if (old.tx == tx) {
                out.remove(old);
                cur = cur.minus(old);
                return;
            }
            Datom r = new Datom(old.e, old.a, old.v, tx, false);
            out.add(r);
            cur = cur.retracted(r, at);
        }
    }
}
