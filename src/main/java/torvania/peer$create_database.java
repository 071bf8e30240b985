package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (create-database uri) / (create-database uri desc): creates the database uri names; desc (a map or nil)
 * goes with the request and the notification. True when created, false when it already exists.
 */
public final class peer$create_database extends AFunction {
    static final Var SEND = RT.var("torvania.peer", "send-admin-request");
    static final Keyword REQUEST = Keyword.intern("create-database");

    public Object invoke(Object uri) {
        return invoke(uri, null);
    }

    public Object invoke(Object uri, Object desc) {
        Object conf = peer$connect_uri.parse(uri);
        Object created = peer$fn__8225.callVar(SEND, conf, REQUEST, desc);
        if (RT.booleanCast(created))
            peer$fn__8034.notify(RT.map(peer$fn__8225.EVENT, REQUEST, peer$fn__8225.DB_NAME, RT.get(conf, peer$fn__8225.DB_NAME),
                    peer$connect_uri.URI, uri, Keyword.intern("desc"), desc));
        return created;
    }
}
