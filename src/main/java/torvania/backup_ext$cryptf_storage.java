package torvania;

import clojure.lang.AFunction;
import torvania.backup_ext.CryptfStorage;

/** (cryptf-storage storage cryptf): storage seen through cryptf, values encrypted on store and decrypted on retrieve. */
public final class backup_ext$cryptf_storage extends AFunction {
    public Object invoke(Object storage, Object cryptf) {
        // Each call builds a new wrapper holding storage and cryptf as given.
        return new CryptfStorage(storage, cryptf);
    }
}
