package torvania.fulltext;

import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.Util;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.ByteBuffersDirectory;
import org.apache.lucene.store.Directory;

/**
 * The fulltext root of a database: a Lucene index (documents {e, a, v, tx}) of the string values of its
 * :db/fulltext attributes, written through `writer` (whose analyzer also parses searches), and `segids`, the
 * ids of the storage nodes the index is kept in, which a tree walk lists (none while it lives in memory only).
 * The roots of the databases in this process are kept by database id (`of`).
 */
public final class Root {
    static final ConcurrentHashMap<Object, Root> ROOTS = new ConcurrentHashMap<>();
    public final IPersistentVector segids;
    public final Directory dir;
    public final IndexWriter writer;

    public Root(IPersistentVector segids, Directory dir) throws IOException {
        this.segids = segids;
        this.dir = dir;
        this.writer = new IndexWriter(dir, new IndexWriterConfig(new StandardAnalyzer()));
    }

    /** The root of the database with id dbId: on first use a new empty in-memory index. */
    public static Root of(Object dbId) {
        return ROOTS.computeIfAbsent(dbId, k -> {
            try {
                return new Root(PersistentVector.EMPTY, new ByteBuffersDirectory());
            } catch (IOException e) {
                throw Util.sneakyThrow(e);
            }
        });
    }
}
