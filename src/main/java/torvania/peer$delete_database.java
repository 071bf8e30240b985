package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (delete-database uri): deletes the database uri names; true when it existed. */
public final class peer$delete_database extends AFunction {
    static final Var SEND = RT.var("torvania.peer", "send-admin-request");
    static final Keyword REQUEST = Keyword.intern("delete-database");

    public Object invoke(Object uri) {
        Object conf = peer$connect_uri.parse(uri);
        Object deleted = peer$fn__8225.callVar(SEND, conf, REQUEST, null);
        if (RT.booleanCast(deleted))
            peer$fn__8034.notify(RT.map(peer$fn__8225.EVENT, REQUEST, peer$fn__8225.DB_NAME, RT.get(conf, peer$fn__8225.DB_NAME),
                    peer$connect_uri.URI, uri));
        return deleted;
    }
}
