package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.net.URI;

/** (validate-s3-uri uri): uri when it has the form s3://bucket[/base], else an ex-info naming it. */
public final class s3backup$validate_s3_uri extends AFunction {
    public Object invoke(Object uri) {
        URI u = (URI) uri;
        // A scheme other than s3, or no or an empty authority, is refused. The ex-info carries
        // :db/error :backup/invalid-uri and the URI string.
        if (!"s3".equals(u.getScheme()) || u.getAuthority() == null || u.getAuthority().isEmpty())
            throw new ExceptionInfo("Not an S3 URI of the form s3://bucket/base: " + u,
                    RT.map(Keyword.intern("db", "error"), Keyword.intern("backup", "invalid-uri"), Keyword.intern("uri"), u.toString()));
        return u;
    }
}
