package torvania;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Util;
import java.io.IOException;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import torvania.db.IDbImpl;
import torvania.fulltext.Root;

/**
 * (index-datoms db datoms): adds the assertions among datoms (datoms of :db/fulltext attributes) to the fulltext
 * root of db as documents {e, a, v, tx}: v analyzed for search, a a term to filter by, e and tx stored.
 * Retractions are not removed: a search keeps only values still asserted in the db it is given.
 * Returns how many datoms were added.
 */
public final class fulltext$index_datoms extends AFunction {
    public Object invoke(Object db, Object datoms) {
        Root root = Root.of(((IDbImpl) db).id());
        long n = 0;
        try {
            for (ISeq s = RT.seq(datoms); s != null; s = s.next()) {
                Datom d = (Datom) s.first();
                // Retractions add nothing; fulltext rechecks every hit against the db instead.
                if (!d.added) continue;
                Document doc = new Document();
                doc.add(new StoredField("e", d.e));
                // Not analyzed, so the exact TermQuery on the attribute id matches it. Not stored,
                // since a search already knows it.
                doc.add(new StringField("a", Long.toString(d.a), Field.Store.NO));
                // v must be a String. It is stored so a hit can give back the value and look up
                // its datom.
                doc.add(new TextField("v", (String) d.v, Field.Store.YES));
                doc.add(new StoredField("tx", d.tx));
                // Not committed here; readers opened on the writer still see it.
                root.writer.addDocument(doc);
                n++;
            }
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        return n;
    }
}
