package torvania;

import clojure.lang.*;
import torvania.s3backup.S3Storage;

/** (s3-storage :s3 client :bucket b :base prefix :sse? flag): the backup Storage over the objects of bucket under base. */
public final class s3backup$s3_storage extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        // Keyword arguments become a map; an absent key gives null and a repeated key keeps its
        // last value. An odd count throws.
        IPersistentMap m = PersistentArrayMap.createAsIfByAssoc(RT.toArray(args));
        return new S3Storage(m.valAt(Keyword.intern("s3")), m.valAt(Keyword.intern("bucket")), m.valAt(Keyword.intern("base")),
                m.valAt(Keyword.intern("sse?")));
    }
}
