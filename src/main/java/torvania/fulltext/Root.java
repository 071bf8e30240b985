package torvania.fulltext;

import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.ByteBuffersDirectory;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.IOContext;
import org.apache.lucene.store.IndexOutput;

/**
 * The fulltext root of a database: a Lucene index (documents {e, a, v, tx}) of the string values of its
 * :db/fulltext attributes, written through `writer` (whose analyzer also parses searches), and the storage it was
 * last kept in: `files` {Lucene file name -> storage id of its bytes}, their ids `segids` (what a tree walk lists)
 * and `t`, the basis t of the database stored (-1: never stored). A root read from storage (the "fulltext-root"
 * node of torvania.kv-cluster's codec) has no index opened (dir and writer nil) until loaded (`load`).
 * The roots of the databases in this process are kept by database id (`of`).
 */
public final class Root {
    /**
     * One root per database id in this process; computeIfAbsent creates it at most once.
     */
    static final ConcurrentHashMap<Object, Root> ROOTS = new ConcurrentHashMap<>();
    public final IPersistentMap files;
    public final IPersistentVector segids;
    public final long t;
    public final Directory dir;
    public final IndexWriter writer;

    Root(IPersistentMap files, long t, Directory dir, IndexWriter writer) {
        this.files = files;
        // Derived from files, so segids always lists exactly the stored ids of its files.
        this.segids = PersistentVector.create(RT.vals(files));
        this.t = t;
        this.dir = dir;
        this.writer = writer;
    }

    /** A root over dir, its writer opened on it; with dir nil, a stored node not opened. */
    public Root(IPersistentMap files, long t, Directory dir) throws IOException {
        // fulltext parses searches with this writer's analyzer, so query terms and indexed terms
        // are tokenized alike.
        this(files, t, dir, dir == null ? null : new IndexWriter(dir, new IndexWriterConfig(new StandardAnalyzer())));
    }

    /** The root of the database with id dbId: on first use a new empty in-memory index. */
    public static Root of(Object dbId) {
        // The lambda cannot throw checked exceptions, so IOException is rethrown unwrapped.
        return ROOTS.computeIfAbsent(dbId, k -> {
            try {
                return new Root(PersistentArrayMap.EMPTY, -1, new ByteBuffersDirectory());
            } catch (IOException e) {
                throw Util.sneakyThrow(e);
            }
        });
    }

    /** This root, now kept in storage as files at t, in place of this one as the root of dbId. */
    public Root stored(Object dbId, IPersistentMap files, long t) {
        // Shares dir and writer: the same open index, only the stored state (files, t) is new.
        Root r = new Root(files, t, dir, writer);
        // Replaces only while this is still the registered root. Otherwise r is returned but not
        // registered, and the root loaded meanwhile stays.
        ROOTS.replace(dbId, this, r);
        return r;
    }

    /** Makes the root of dbId the index stored as node, each file's bytes read by fetch (storage id -> byte[]). */
    public static Root load(Object dbId, Root node, Function<Object, Object> fetch) throws IOException {
        // A fresh in-memory directory, each stored file copied byte for byte under its Lucene file
        // name.
        Directory d = new ByteBuffersDirectory();
        for (Object e : node.files) {
            byte[] b = (byte[]) fetch.apply(((java.util.Map.Entry<?, ?>) e).getValue());
            try (IndexOutput out = d.createOutput((String) ((java.util.Map.Entry<?, ?>) e).getKey(), IOContext.DEFAULT)) {
                out.writeBytes(b, b.length);
            }
        }
        Root r = new Root(node.files, node.t, d);
        // Replaces whatever root dbId had, along with any documents added to it since.
        ROOTS.put(dbId, r);
        return r;
    }
}
