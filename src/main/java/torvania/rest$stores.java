package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Route table of storages and databases under /data/STORAGE/:
 *   GET  /data/S/             catalog            POST /data/S/ db-name=N   create database N
 *   POST /data/S/DB/          db-transact        GET  /data/S/DB/T/        db-info
 *   GET  /data/S/DB/T/datoms  db-datoms          GET  /data/S/DB/T/entity  db-entity
 * where T is a basis t or - for the latest.
 */
public final class rest$stores extends AFunction {
    static final Var CATALOG = RT.var("torvania.rest", "catalog"), DB_TRANSACT = RT.var("torvania.rest", "db-transact"),
            DB_INFO = RT.var("torvania.rest", "db-info"), DB_DATOMS = RT.var("torvania.rest", "db-datoms"),
            DB_ENTITY = RT.var("torvania.rest", "db-entity"), DB_URI = RT.var("torvania.rest", "db-uri"),
            CREATE_DATABASE = RT.var("torvania.api", "create-database");

    public Object invoke(Object req) {
        String[] seg = rest$fn__17439.segments(req);
        // Only paths /data/S/ through /data/S/DB/T/X are this table's; anything else returns null,
        // with no response from here.
        if (seg.length < 2 || seg.length > 5 || !seg[0].equals("data")) return null;
        // A fifth segment must be datoms or entity.
        if (seg.length == 5 && !seg[4].equals("datoms") && !seg[4].equals("entity")) return null;
        // Two segments allow GET and POST, three only POST, four or five only GET; refuse returns
        // null when the method is allowed.
        Object refused = seg.length == 2 ? rest$request_method_in.refuse(req, rest$fn__17439.GET, rest$fn__17439.POST)
                : rest$request_method_in.refuse(req, seg.length == 3 ? rest$fn__17439.POST : rest$fn__17439.GET);
        if (refused != null) return refused;
        // POST on a storage creates a database instead of listing its catalog.
        if (seg.length == 2 && RT.get(req, rest$request_method_in.METHOD) == rest$fn__17439.POST) return create(seg[1], req);
        // Each Var gives a handler for the path segments, which is then applied to the request;
        // seg[3] goes through basisT, so "-" means the latest.
        Object handler = seg.length == 2 ? ((IFn) CATALOG.getRawRoot()).invoke(seg[1])
                : seg.length == 3 ? ((IFn) DB_TRANSACT.getRawRoot()).invoke(seg[1], seg[2])
                : ((IFn) (seg.length == 4 ? DB_INFO : seg[4].equals("datoms") ? DB_DATOMS : DB_ENTITY).getRawRoot())
                        .invoke(seg[1], seg[2], rest$fn__17439.basisT(seg[3]));
        return ((IFn) handler).invoke(req);
    }

    /** Creates database db-name in the storage: 201 {:db/alias} when new, 200 when it existed. */
    static Object create(String storage, Object req) {
        // db-name is required.
        String name = rest$response.name(rest$response.required(req, "db-name"));
        Object created = ((IFn) CREATE_DATABASE.getRawRoot()).invoke(((IFn) DB_URI.getRawRoot()).invoke(storage, name));
        // A truthy result from create-database means the database is new, so 201; otherwise 200.
        return rest$response.edn(RT.booleanCast(created) ? 201 : 200, RT.map(rest$prep_tx_ret.ALIAS, storage + "/" + name));
    }
}
