package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import java.util.LinkedHashSet;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import torvania.db.IDbImpl;
import torvania.fulltext.Root;

/**
 * (fulltext db attr search): the values of attr (id or ident) matching search (Lucene query syntax) in the
 * fulltext root of db, as tuples [e v tx score], best first. A hit counts only while db holds its datom
 * (e attr v), asserted in tx: retracted values, and values outside an as-of/since/filter view, are not found.
 */
public final class fulltext$fulltext extends AFunction {
    static final Keyword EAVT = Keyword.intern("eavt");

    public Object invoke(Object db, Object attr, Object search) {
        Database d = (Database) db;
        // Root.of makes an empty in-memory index on first use, so a database never indexed finds
        // nothing rather than failing.
        Root root = Root.of(((IDbImpl) db).id());
        Object a = d.entid(attr);
        // An attribute that does not resolve gives no hits, before any index is read.
        if (a == null) return PersistentVector.EMPTY;
        // Keeps the searcher's order (best first) and drops repeated tuples, such as one value
        // indexed twice for the same e and tx.
        LinkedHashSet<Object> out = new LinkedHashSet<>();
        // A reader opened on the writer sees documents added but not yet committed.
        try (DirectoryReader r = DirectoryReader.open(root.writer)) {
            IndexSearcher s = new IndexSearcher(r);
            BooleanQuery q = new BooleanQuery.Builder()
                    .add(new QueryParser("v", root.writer.getAnalyzer()).parse((String) search), Occur.MUST)
                    .add(new TermQuery(new Term("a", a.toString())), Occur.FILTER).build();
            // Asks for every document so no hit is cut; an empty index has maxDoc 0, and the limit
            // must be at least 1.
            for (ScoreDoc h : s.search(q, Math.max(1, r.maxDoc())).scoreDocs) {
                Document doc = s.storedFields().document(h.doc);
                long e = doc.getField("e").numericValue().longValue(), tx = doc.getField("tx").numericValue().longValue();
                String v = doc.get("v");
                // The hit counts only if db still asserts (e a v) with the tx stored in the
                // document.
                for (Datom x : d.datoms(EAVT, RT.list(e, a, v)))
                    if (x.tx == tx && x.added) out.add(RT.vector(e, v, tx, (double) h.score));
            }
        } catch (Exception e) {
            // Rethrows the checked parse and IO exceptions unwrapped.
            throw Util.sneakyThrow(e);
        }
        return PersistentVector.create(out);
    }
}
