package torvania.peer;

/** Interface of the protocol torvania.peer/TWatcher: holds the latest database value and delivers futures by t. */
public interface TWatcher {
    /** Returns future that will get a database where (<= t (f db)). */
    Object sync_t(Object t);

    /** Returns future that will get a database where background jobs of btype requested up to t are completed. */
    Object sync_background_t(Object btype, Object t);

    /** Updates database to new-db, notifies futures if notify?. */
    Object adopt(Object new_db, Object notify_QMARK_);

    /** Return a promise that will be delivered when t is notified by adopt. */
    Object wait_for_future_t(Object t);
}
