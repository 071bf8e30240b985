/*
 * Exercises torvania.s3backup's Storage against an S3-compatible server. It builds a storage for a
 * new bucket under the prefix backups/db1/ and creates that bucket through the storage's own
 * AmazonS3 client. It then stores, lists and retrieves keys and checks whether they exist. Results
 * come back as Clojure maps keyed :k, :ks and :v.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.s3.AmazonS3;
import java.net.URI;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;
import torvania.backup.Storage;
import torvania.s3backup.S3Storage;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.s3backup against the S3 server at -Dtorvania.s3.endpoint (.ci/s3rver). */
class S3backupTest {
    @Test
    void storesListsAndRetrieves() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.s3backup"));
        // The nanoTime suffix gives each run its own bucket on a shared server.
        String bucket = "torvania-test-" + System.nanoTime();
        Storage s = (Storage) Clojure.var("torvania.s3backup", "storage-from-uri").invoke(URI.create("s3://" + bucket + "/backups/db1/"), true);
        ((AmazonS3) ((S3Storage) s).s3).createBucket(bucket);
        assertEquals(RT.map(Keyword.intern("k"), "values/a"), s.store("values/a", ByteBuffer.wrap(new byte[] {1, 2, 3})));
        s.store("values/b", ByteBuffer.wrap(new byte[] {4}));
        s.store("roots/7", ByteBuffer.wrap(new byte[] {7}));
        // Listing "values/" returns only the two values keys, in order, and leaves out roots/7.
        assertEquals(RT.vector("values/a", "values/b"), RT.get(s.list_keys("values/"), Keyword.intern("ks")));
        assertEquals(ByteBuffer.wrap(new byte[] {1, 2, 3}), RT.get(s.retrieve("values/a"), Keyword.intern("v")));
        // Keys are written under the URI's path, so roots/7 becomes backups/db1/roots/7.
        assertTrue(((AmazonS3) ((S3Storage) s).s3).doesObjectExist(bucket, "backups/db1/roots/7"));
        assertEquals(true, s.exists_QMARK_("roots/7"));
        assertEquals(false, s.exists_QMARK_("roots/8"));
        // A missing key retrieves as null, without throwing.
        assertNull(s.retrieve("roots/8"));
        assertThrows(ExceptionInfo.class, () -> Clojure.var("torvania.s3backup", "validate-s3-uri").invoke(URI.create("file:/tmp/b")));
    }
}
