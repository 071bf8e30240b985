package torvania;

/** The transaction log of a database. */
public interface Log {
    /** Transactions with start <= t < end (t, tx id or Date; null is open), each {:t :data}. */
    Iterable<Object> txRange(Object start, Object end);
}
