/*
 * Builds the handler that offers only EDN, reads the required :tx-data param, transacts it on
 * storage/dbname's connection and answers 201 with the report rendered by prep-tx-ret.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (db-transact storage dbname): the handler that transacts the :tx-data param and answers 201
 * with the report as prep-tx-ret makes it.
 */
public final class rest$db_transact extends AFunction {
    static final Var CONN = RT.var("torvania.rest", "conn"), PREP_TX_RET = RT.var("torvania.rest", "prep-tx-ret"),
            EDN_MEDIA = RT.var("torvania.rest", "edn-media"), TRANSACT = RT.var("torvania.api", "transact");

    public Object invoke(Object storage, Object dbname) {
        return new AFunction() {
            public Object invoke(Object req) {
                if (rest$response.negotiate(req, EDN_MEDIA.getRawRoot()) == null)
                    return rest$response.notAcceptable(EDN_MEDIA.getRawRoot());
                Object txData = rest$response.required(req, "tx-data");
                Object ret = ((IFn) TRANSACT.getRawRoot()).invoke(((IFn) CONN.getRawRoot()).invoke(storage, dbname), txData);
                // transact may return a deref-able result; deref waits for the transaction, so its
                // failure is thrown here and reaches the router's error handling.
                if (ret instanceof IDeref) ret = ((IDeref) ret).deref();
                return rest$response.edn(201, ((IFn) PREP_TX_RET.getRawRoot()).invoke(ret, storage, dbname));
            }
        };
    }
}
