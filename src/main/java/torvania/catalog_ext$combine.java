package torvania;

import clojure.lang.*;

/** (combine frag1 frag2): the cryptf the two fragments split gave come from. */
public final class catalog_ext$combine extends AFunction {
    static final Var DESER = RT.var("torvania.catalog-ext", "deser-cryptf");

    public Object invoke(Object frag1, Object frag2) {
        Object s = frag1;
        // Each key is frag1 xor frag2, which undoes split's pad. All other fields come from frag1.
        for (Keyword k : catalog_ext$split.KEYS) s = RT.assoc(s, k, catalog_ext$split.xor(RT.get(frag1, k), RT.get(frag2, k)));
        return ((IFn) DESER.getRawRoot()).invoke(s);
    }
}
