/*
 * Routes a request by its path segments. Each branch checks the method first and returns the
 * refusal response when it does not match; a path that no branch accepts yields nil.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Route table of the service paths: GET /data/ (the storage aliases), GET
 * /events/STORAGE/DB[/T] (db-events) and /api/tst (tst, echoes the request).
 */
public final class rest$api extends AFunction {
    static final Var DB_EVENTS = RT.var("torvania.rest", "db-events"), TST = RT.var("torvania.rest", "tst");

    public Object invoke(Object req) {
        String[] seg = rest$fn__17439.segments(req);
        if (seg.length == 1 && seg[0].equals("data")) {
            Object refused = rest$request_method_in.refuse(req, rest$fn__17439.GET);
            return refused != null ? refused : rest$index.storages(req);
        }
        if ((seg.length == 3 || seg.length == 4) && seg[0].equals("events")) {
            Object refused = rest$request_method_in.refuse(req, rest$fn__17439.GET);
            if (refused != null) return refused;
            // A fourth segment is parsed as a basis t by basisT; with three segments t is nil.
            Object t = seg.length == 4 ? rest$fn__17439.basisT(seg[3]) : null;
            // db-events takes the storage alias, database name and t and returns a handler, which
            // is then applied to the request.
            return ((IFn) ((IFn) DB_EVENTS.getRawRoot()).invoke(seg[1], seg[2], t)).invoke(req);
        }
        // /api/tst has no method check, so any method reaches tst.
        if (seg.length == 2 && seg[0].equals("api") && seg[1].equals("tst"))
            return ((IFn) TST.getRawRoot()).invoke(req);
        return null;
    }
}
