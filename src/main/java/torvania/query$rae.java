package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

/** (rae db r a): the set of entities whose ref attribute a points at r (the :raet index); nil when none. */
public final class query$rae extends AFunction {
    static final Var EMAP = RT.var("torvania.query", "emap");
    static final Keyword RAET = Keyword.intern("raet");

    public Object invoke(Object db, Object r, Object a) {
        IFn emap = (IFn) EMAP.getRawRoot();
        ITransientCollection es = PersistentHashSet.EMPTY.asTransient();
        // :raet datoms are matched on the prefix (r a), and each datom's e is turned into an
        // entity through emap.
        for (Datom d : ((Database) db).datoms(RAET, RT.list(r, a))) es = es.conj(emap.invoke(db, d.e));
        Object s = es.persistent();
        // When nothing matches, the result is nil, not an empty set.
        return RT.count(s) == 0 ? null : s;
    }
}
