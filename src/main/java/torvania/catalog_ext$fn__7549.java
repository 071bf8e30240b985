package torvania;

import clojure.lang.*;

/**
 * (defmulti parse-encryption :type): the cryptf an encryption spec describes (nil: none). Defined once: a reload
 * keeps the methods.
 */
public final class catalog_ext$fn__7549 extends AFunction {
    static final Var PARSE = RT.var("torvania.catalog-ext", "parse-encryption"), HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        // An existing MultiFn is kept across reloads. Dispatch is on the spec's :type, so a nil
        // spec dispatches on nil.
        if (PARSE.hasRoot() && PARSE.getRawRoot() instanceof MultiFn) return null;
        PARSE.bindRoot(new MultiFn("parse-encryption", catalog_ext$ser_cryptf.TYPE, Keyword.intern("default"), HIERARCHY));
        return PARSE;
    }
}
