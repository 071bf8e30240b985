package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;
import torvania.db.IDbImpl;
import torvania.fulltext.Root;

/**
 * (validate-fulltext db olookup): the fulltext index this process holds for db against db: its storage nodes
 * reachable, and a document for each current datom of db's :db/fulltext attributes ({:problem :fulltext-missing
 * :datom} for each that has none). An index holding no document is said so and not checked: it lives in the
 * process that transacted or received the datoms.
 */
public final class integrity$validate_fulltext extends AFunction {
	public Object invoke(Object db, Object olookup) {
		Root root = Root.of(((IDbImpl) db).id());
		// Reachability problems come first. Documents are checked only when the index holds some.
		ArrayList<Object> out = new ArrayList<>((Collection<?>) callOwn("fulltext-path-reachability", root, db, olookup, null));
		try (DirectoryReader r = DirectoryReader.open(root.writer)) {
			// An empty index skips the document check, but its reachability problems are still
			// returned.
			if (r.maxDoc() == 0) {
				say(" (this process holds no fulltext index of " + ((IDbImpl) db).id() + ": not checked)");
				return PersistentVector.create(out);
			}
			IndexSearcher s = new IndexSearcher(r);
			for (Object a : (Iterable<?>) callOwn("attr-id-set", db, kw("db/fulltext"))) {
				HashSet<List<Object>> docs = new HashSet<>();
				// maxDoc is the hit limit, so every document of attribute a is returned.
				for (ScoreDoc h : s.search(new TermQuery(new Term("a", a.toString())), r.maxDoc()).scoreDocs) {
					Document doc = s.storedFields().document(h.doc);
					// A document is keyed by entity, value and tx. A datom matches only when all
					// three agree.
					docs.add(List.of(doc.getField("e").numericValue().longValue(), doc.get("v"), doc.getField("tx").numericValue().longValue()));
				}
				for (Datom d : ((Database) db).datoms(AEVT, RT.list(a)))
					if (!docs.contains(List.of(d.e, d.v, d.tx))) out.add(problem("fulltext-missing", DATOM, d));
			}
		} catch (java.io.IOException e) {
			// The IOException is rethrown unchecked; try-with-resources closes the reader either
			// way.
			throw Util.sneakyThrow(e);
		}
		return PersistentVector.create(out);
	}
}
