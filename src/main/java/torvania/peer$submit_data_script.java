package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LineNumberingPushbackReader;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.io.Reader;

/**
 * (submit-data-script conn f): reads the data script f (anything clojure.java.io/reader opens) as edn, each
 * top-level form one transaction's tx-data, with #db/id [part] / [part n] as tempids and #db/fn {...} as
 * database functions, and submits them in order through transact-all; returns its future.
 */
public final class peer$submit_data_script extends AFunction {
    static final Var READER = RT.var("clojure.java.io", "reader"), EDN_READ = RT.var("clojure.edn", "read"),
            TEMPID = RT.var("torvania.db", "tempid"), FUNCTION = RT.var("torvania.db", "function"),
            TRANSACT_ALL = RT.var("torvania.peer", "transact-all");
    /**
     * A private object as the EOF marker cannot equal any form read from the script, unlike nil,
     * which a script can contain.
     */
    static final Object EOF = new Object();
    static final Object OPTS = RT.map(Keyword.intern("eof"), EOF, Keyword.intern("readers"), RT.map(
            Symbol.intern("db", "id"), new AFunction() {
                public Object invoke(Object form) {
                    IFn tempid = (IFn) TEMPID.getRawRoot();
                    // [part] passes the partition alone; [part n] passes n too, e.g.
                    // [:db.part/user -1].
                    return RT.count(form) > 1 ? tempid.invoke(RT.nth(form, 0), RT.nth(form, 1)) : tempid.invoke(RT.nth(form, 0));
                }
            },
            Symbol.intern("db", "fn"), FUNCTION));

    public Object invoke(Object conn, Object f) {
        PersistentVector txes = PersistentVector.EMPTY;
        // try-with-resources closes the reader even when a form fails to read.
        try (Reader r = (Reader) peer$fn__8225.callVar(READER, f)) {
            LineNumberingPushbackReader in = new LineNumberingPushbackReader(r);
            // Every form is read before anything is submitted, so a read error sends nothing.
            for (Object form; (form = peer$fn__8225.callVar(EDN_READ, OPTS, in)) != EOF; ) txes = txes.cons(form);
        } catch (java.io.IOException e) {
            // Rethrown unwrapped, since invoke cannot declare IOException.
            throw clojure.lang.Util.sneakyThrow(e);
        }
        return peer$fn__8225.callVar(TRANSACT_ALL, conn, txes);
    }
}
