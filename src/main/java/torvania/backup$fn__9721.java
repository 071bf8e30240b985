/*
 * Creates the storage for an s3 URI, requiring torvania.s3backup first so that namespace is loaded
 * before its storage-from-uri var is called.
 */
package torvania;

import clojure.lang.*;
import java.net.URI;

/** (defmethod create-storage* "s3" [uri sse?]): the S3 storage of s3://<bucket>/<base> (torvania.s3backup/storage-from-uri). */
public final class backup$fn__9721 extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require"), FROM_URI = RT.var("torvania.s3backup", "storage-from-uri");

    public Object invoke(Object uri, Object sse) {
        ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.s3backup"));
        // sse is coerced to a boolean, so nil gives false.
        return ((IFn) FROM_URI.getRawRoot()).invoke(URI.create(String.valueOf(uri)), RT.booleanCast(sse));
    }
}
