/*
 * Checks the encryption functions of torvania.catalog-ext, built from JDK-generated AES and
 * HmacSHA256 keys. A value encrypted by one function decrypts only under the same keys. The
 * serialized form, and the two fragments of a split, each rebuild a function that decrypts the
 * same bytes. Because v requires the namespace on every call, each test can run without a setup
 * method.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import javax.crypto.KeyGenerator;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.catalog-ext: cryptfs from JDK keys, their serial and split forms. */
class CatalogExtTest {
    static IFn v(String name) {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.catalog-ext"));
        return Clojure.var("torvania.catalog-ext", name);
    }

    /**
     * Each call generates new keys, so two results never share keys.
     */
    static Object cryptf() throws Exception {
        return v("create-cryptf").invoke(KeyGenerator.getInstance("AES").generateKey(), "HmacSHA256",
                KeyGenerator.getInstance("HmacSHA256").generateKey());
    }

    @Test
    void encryptedValueReadsBackOnlyUnderItsKey() throws Exception {
        IFn f = (IFn) cryptf(), other = (IFn) cryptf();
        Keyword enc = Keyword.intern("encrypt"), dec = Keyword.intern("decrypt");
        byte[] plain = "a segment".getBytes(), sealed = (byte[]) f.invoke(enc, plain);
        assertFalse(new String(sealed).contains("segment"));
        assertArrayEquals(plain, (byte[]) f.invoke(dec, sealed));
        // Encrypting the same plaintext twice must give different bytes.
        assertFalse(java.util.Arrays.equals(sealed, (byte[]) f.invoke(enc, plain)), "a fresh IV each time");
        // A function built on other keys fails the MAC check instead of returning wrong plaintext.
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> other.invoke(dec, sealed));
        assertTrue(e.getMessage().contains("MAC check failed"));
        // the serial form and the two fragments of a split give back the same keys
        IFn parsed = (IFn) v("parse-encryption").invoke(v("ser-cryptf").invoke(f));
        assertArrayEquals(plain, (byte[]) parsed.invoke(dec, sealed));
        Object frags = v("split").invoke(f);
        IFn joined = (IFn) v("combine").invoke(Clojure.var("clojure.core", "first").invoke(frags), Clojure.var("clojure.core", "second").invoke(frags));
        assertArrayEquals(plain, (byte[]) joined.invoke(dec, sealed));
        assertNull(v("parse-encryption").invoke(null));
        // A plain string in the key position trips an assertion rather than raising an
        // ExceptionInfo.
        assertThrows(AssertionError.class, () -> v("create-cryptf").invoke("not a key", "HmacSHA256", null));
    }
}
