package torvania;

import clojure.lang.*;
import torvania.s3backup.S3Storage;

/** (deftype S3Storage [s3 bucket base sse?] Storage ...): imports torvania.s3backup.S3Storage and defines its factory ->S3Storage. */
public final class s3backup$fn__17654 extends AFunction {
    public Object invoke() {
        Namespace.findOrCreate(Symbol.intern("torvania.s3backup")).importClass(S3Storage.class);
        // The factory takes its arguments in constructor order: s3, bucket, base, sse?.
        RT.var("torvania.s3backup", "->S3Storage").bindRoot(new AFunction() {
            public Object invoke(Object s3, Object bucket, Object base, Object sse) {
                return new S3Storage(s3, bucket, base, sse);
            }
        });
        // The return value is the type.
        return S3Storage.class;
    }
}
