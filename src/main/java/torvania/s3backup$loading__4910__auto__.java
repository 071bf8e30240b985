package torvania;

import clojure.lang.*;

/** The ns form of torvania.s3backup: refers clojure.core (no name clashes) and imports java.net.URI, the tag of its uri args. */
public final class s3backup$loading__4910__auto__ extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        ((IFn) REFER.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        // Imports URI so the namespace can name it briefly.
        return Namespace.findOrCreate(Symbol.intern("torvania.s3backup")).importClass(java.net.URI.class);
    }
}
