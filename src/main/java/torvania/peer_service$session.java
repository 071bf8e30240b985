package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import torvania.peer_service.ConnectionProvider;

/**
 * (session reqch retch pushch asyncpub donech cp): one client's session, run by frun. Takes each
 * request from reqch, answers it on retch with what dispatch returns, or through return-error when
 * it throws, and goes on with the next. dispatch gets cp seen through the session: a connection
 * it names by URI (get-conn-id) subscribes pushch to that cxid's topic of asyncpub, so the
 * session is pushed the reports of that connection's transactions. Ends when reqch closes or
 * donech closes (or yields); then it unsubscribes and closes reqch, retch and pushch.
 */
public final class peer_service$session extends AFunction {
    static final Var FRUN = RT.var("torvania.peer-service", "frun"), DISPATCH = RT.var("torvania.peer-service", "dispatch"),
            RETURN_ERROR = RT.var("torvania.peer-service", "return-error"),
            GET_CONN = RT.var("torvania.peer-service", "get-conn"), GET_CONN_ID = RT.var("torvania.peer-service", "get-conn-id");
    static final Var ALTS = RT.var("clojure.core.async", "alts!!"), PUT = RT.var("clojure.core.async", ">!!"),
            CLOSE = RT.var("clojure.core.async", "close!"), SUB = RT.var("clojure.core.async", "sub"),
            UNSUB = RT.var("clojure.core.async", "unsub");

    public Object invoke(Object reqch, Object retch, Object pushch, Object asyncpub, Object donech, Object cp) {
        // These are the cxids this session has subscribed. add returns true only the first time,
        // so each cxid is subscribed once and every one of them is unsubscribed at the end.
        Set<Object> topics = ConcurrentHashMap.newKeySet();
        ConnectionProvider scp = new ConnectionProvider() {
            public Object get_conn(Object id) {
                // A lookup by id never subscribes. Only naming a connection by URI does.
                return ((IFn) GET_CONN.getRawRoot()).invoke(cp, id);
            }

            public Object get_conn_id(Object uri) {
                Object id = ((IFn) GET_CONN_ID.getRawRoot()).invoke(cp, uri);
                // With close? false, the pub closing its source does not close pushch. Closing it
                // is left to the finally block.
                if (topics.add(id)) ((IFn) SUB.getRawRoot()).invoke(asyncpub, id, pushch, Boolean.FALSE);
                return id;
            }
        };
        return ((IFn) FRUN.getRawRoot()).invoke((Callable<Object>) () -> {
            try {
                while (true) {
                    // Waits on both channels. A value or a close on donech, or a close of reqch (a
                    // nil value), ends the loop.
                    Object got = ((IFn) ALTS.getRawRoot()).invoke(RT.vector(reqch, donech));
                    Object req = RT.nth(got, 0);
                    if (RT.nth(got, 1) != reqch || req == null) return null;
                    // When dispatch throws, the error is answered and the loop goes on. If
                    // return-error itself throws, the session ends through finally.
                    try {
                        ((IFn) PUT.getRawRoot()).invoke(retch, ((IFn) DISPATCH.getRawRoot()).invoke(scp, req));
                    } catch (Throwable e) {
                        ((IFn) RETURN_ERROR.getRawRoot()).invoke(req, e, retch);
                    }
                }
            } finally {
                // The subscriptions are removed first so the pub stops routing to pushch. Then all
                // three channels close on every exit path.
                for (Object id : topics) ((IFn) UNSUB.getRawRoot()).invoke(asyncpub, id, pushch);
                IFn close = (IFn) CLOSE.getRawRoot();
                close.invoke(reqch);
                close.invoke(retch);
                close.invoke(pushch);
            }
        });
    }
}
