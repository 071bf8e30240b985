/*
 * Checks that the storage returned by cryptf-storage encrypts what it stores in an inner backup
 * Storage and decrypts what it retrieves, using a cryptf built from fresh AES and HmacSHA256 keys.
 * MapStorage is that inner storage, and the test reads its map to see what actually got written.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.nio.ByteBuffer;
import java.util.TreeMap;
import javax.crypto.KeyGenerator;
import org.junit.jupiter.api.Test;
import torvania.backup.Storage;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.backup-ext: a Storage seen through a cryptf. */
class BackupExtTest {
    /** A backup Storage over a map. */
    static class MapStorage implements Storage {
        /**
         * A sorted map; list_keys ignores the prefix and returns every key under :ks.
         */
        final TreeMap<Object, ByteBuffer> m = new TreeMap<>();
        /**
         * Absent keys give null and present ones {:v buffer}, which the wrapper must keep intact
         * through decryption.
         */
        public Object retrieve(Object k) { return m.containsKey(k) ? RT.map(Keyword.intern("v"), m.get(k)) : null; }
        public Object exists_QMARK_(Object k) { return m.containsKey(k); }
        public Object list_keys(Object prefix) { return RT.map(Keyword.intern("ks"), RT.seq(m.keySet())); }
        public Object store(Object k, Object buf) { m.put(k, (ByteBuffer) buf); return RT.map(Keyword.intern("k"), k); }
    }

    @Test
    void encryptingStorageRoundTrips() throws Exception {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("torvania.catalog-ext"));
        require.invoke(Clojure.read("torvania.backup-ext"));
        // The cryptf takes an AES key, the HMAC algorithm name and an HMAC key.
        Object cryptf = Clojure.var("torvania.catalog-ext", "create-cryptf").invoke(KeyGenerator.getInstance("AES").generateKey(),
                "HmacSHA256", KeyGenerator.getInstance("HmacSHA256").generateKey());
        MapStorage inner = new MapStorage();
        Storage s = (Storage) Clojure.var("torvania.backup-ext", "cryptf-storage").invoke(inner, cryptf);
        assertEquals(RT.map(Keyword.intern("k"), "roots/12"), s.store("roots/12", ByteBuffer.wrap("{:t 12}".getBytes())));
        // The bytes held by the inner map differ from the plaintext, so the wrapper encrypted
        // them.
        assertNotEquals(ByteBuffer.wrap("{:t 12}".getBytes()), inner.m.get("roots/12"), "stored encrypted");
        assertEquals(ByteBuffer.wrap("{:t 12}".getBytes()), RT.get(s.retrieve("roots/12"), Keyword.intern("v")));
        assertNull(s.retrieve("roots/13"));
        assertEquals(true, s.exists_QMARK_("roots/12"));
        // a cluster without a cryptf leaves the storage as it is; one with a cryptf encrypts
        IFn adopt = Clojure.var("torvania.backup-ext", "adopt-cluster-cryptf");
        // An empty cluster map returns the very same storage object, not a wrapper.
        assertSame(inner, adopt.invoke(inner, RT.map()));
        assertInstanceOf(torvania.backup_ext.CryptfStorage.class, adopt.invoke(inner, RT.map(Keyword.intern("cryptf"), cryptf)));
    }
}
