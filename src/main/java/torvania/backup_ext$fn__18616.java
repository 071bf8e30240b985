/*
 * Imports CryptfStorage into the torvania.backup-ext namespace so its short name resolves there,
 * and binds ->CryptfStorage to a function building one.
 */
package torvania;

import clojure.lang.*;
import torvania.backup_ext.CryptfStorage;

/** (deftype CryptfStorage [storage cryptf] Storage ...): imports torvania.backup_ext.CryptfStorage and defines ->CryptfStorage. */
public final class backup_ext$fn__18616 extends AFunction {
    public Object invoke() {
        Namespace.findOrCreate(Symbol.intern("torvania.backup-ext")).importClass(CryptfStorage.class);
        // Arguments are the fields in declared order: storage, then cryptf.
        RT.var("torvania.backup-ext", "->CryptfStorage").bindRoot(new AFunction() {
            public Object invoke(Object storage, Object cryptf) {
                return new CryptfStorage(storage, cryptf);
            }
        });
        return CryptfStorage.class;
    }
}
