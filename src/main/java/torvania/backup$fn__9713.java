package torvania;

import clojure.lang.*;
import java.net.URI;

/**
 * (defmulti create-storage* (fn [uri sse?] scheme)): the backup Storage a URI names, by its scheme as a string
 * ("file", "s3"); other schemes go to :default. Defined once: a reload keeps the methods.
 */
public final class backup$fn__9713 extends AFunction {
    static final Var CREATE = RT.var("torvania.backup", "create-storage*"), HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        // A MultiFn already bound is kept, so reloading the namespace does not drop the defmethods
        // added to it.
        if (CREATE.hasRoot() && CREATE.getRawRoot() instanceof MultiFn) return null;
        CREATE.bindRoot(new MultiFn("create-storage*", new AFunction() {
            public Object invoke(Object uri, Object sse) {
                // The dispatch value is the scheme string, for example "file" for file:/tmp/b. A
                // URI without a scheme dispatches nil and goes to :default. URI.create throws on a
                // malformed URI.
                return URI.create(String.valueOf(uri)).getScheme();
            }
        }, Keyword.intern("default"), HIERARCHY));
        return CREATE;
    }
}
