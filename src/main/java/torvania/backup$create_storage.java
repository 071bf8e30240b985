package torvania;

import clojure.lang.*;

/** (create-storage storage-uri) / (create-storage storage-uri sse?): the backup Storage at a file: or s3:// URI; sse? asks S3 to encrypt. */
public final class backup$create_storage extends AFunction {
    static final Var CREATE = RT.var("torvania.backup", "create-storage*");

    public Object invoke(Object uri) {
        // sse defaults to false, so the one-argument form never asks S3 to encrypt.
        return invoke(uri, false);
    }

    public Object invoke(Object uri, Object sse) {
        return ((IFn) CREATE.getRawRoot()).invoke(uri, sse);
    }
}
