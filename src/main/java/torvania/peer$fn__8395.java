/*
 * Pretty-prints a database for clojure.pprint. It gathers the id and t values into a map and adds
 * the view keys only when they are set. It then writes the tag to *out* and lets simple-dispatch
 * print the map after it.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.IOException;
import java.io.Writer;
import torvania.db.IDbImpl;

/**
 * The clojure.pprint/simple-dispatch method for torvania.db.Db: prints the value as
 * #torvania.db.Db{:id ... :basis-t ... :next-t ...} plus its view (:as-of-t, :since-t, :history, :filtered).
 */
public final class peer$fn__8395 extends AFunction {
    static final Var SIMPLE_DISPATCH = RT.var("clojure.pprint", "simple-dispatch");

    public Object invoke(Object db) {
        IDbImpl d = (IDbImpl) db;
        IPersistentMap m = RT.map(Keyword.intern("id"), d.id(), Keyword.intern("basis-t"), d.basisT(), Keyword.intern("next-t"), d.nextT());
        // Only views that are present are added, so a plain database prints just its three base
        // keys; history and filtered appear as true, never as false.
        if (d.asOfT() != null) m = m.assoc(Keyword.intern("as-of-t"), d.asOfT());
        if (d.sinceT() != null) m = m.assoc(Keyword.intern("since-t"), d.sinceT());
        if (d.isHistory()) m = m.assoc(Keyword.intern("history"), true);
        if (d.isFiltered()) m = m.assoc(Keyword.intern("filtered"), true);
        // The tag goes to *out* with no separator, so the map printed next follows it directly; an
        // IOException is rethrown unchecked because invoke declares none.
        try {
            ((Writer) RT.OUT.deref()).write("#torvania.db.Db");
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        // The root binding of simple-dispatch is used, so a thread-local rebinding of it is not
        // consulted.
        return ((IFn) SIMPLE_DISPATCH.getRawRoot()).invoke(m);
    }
}
