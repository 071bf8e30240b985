/*
 * Represents one fact as five fixed components and lets Clojure code read it as a map by keyword
 * (:e :a :v :tx :added), as an indexed five-element vector, or as a seq in that same order.
 * Equality and hashing compare all five components by value.
 */
package torvania;

import clojure.lang.ILookup;
import clojure.lang.Indexed;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Seqable;
import clojure.lang.Sequential;
import clojure.lang.Util;

/** One fact: entity, attribute, value, transaction and whether it was added or retracted. */
public final class Datom implements ILookup, Indexed, Seqable, Sequential {
    /**
     * Interned keywords are unique per name, so valAt can test keys with == instead of equals.
     */
    static final Keyword E = Keyword.intern("e"), A = Keyword.intern("a"), V = Keyword.intern("v"),
            TX = Keyword.intern("tx"), ADDED = Keyword.intern("added");

    public final long e;
    public final long a;
    public final Object v;
    public final long tx;
    public final boolean added;

    public Datom(long e, long a, Object v, long tx, boolean added) {
        this.e = e;
        this.a = a;
        this.v = v;
        this.tx = tx;
        this.added = added;
    }

    public Object valAt(Object key) {
        return valAt(key, null);
    }

    /**
     * Any other key, such as the string "e", yields notFound, and the primitive fields come back
     * boxed as Long or Boolean.
     */
    public Object valAt(Object key, Object notFound) {
        if (key == E) return e;
        if (key == A) return a;
        if (key == V) return v;
        if (key == TX) return tx;
        if (key == ADDED) return added;
        return notFound;
    }

    public int count() {
        return 5;
    }

    public Object nth(int i) {
        switch (i) {
            case 0: return e;
            case 1: return a;
            case 2: return v;
            case 3: return tx;
            case 4: return added;
            default: throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Bounds are checked first, so an index outside 0..4 returns notFound instead of throwing.
     */
    public Object nth(int i, Object notFound) {
        return i >= 0 && i < 5 ? nth(i) : notFound;
    }

    public ISeq seq() {
        return RT.seq(RT.vector(e, a, v, tx, added));
    }

    public boolean equals(Object o) {
        if (!(o instanceof Datom)) return false;
        Datom d = (Datom) o;
        return e == d.e && a == d.a && tx == d.tx && added == d.added && Util.equiv(v, d.v);
    }

    /**
     * added is left out of the hash, so an assertion and a retraction of the same fact share a
     * hash yet stay unequal; hasheq agrees with the equiv test used for v in equals.
     */
    public int hashCode() {
        return Util.hashCombine(Util.hashCombine(Long.hashCode(e), Long.hashCode(a)),
                Util.hashCombine(Util.hasheq(v), Long.hashCode(tx)));
    }

    public String toString() {
        return "#datom[" + e + " " + a + " " + RT.printString(v) + " " + tx + " " + added + "]";
    }
}
