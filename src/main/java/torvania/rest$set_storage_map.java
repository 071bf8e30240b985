package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Var;

/** (set-storage-map {"alias" "torvania:mem://" ...}): installs the aliases the server serves. */
public final class rest$set_storage_map extends AFunction {
    static final Var STORAGE_MAP = RT.var("torvania.rest", "storage-map");

    public Object invoke(Object aliasUriMap) {
        // Replaces the whole map, so aliases missing from aliasUriMap stop being listed. Returns
        // the new map.
        return ((Atom) STORAGE_MAP.getRawRoot()).reset(aliasUriMap);
    }
}
