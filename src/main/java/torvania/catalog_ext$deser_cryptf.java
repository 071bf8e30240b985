/*
 * Rebuilds both keys as SecretKeySpecs from the base64 strings under :crypt and :hmac, then hands
 * them to create-cryptf, whose preconditions check the types.
 */
package torvania;

import clojure.lang.*;
import java.util.Base64;
import javax.crypto.spec.SecretKeySpec;

/** (deser-cryptf scryptf): the cryptf the form ser-cryptf gives describes. */
public final class catalog_ext$deser_cryptf extends AFunction {
    static final Var CREATE = RT.var("torvania.catalog-ext", "create-cryptf");

    public Object invoke(Object s) {
        // alg must be a String, because it serves both as the hmac-alg argument and as the
        // algorithm name of the hmac key.
        Object alg = RT.get(s, catalog_ext$ser_cryptf.HMAC_ALG);
        return ((IFn) CREATE.getRawRoot()).invoke(new SecretKeySpec(Base64.getDecoder().decode((String) RT.get(s, catalog_ext$ser_cryptf.CRYPT)), "AES"),
                alg, new SecretKeySpec(Base64.getDecoder().decode((String) RT.get(s, catalog_ext$ser_cryptf.HMAC)), (String) alg));
    }
}
