/*
 * Gives the public vars of torvania.api their :doc strings after the namespace's defs have run. It
 * walks a fixed table of name and text pairs and merges each text into that var's metadata.
 * Calling it again just writes the same strings again.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The top-level form after the last def: gives each public var of torvania.api its :doc, which
 * the compiled metadata leaves out, so (doc torvania.api/q) says what the function does.
 */
public final class api$fn__8474 extends AFunction {
    /**
     * The :doc key that clojure.repl/doc reads from var metadata.
     */
    static final Keyword DOC = Keyword.intern("doc");
    /**
     * Each row is {var name, doc text}, with the name in its Clojure spelling (t->tx, is-history)
     * rather than the munged class name such as api$t__GT_tx. The bit-layout rows follow the code
     * in their classes: with t = 1000, t->tx gives (3 << 42) | 1000 = 13194139534312, tx->t masks
     * the low 42 bits back to 1000, and part shifts right 42 to get 3.
     */
    static final String[][] DOCS = {
            {"connect", "The Connection to the database at uri, opened or cached by the peer."},
            {"create-database", "Creates the database at uri; true when created, false when it exists."},
            {"delete-database", "Deletes the database at uri; true when deleted, false when absent."},
            {"rename-database", "Renames the database at uri to new-name."},
            {"q", "Runs a datalog query over inputs (databases, collections, scalars, rules)."},
            {"tempid", "A temporary entity id in a partition."},
            {"t->tx", "The transaction entity id of basis t, t in partition :db.part/tx (3)."},
            {"tx->t", "The basis t of a transaction entity id, its low 42 bits."},
            {"part", "The partition of an entity id, its bits above the low 42."},
            {"function", "A database function (an IFn carrying m as meta) from {:lang :params :code}."},
            {"db", "The connection's current database value."},
            {"log", "The connection's transaction log."},
            {"sync", "A future of the database once caught up to the latest t or to t."},
            {"sync-index", "A future of the database once indexing has reached t."},
            {"sync-schema", "A future of the database once its schema is current as of t."},
            {"sync-excise", "A future of the database once excisions up to t are done."},
            {"request-index", "Asks the transactor to start an indexing job."},
            {"gc-storage", "A future of the collection of unreferenced storage older than a date."},
            {"transact", "A future of the report {:db-before :db-after :tx-data :tempids}."},
            {"transact-async", "Submits tx-data; a future of its report."},
            {"tx-report-queue", "The queue that receives every transaction report."},
            {"remove-tx-report-queue", "Stops feeding the connection's report queue."},
            {"as-of", "The view of db as of t, a tx id or a Date."},
            {"since", "The view of db holding only facts added after t, a tx id or a Date."},
            {"history", "The view of db holding every assertion and retraction."},
            {"filter", "The view of db holding the datoms for which (pred db datom) is true."},
            {"with", "Applies tx-data to db alone; the report {:db-before :db-after :tx-data :tempids}."},
            {"basis-t", "The t of the last transaction in db."},
            {"next-t", "The t the next transaction will get."},
            {"as-of-t", "The as-of point of the view, or nil."},
            {"since-t", "The since point of the view, or nil."},
            {"is-history", "Whether db is a history view."},
            {"is-filtered", "Whether db is a filtered view."},
            {"attribute", "The attribute map of an attribute id or ident, or nil."},
            {"entity", "The lazy entity map of eid (id, ident or lookup ref) in db."},
            {"touch", "The entity with all its attributes realised."},
            {"entity-db", "The database value the entity was read from."},
            {"index-range", "AVET datoms of attrid with start <= value < end; nil is open."},
            {"tx-range", "The log's transactions with start <= t < end, each {:t :data}."},
            {"ident", "The keyword ident of an entity id."},
            {"entid", "The entity id of an id, ident or lookup ref, or nil."},
            {"entid-at", "The smallest entity id of partition part at a t or Date."},
            {"invoke", "Calls the database function stored under eid-or-ident with args."},
            {"datoms", "The datoms of index (:eavt :aevt :avet :raet) that start with components."},
            {"seek-datoms", "The datoms of index from the position components give to its end."},
            {"resolve-tempid", "The entity id a transaction gave tempid."},
            {"shutdown", "Releases every peer resource; also shuts down Clojure's agents when shutdown-clojure is true."},
            {"release", "Releases the resources of one connection."},
            {"squuid", "A random UUID whose top 32 bits are the current time in seconds, so they sort by time."},
            {"squuid-time-millis", "The time a squuid was made, in milliseconds (whole seconds)."},
            {"add-listener", "Calls (f) on executor once fut completes."},
    };

    public Object invoke() {
        // Rows are handled independently, so their order doesn't matter, and a repeated name would
        // leave the later text in place.
        for (String[] d : DOCS) {
            // RT.var interns the var when torvania.api has no such name, so a row whose name
            // matches no def adds a new var with no root binding instead of failing.
            Var v = RT.var("torvania.api", d[0]);
            // RT.assoc keeps the metadata the var already has and only adds or replaces :doc,
            // building a fresh map when the metadata is nil; setMeta then swaps the whole map in.
            v.setMeta((IPersistentMap) RT.assoc(v.meta(), DOC, d[1]));
        }
        // Returns nil as the value of this top-level form.
        return null;
    }
}
