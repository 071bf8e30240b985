package torvania;

import clojure.lang.AFunction;
import javax.crypto.SecretKey;
import torvania.catalog_ext.Cryptf;

/**
 * (create-cryptf crypt hmac-alg hmac): the Cryptf encrypting under the AES SecretKey crypt and authenticating with
 * the MAC algorithm hmac-alg (e.g. "HmacSHA256") under the SecretKey hmac; its :pre conditions check those types.
 */
public final class catalog_ext$create_cryptf extends AFunction {
    public Object invoke(Object crypt, Object hmacAlg, Object hmac) {
        // These checks mirror the :pre conditions and run before any Cryptf exists. The algorithm
        // name itself is checked only when Mac.getInstance runs in invoke.
        if (!(crypt instanceof SecretKey)) throw new AssertionError("Assert failed: (instance? javax.crypto.SecretKey crypt)");
        if (!(hmacAlg instanceof String)) throw new AssertionError("Assert failed: (string? hmac-alg)");
        if (!(hmac instanceof SecretKey)) throw new AssertionError("Assert failed: (instance? javax.crypto.SecretKey hmac)");
        return new Cryptf(crypt, hmacAlg, hmac);
    }
}
