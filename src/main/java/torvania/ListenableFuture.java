package torvania;

import clojure.lang.IBlockingDeref;
import clojure.lang.IDeref;
import clojure.lang.IPending;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future whose completion runs listeners; deref gives its value or throws its failure. */
public interface ListenableFuture extends Future<Object>, IDeref, IBlockingDeref, IPending {
    /**
     * The listener takes no arguments; it reads the outcome through get or deref on this future.
     */
    void addListener(Runnable listener, Executor executor);
}
