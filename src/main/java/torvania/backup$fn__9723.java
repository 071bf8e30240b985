package torvania;

import clojure.lang.*;

/** (defmethod create-storage* :default [uri sse?]): refuses a backup URI of any other scheme with an ex-info :backup/unsupported-uri. */
public final class backup$fn__9723 extends AFunction {
    public Object invoke(Object uri, Object sse) {
        // Reached for any scheme but file and s3, including a URI without one. The data carries
        // the URI as a string.
        throw new ExceptionInfo("Unsupported backup URI " + uri + ": use file:<path> or s3://<bucket>/<base>",
                RT.map(Keyword.intern("db", "error"), Keyword.intern("backup", "unsupported-uri"), Keyword.intern("uri"), String.valueOf(uri)));
    }
}
