package torvania;

import clojure.lang.*;

/** (commute @#'clojure.core/*loaded-libs* conj 'torvania.backup-cli), run in a transaction by load(). */
public final class backup_cli$fn__18891 extends AFunction {
    static final Var LOADED = RT.var("clojure.core", "*loaded-libs*"), CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute needs a running transaction. It adds the namespace to *loaded-libs*, so later
        // requires treat it as loaded.
        return ((Ref) LOADED.deref()).commute((IFn) CONJ.getRawRoot(), RT.list(Symbol.intern("torvania.backup-cli")));
    }
}
