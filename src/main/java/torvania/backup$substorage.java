package torvania;

import clojure.lang.AFunction;

/** (substorage storage prefix): the Storage of the keys of storage under "prefix/", seen without the prefix. */
public final class backup$substorage extends AFunction {
    public Object invoke(Object storage, Object prefix) {
        // Only wraps the storage; nothing is read or checked until a method is called.
        return new backup$fn__9699.SubStorage(storage, prefix);
    }
}
