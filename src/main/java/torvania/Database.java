package torvania;

import clojure.lang.ISeq;

/** An immutable database value and its views; implemented by torvania.db.Db. */
public interface Database {
    /**
     * The t of the last transaction in this value; nextT is the t the next transaction will get.
     */
    long basisT();

    long nextT();

    /** The as-of point of this view, or null. */
    Object asOfT();

    /** The since point of this view, or null. */
    Object sinceT();

    /**
     * True for a view made by history, whose datoms include retractions as well as assertions.
     */
    boolean isHistory();

    boolean isFiltered();

    /** t, tx id or java.util.Date. */
    Database asOf(Object t);

    /**
     * Takes the same t, tx id or Date forms as asOf; only facts added after that point remain.
     */
    Database since(Object t);

    Database history();

    /** pred is called with this database and each datom. */
    Database filter(Object pred);

    /** Applies tx-data to this value: {:db-before :db-after :tx-data :tempids}. */
    Object with(Object txData);

    /** Entity id of an id, ident or lookup ref [attr value]; null when there is none. */
    Object entid(Object ident);

    /**
     * Goes the other way from entid for idents: an entity id in, its keyword ident out.
     */
    Object ident(Object eid);

    /** The attribute map ({:db/id :db/ident :db/valueType :db/cardinality ...}) or null. */
    Object attribute(Object attrid);

    /** Smallest entity id of partition part at a t or Date. */
    Object entidAt(Object part, Object tOrDate);

    /** Datoms of index (:eavt :aevt :avet :raet) that start with components. */
    Iterable<Datom> datoms(Object index, ISeq components);

    /** Datoms of index from the position components give, to the end of the index. */
    Iterable<Datom> seekDatoms(Object index, ISeq components);

    /** AVET datoms of attrid with start <= value < end; a null bound is open. */
    Iterable<Datom> indexRange(Object attrid, Object start, Object end);

    /** Calls the database function stored under eid-or-ident with args. */
    Object invoke(Object eidOrIdent, ISeq args);
}
