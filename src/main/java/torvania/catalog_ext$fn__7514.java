/*
 * Requires torvania.s3backup on each call, so that namespace is loaded only once an S3 storage is
 * actually made.
 */
package torvania;

import clojure.lang.*;
import java.net.URI;

/** (defmethod create-storage :s3 [_ {:keys [bucket base]}]): the S3 storage of s3://bucket/base (torvania.s3backup). */
public final class catalog_ext$fn__7514 extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require"), FROM_URI = RT.var("torvania.s3backup", "storage-from-uri");

    public Object invoke(Object type, Object spec) {
        ((IFn) REQUIRE.getRawRoot()).invoke(Symbol.intern("torvania.s3backup"));
        Object base = RT.get(spec, Keyword.intern("base"));
        return ((IFn) FROM_URI.getRawRoot()).invoke(URI.create("s3://" + RT.get(spec, Keyword.intern("bucket")) + "/" + (base == null ? "" : base)), false);
    }
}
