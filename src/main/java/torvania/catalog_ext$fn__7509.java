package torvania;

import clojure.lang.*;

/**
 * (defmulti create-storage (fn [type spec] type)): the backup Storage of the given type (e.g. :s3) a spec map
 * describes. Defined once: a reload keeps the methods.
 */
public final class catalog_ext$fn__7509 extends AFunction {
    static final Var CREATE_STORAGE = RT.var("torvania.catalog-ext", "create-storage"), HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        // An existing MultiFn root is kept, so reloading the namespace does not drop its
        // defmethods.
        if (CREATE_STORAGE.hasRoot() && CREATE_STORAGE.getRawRoot() instanceof MultiFn) return null;
        // Dispatch is on type alone, and :default is the fallback dispatch value.
        CREATE_STORAGE.bindRoot(new MultiFn("create-storage", new AFunction() {
            public Object invoke(Object type, Object spec) {
                return type;
            }
        }, Keyword.intern("default"), HIERARCHY));
        return CREATE_STORAGE;
    }
}
