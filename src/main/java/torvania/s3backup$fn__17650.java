package torvania;

import clojure.lang.*;

/** (commute @#'clojure.core/*loaded-libs* conj 'torvania.s3backup), run in a transaction by load(). */
public final class s3backup$fn__17650 extends AFunction {
    static final Var LOADED = RT.var("clojure.core", "*loaded-libs*"), CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Marks torvania.s3backup as loaded; commute needs a running transaction.
        return ((Ref) LOADED.deref()).commute((IFn) CONJ.getRawRoot(), RT.list(Symbol.intern("torvania.s3backup")));
    }
}
