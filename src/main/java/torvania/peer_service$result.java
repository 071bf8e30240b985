package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** (result req ret): the success response of req, {:id (:id req) :result ret}. */
public final class peer_service$result extends AFunction {
    static final Keyword ID = Keyword.intern("id"), RESULT = Keyword.intern("result");

    public Object invoke(Object req, Object ret) {
        // A req without :id is answered with :id nil. ret is passed on as given.
        return RT.map(ID, RT.get(req, ID), RESULT, ret);
    }
}
