package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (rename-database uri new-name): renames the database uri names; true when renamed. */
public final class peer$rename_database extends AFunction {
    static final Var SEND = RT.var("torvania.peer", "send-admin-request");
    static final Keyword REQUEST = Keyword.intern("rename-database");

    public Object invoke(Object uri, Object newName) {
        Object conf = peer$connect_uri.parse(uri);
        Object renamed = peer$fn__8225.callVar(SEND, conf, REQUEST, newName);
        if (RT.booleanCast(renamed))
            peer$fn__8034.notify(RT.map(peer$fn__8225.EVENT, REQUEST, peer$fn__8225.DB_NAME, RT.get(conf, peer$fn__8225.DB_NAME),
                    peer$connect_uri.URI, uri, Keyword.intern("new-name"), newName));
        return renamed;
    }
}
