package torvania;

import clojure.lang.*;

/** (defmethod parse-encryption :cryptf [spec] (deser-cryptf spec)): the cryptf of a ser-cryptf form. */
public final class catalog_ext$fn__7556 extends AFunction {
    static final Var DESER = RT.var("torvania.catalog-ext", "deser-cryptf");

    public Object invoke(Object encryption) {
        // The spec must hold the :crypt, :hmac-alg and :hmac fields that deser-cryptf reads.
        return ((IFn) DESER.getRawRoot()).invoke(encryption);
    }
}
