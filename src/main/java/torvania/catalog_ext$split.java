package torvania;

import clojure.lang.*;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * (split cryptf): [frag1 frag2], two forms like ser-cryptf's whose keys are a random pad and the keys xor the pad, so
 * neither alone tells anything of the keys; combine joins them.
 */
public final class catalog_ext$split extends AFunction {
    static final Var SER = RT.var("torvania.catalog-ext", "ser-cryptf");
    static final SecureRandom RANDOM = new SecureRandom();
    static final Keyword[] KEYS = {catalog_ext$ser_cryptf.CRYPT, catalog_ext$ser_cryptf.HMAC};

    /** Base64 of the bytewise xor of the base64 strings a and b (of equal length). */
    static String xor(Object a, Object b) {
        byte[] x = Base64.getDecoder().decode((String) a), y = Base64.getDecoder().decode((String) b);
        // Lengths must match: a shorter b throws ArrayIndexOutOfBoundsException, and a longer one
        // is cut to a's length.
        for (int i = 0; i < x.length; i++) x[i] ^= y[i];
        return catalog_ext$ser_cryptf.b64(x);
    }

    public Object invoke(Object cryptf) {
        Object s = ((IFn) SER.getRawRoot()).invoke(cryptf), f1 = s, f2 = s;
        for (Keyword k : KEYS) {
            // The decoded key array supplies only the pad's length, e.g. a 16-byte key gets a
            // 16-byte pad. Its contents are then overwritten with random bytes.
            byte[] pad = Base64.getDecoder().decode((String) RT.get(s, k));
            RANDOM.nextBytes(pad);
            f1 = RT.assoc(f1, k, catalog_ext$ser_cryptf.b64(pad));
            // f2's key is key xor pad, so combine's f1 xor f2 gives the key back. Both fragments
            // keep ser-cryptf's other fields.
            f2 = RT.assoc(f2, k, xor(RT.get(s, k), RT.get(f1, k)));
        }
        return RT.vector(f1, f2);
    }
}
