package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.RT;
import clojure.lang.Var;

/** (get-catalog uri): the sorted names of the databases in the storage behind uri (for mem, of local-dbs). */
public final class peer$get_catalog extends AFunction {
    static final Var LOCAL_DBS = RT.var("torvania.peer", "local-dbs"), SORT = RT.var("clojure.core", "sort"),
            CREATE_CLUSTER = RT.var("torvania.kv-cluster", "create-cluster"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root");
    /** The storage root key holding the catalog map db-name -> db-id. */
    static final String ROOT = "catalog";

    public Object invoke(Object uri) {
        Object conf = peer$connect_uri.parse(uri);
        Object catalog;
        // For mem the catalog is the local-dbs map itself, so its keys are the names.
        if (peer$connect_uri.isMem(conf)) catalog = ((Atom) LOCAL_DBS.getRawRoot()).deref();
        else {
            peer$connect_uri.requireRemote();
            // For other storage the catalog is read from the storage's ROOT entry.
            catalog = peer$fn__8225.callVar(GET_ROOT, peer$fn__8225.callVar(CREATE_CLUSTER, conf), ROOT);
        }
        // An empty catalog sorts to an empty seq.
        return peer$fn__8225.callVar(SORT, RT.keys(catalog));
    }
}
