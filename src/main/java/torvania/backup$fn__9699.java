/*
 * Registers a Storage that confines another Storage to the keys under one prefix: invoke imports
 * SubStorage into torvania.backup and binds ->SubStorage to its constructor. Each method maps its
 * key through subkey before delegating, and list_keys strips the prefix from what it gets back.
 */
package torvania;

import clojure.lang.*;
import torvania.backup.Storage;

/** (deftype SubStorage [storage prefix] Storage ...): imports {@link SubStorage}, what substorage makes, and defines ->SubStorage. */
public final class backup$fn__9699 extends AFunction {
    public Object invoke() {
        Namespace.findOrCreate(Symbol.intern("torvania.backup")).importClass(Symbol.intern("SubStorage"), SubStorage.class);
        RT.var("torvania.backup", "->SubStorage").bindRoot(new AFunction() {
            public Object invoke(Object storage, Object prefix) {
                return new SubStorage(storage, prefix);
            }
        });
        return SubStorage.class;
    }

    /** The keys of storage under "prefix/", seen without the prefix. */
    public static final class SubStorage implements Storage {
        public final Object storage, prefix;

        public SubStorage(Object storage, Object prefix) {
            this.storage = storage;
            this.prefix = prefix;
        }

        /**
         * With a nil or empty prefix, keys pass through unchanged.
         */
        String key(Object k) {
            return backup$subkey.key(prefix, k);
        }

        public Object retrieve(Object k) {
            return ((Storage) storage).retrieve(key(k));
        }

        public Object exists_QMARK_(Object k) {
            return ((Storage) storage).exists_QMARK_(key(k));
        }

        public Object list_keys(Object p) {
            ITransientCollection ks = PersistentVector.EMPTY.asTransient();
            // A nil p lists from "", which for prefix "db1" asks the inner storage for "db1/"; its
            // keys such as "db1/roots/5" come back as "roots/5".
            for (ISeq s = RT.seq(RT.get(((Storage) storage).list_keys(key(p == null ? "" : p)), Keyword.intern("ks"))); s != null; s = s.next())
                ks = ks.conj(backup$strip_prefix.strip(prefix, s.first()));
            return RT.map(Keyword.intern("ks"), ks.persistent());
        }

        public Object store(Object k, Object buf) {
            ((Storage) storage).store(key(k), buf);
            // The result carries the caller's unprefixed key, not the one written.
            return RT.map(Keyword.intern("k"), k);
        }
    }
}
