package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (revert-to-log-version-1 {:keys [db-uri]}): asks the transactor of db-uri to write its log in format version 1 again. */
public final class peer$revert_to_log_version_1 extends AFunction {
    static final Var SEND = RT.var("torvania.peer", "send-admin-request");

    public Object invoke(Object opts) {
        // The uri is parsed here, so send-admin-request gets a parsed conf.
        Object conf = peer$connect_uri.parse(RT.get(opts, Keyword.intern("db-uri")));
        // This request carries no argument.
        return peer$fn__8225.callVar(SEND, conf, Keyword.intern("revert-to-log-version-1"), null);
    }
}
