package torvania.datalog;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** (deftype DbRel [db consts]): the datoms of db matching the 5 resolved constants [e a v tx added] (nil = free). */
public final class DbRel implements IType {
    public final Object db;
    /**
     * consts has five positions, e a v tx added in that order, with nil where the pattern leaves
     * one free.
     */
    public final Object consts;

    public DbRel(Object db, Object consts) {
        this.db = db;
        this.consts = consts;
    }

    public static IPersistentVector getBasis() {
        // Lists the deftype fields in constructor order.
        return RT.vector(Symbol.intern("db"), Symbol.intern("consts"));
    }
}
