/*
 * Turns a Cryptf into plain data that deser-cryptf reads back: both keys are exported with
 * getEncoded and base64-encoded, while the algorithm name is stored as is.
 */
package torvania;

import clojure.lang.*;
import java.util.Base64;
import javax.crypto.SecretKey;
import torvania.catalog_ext.Cryptf;

/** (ser-cryptf cryptf): its plain-data form {:type :cryptf :crypt <base64 key> :hmac-alg alg :hmac <base64 key>}. */
public final class catalog_ext$ser_cryptf extends AFunction {
    static final Keyword TYPE = Keyword.intern("type"), CRYPTF = Keyword.intern("cryptf"), CRYPT = Keyword.intern("crypt"),
            HMAC_ALG = Keyword.intern("hmac-alg"), HMAC = Keyword.intern("hmac");

    /**
     * Also used by split and by create-encrypted-database's :check value, so every base64 string
     * here comes from the standard encoder.
     */
    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    public Object invoke(Object cryptf) {
        Cryptf c = (Cryptf) cryptf;
        return RT.map(TYPE, CRYPTF, CRYPT, b64(((SecretKey) c.crypt).getEncoded()), HMAC_ALG, c.hmac_alg,
                HMAC, b64(((SecretKey) c.hmac).getEncoded()));
    }
}
