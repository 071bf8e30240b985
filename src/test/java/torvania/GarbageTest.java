/*
 * Drives torvania.garbage with IndexTest's in-memory store and sample database. An index merge, a
 * transaction and a second merge yield garbage-ids for the replaced nodes. mark-garbage records
 * them, gc and queue-gc remove those marked before a date, and the tree loaded from the new root
 * must give the same answers as before collection.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.IDeref;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import torvania.db.Db;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** torvania.garbage: index nodes replaced by an indexing job are marked, and collected once older than a date. */
class GarbageTest {
    static IFn var(String name) {
        return Clojure.var("torvania.garbage", name);
    }

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.garbage"), Clojure.read("torvania.index"));
    }

    @Test
    void garbageOlderThanADateIsRemovedAndNothingLiveIs() throws Exception {
        IndexTest.MemStore store = new IndexTest.MemStore();
        Database db = IndexTest.sample();
        // The first merge stores the index, and db2 reads it through withIndex before adding its
        // own change to p3's age.
        Map<?, ?> r = IndexTest.mergeDb(store, db, db.basisT() - 1);
        Database db2 = IndexTest.tx(((Db) db).withIndex(r, IndexTest.olookup(store), db.basisT() - 1),
                "[[:db/add [:person/name \"p3\"] :person/age 42]]");
        Map<?, ?> r2 = IndexTest.mergeDb(store, db2, db2.basisT());
        List<?> garbage = (List<?>) r2.get(IndexTest.kw("garbage-ids"));
        assertTrue(garbage.size() > 3);
        // The replaced node ids stay in the store until they are collected.
        assertTrue(garbage.stream().allMatch(id -> store.m.containsKey(id)));

        List<Object> before = IndexTest.answers(db2);   // db2 reads the replaced trees: before they go
        Object agent = var("mark-garbage").invoke(store, null, garbage, 3L, 2L);
        Clojure.var("clojure.core", "await").invoke(agent);
        // Marking goes in groups of 3 and the test expects the remainder to stay pending; for
        // example, 7 ids leave 1 pending.
        long pending = garbage.size() % 3;
        assertEquals(pending, var("pending-garbage-count").invoke(((IDeref) agent).deref(), store));

        var("gc").invoke(store, new Date(0));
        // A cutoff at the epoch precedes every mark, so nothing is removed.
        assertTrue(garbage.stream().allMatch(id -> store.m.containsKey(id)), "nothing marked after the date goes");

        Object collector = var("queue-gc").invoke(store, new Date(System.currentTimeMillis() + 60000));
        Clojure.var("clojure.core", "await").invoke(collector);
        // The last pending ids were never marked, so only they survive.
        for (int i = 0; i < garbage.size(); i++)
            assertEquals(i >= garbage.size() - pending, store.m.containsKey(garbage.get(i)), "id " + i);
        Object loaded = Clojure.var("torvania.index", "load-index").invoke(IndexTest.olookup(store), r2.get(IndexTest.kw("index-root-id")));
        Db fromStore = ((Db) Clojure.var("torvania.db", "empty-db").invoke("people")).withIndex(loaded, IndexTest.olookup(store), db2.basisT());
        IndexTest.same(before, IndexTest.answers(fromStore));
    }
}
