package torvania;

import clojure.lang.AFunction;

/** (backup-concurrency uri): how many segments to copy at a time for a storage: one per core for files and memory, 16 over a network. */
public final class backup$backup_concurrency extends AFunction {
    public Object invoke(Object uri) {
        String s = String.valueOf(uri);
        return s.startsWith("file:") || s.startsWith("torvania:mem:") ? (long) Runtime.getRuntime().availableProcessors() : 16L;
    }
}
