/*
 * Stores and reads backup blobs as S3 objects in one bucket, mapping each storage key to an object
 * key under the base prefix through the s3-storage-path var. retrieve returns {:v ByteBuffer}, or
 * nil for a missing object. store writes a buffer's remaining bytes and returns {:k k}. list_keys
 * pages through the listings and strips the prefix back off each key.
 */
package torvania.s3backup;

import clojure.lang.*;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.*;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * (deftype S3Storage [s3 bucket base sse?]): the backup Storage over the objects of an S3 bucket under the key prefix
 * base (key k is the object s3-storage-path base k); sse? asks the server to encrypt what store writes.
 */
public final class S3Storage implements torvania.backup.Storage {
    static final Var PATH = RT.var("torvania.s3backup", "s3-storage-path");
    /**
     * Each method casts s3 to AmazonS3 and bucket to String, so the constructor arguments must
     * have those types.
     */
    public final Object s3, bucket, base, sse_QMARK_;

    public S3Storage(Object s3, Object bucket, Object base, Object sse) {
        this.s3 = s3;
        this.bucket = bucket;
        this.base = base;
        this.sse_QMARK_ = sse;
    }

    /**
     * The path var's root is read on each call, so the key layout follows its current definition.
     */
    String path(Object k) {
        return (String) ((IFn) PATH.getRawRoot()).invoke(base, k);
    }

    public Object retrieve(Object k) {
        // try-with-resources closes the content stream and the object even when reading fails.
        try (S3Object o = ((AmazonS3) s3).getObject((String) bucket, path(k)); InputStream in = o.getObjectContent()) {
            return RT.map(Keyword.intern("v"), ByteBuffer.wrap(in.readAllBytes()));
        } catch (AmazonS3Exception e) {
            // A 404 means the key has no object and is reported as nil; any other S3 error
            // propagates.
            if (e.getStatusCode() == 404) return null;
            throw e;
        } catch (IOException e) {
            // The IOException from reading is rethrown unchecked, since the method doesn't declare
            // it.
            throw Util.sneakyThrow(e);
        }
    }

    public Object exists_QMARK_(Object k) {
        return ((AmazonS3) s3).doesObjectExist((String) bucket, path(k));
    }

    public Object list_keys(Object prefix) {
        // A nil prefix lists everything. root is the object key of the empty storage key; its
        // length is cut from each listed key to turn it back into a storage key.
        String p = path(prefix == null ? "" : prefix), root = path("");
        ITransientCollection ks = PersistentVector.EMPTY.asTransient();
        ObjectListing l = ((AmazonS3) s3).listObjects((String) bucket, p);
        while (true) {
            for (S3ObjectSummary s : l.getObjectSummaries()) ks = ks.conj(s.getKey().substring(root.length()));
            // S3 returns listings in pages; while isTruncated holds, the next page is fetched and
            // its keys are added.
            if (!l.isTruncated()) break;
            l = ((AmazonS3) s3).listNextBatchOfObjects(l);
        }
        return RT.map(Keyword.intern("ks"), ks.persistent());
    }

    public Object store(Object k, Object buf) {
        // duplicate gives a separate position, so reading leaves the caller's buffer unchanged.
        // Only the bytes from position to limit are written.
        ByteBuffer b = ((ByteBuffer) buf).duplicate();
        byte[] bytes = new byte[b.remaining()];
        b.get(bytes);
        ObjectMetadata md = new ObjectMetadata();
        // Giving the length up front lets the SDK send the stream without first reading it to
        // count its bytes.
        md.setContentLength(bytes.length);
        if (RT.booleanCast(sse_QMARK_)) md.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
        ((AmazonS3) s3).putObject((String) bucket, path(k), new ByteArrayInputStream(bytes), md);
        return RT.map(Keyword.intern("k"), k);
    }
}
