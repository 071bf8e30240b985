package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Queue;
import torvania.db.IDbImpl;

/**
 * (integrate-lucene db-ref q): drains q, a queue of transactions' datoms, handing the datoms of :db/fulltext
 * attributes to the fulltext index of the database db-ref holds. Returns how many datoms were integrated.
 */
public final class peer$integrate_lucene extends AFunction {
    static final Var INDEX_DATOMS = RT.var("torvania.fulltext", "index-datoms");
    static final Keyword FULLTEXT = Keyword.intern("db", "fulltext");

    public Object invoke(Object dbRef, Object q) {
        IDbImpl db = (IDbImpl) ((IDeref) dbRef).deref();
        long n = 0;
        // poll gives null only on an empty queue, so the loop ends once q is drained, including
        // batches added meanwhile.
        for (Object batch; (batch = ((Queue<?>) q).poll()) != null; ) {
            PersistentVector datoms = PersistentVector.EMPTY;
            for (ISeq s = RT.seq(batch); s != null; s = s.next())
                if (RT.booleanCast(RT.get(db.attr(((Datom) s.first()).a), FULLTEXT))) datoms = datoms.cons(s.first());
            // Batches with nothing to index are not sent.
            if (datoms.count() > 0) peer$fn__8225.callVar(INDEX_DATOMS, db, datoms);
            n += datoms.count();
        }
        return n;
    }
}
