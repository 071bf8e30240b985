package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (transactor-endpoint uri): the endpoint {:host :port ...} of the transactor serving the storage behind uri,
 * read from the storage's "transactor" root; nil for mem, whose transactor is this process.
 */
public final class peer$transactor_endpoint extends AFunction {
    static final Var CREATE_CLUSTER = RT.var("torvania.kv-cluster", "create-cluster"), GET_ROOT = RT.var("torvania.kv-cluster", "get-root"),
            UNAVAILABLE = RT.var("torvania.peer", "transactor-unavailable");
    /** The storage root key the transactor publishes its endpoint under. */
    static final String ROOT = "transactor";

    public Object invoke(Object uri) {
        Object conf = peer$connect_uri.parse(uri);
        // mem returns before requireRemote, so it needs no remote support.
        if (peer$connect_uri.isMem(conf)) return null;
        peer$connect_uri.requireRemote();
        // A cluster is made from conf on every call.
        return read(peer$fn__8225.callVar(CREATE_CLUSTER, conf));
    }

    /** The endpoint cluster's storage holds; transactor-unavailable when none is published. */
    static Object read(Object cluster) {
        Object endpoint = peer$fn__8225.callVar(GET_ROOT, cluster, ROOT);
        // A storage with no published endpoint fails rather than returning nil, which callers
        // would read as mem.
        if (endpoint == null) throw Util.sneakyThrow((Throwable) peer$fn__8225.callVar(UNAVAILABLE));
        return endpoint;
    }
}
