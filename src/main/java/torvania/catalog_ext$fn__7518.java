package torvania;

import clojure.lang.*;
import torvania.catalog_ext.Cryptf;

/** (deftype Cryptf [crypt hmac-alg hmac] IFn ...): imports torvania.catalog_ext.Cryptf and defines its factory ->Cryptf. */
public final class catalog_ext$fn__7518 extends AFunction {
    public Object invoke() {
        // The import lets the namespace name Cryptf unqualified. ->Cryptf builds it positionally,
        // without create-cryptf's type checks.
        Namespace.findOrCreate(Symbol.intern("torvania.catalog-ext")).importClass(Cryptf.class);
        RT.var("torvania.catalog-ext", "->Cryptf").bindRoot(new AFunction() {
            public Object invoke(Object crypt, Object hmacAlg, Object hmac) {
                return new Cryptf(crypt, hmacAlg, hmac);
            }
        });
        return Cryptf.class;
    }
}
