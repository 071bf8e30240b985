package torvania.catalog_ext;

import clojure.lang.*;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * (deftype Cryptf [crypt hmac-alg hmac]): the crypt fn (cryptf op bytes), op :encrypt or :decrypt. Encrypt-then-MAC:
 * AES/CBC with a random IV under the key crypt, giving iv | ciphertext | MAC of both (hmac-alg under the key hmac).
 * Decrypting checks the MAC first: bytes not written under these keys fail with an ex-info.
 */
public final class Cryptf extends AFn {
    static final SecureRandom RANDOM = new SecureRandom();
    /**
     * This is AES's block size, so the IV is 16 bytes whatever the key length.
     */
    static final int IV_LENGTH = 16;
    public final Object crypt, hmac_alg, hmac;

    public Cryptf(Object crypt, Object hmacAlg, Object hmac) {
        this.crypt = crypt;
        this.hmac_alg = hmacAlg;
        this.hmac = hmac;
    }

    /**
     * A new Cipher and Mac are made per call, since those objects hold state and can't be shared
     * across threads.
     */
    public Object invoke(Object op, Object bytes) {
        byte[] b = (byte[]) bytes;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Mac mac = Mac.getInstance((String) hmac_alg);
            mac.init((SecretKey) hmac);
            if (Keyword.intern("encrypt").equals(op)) {
                byte[] iv = new byte[IV_LENGTH];
                RANDOM.nextBytes(iv);
                c.init(Cipher.ENCRYPT_MODE, (SecretKey) crypt, new IvParameterSpec(iv));
                // The buffer has room for IV, padded ciphertext and MAC. For example, 20 plaintext
                // bytes with HmacSHA256 give 16 + 32 + 32 = 80.
                byte[] out = Arrays.copyOf(iv, IV_LENGTH + c.getOutputSize(b.length) + mac.getMacLength());
                // n is the exact length written so far, because getOutputSize gives an upper
                // bound.
                int n = IV_LENGTH + c.doFinal(b, 0, b.length, out, IV_LENGTH);
                // The MAC covers the IV as well as the ciphertext, so a changed IV also fails the
                // check.
                mac.update(out, 0, n);
                mac.doFinal(out, n);
                // Trims any room getOutputSize overstated.
                return Arrays.copyOf(out, n + mac.getMacLength());
            }
            // Any op other than :encrypt decrypts.
            int n = b.length - mac.getMacLength();
            // Input too short to hold an IV and a MAC is rejected like a bad MAC and never reaches
            // the cipher.
            if (n < IV_LENGTH) throw macFailure();
            mac.update(b, 0, n);
            // The constant-time check runs before decrypting, so only authenticated bytes reach
            // the cipher.
            if (!MessageDigest.isEqual(mac.doFinal(), Arrays.copyOfRange(b, n, b.length))) throw macFailure();
            c.init(Cipher.DECRYPT_MODE, (SecretKey) crypt, new IvParameterSpec(b, 0, IV_LENGTH));
            return c.doFinal(b, IV_LENGTH, n - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            // Checked crypto exceptions are rethrown unwrapped. Callers catching ExceptionInfo
            // therefore see only MAC failures.
            throw Util.sneakyThrow(e);
        }
    }

    static ExceptionInfo macFailure() {
        return new ExceptionInfo("MAC check failed: the value was not encrypted under this key",
                RT.map(Keyword.intern("db", "error"), Keyword.intern("db.error", "mac-check-failed")));
    }
}
