package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (return-error req e retch): puts the error response of req on retch:
 * {:id (:id req) :error {:message :type (class name) :data (ex-data, when there is one)}}.
 */
public final class peer_service$return_error extends AFunction {
    static final Var PUT = RT.var("clojure.core.async", ">!!"), EX_DATA = RT.var("clojure.core", "ex-data");
    static final Keyword ID = Keyword.intern("id"), ERROR = Keyword.intern("error"), MESSAGE = Keyword.intern("message"),
            TYPE = Keyword.intern("type"), DATA = Keyword.intern("data");

    public Object invoke(Object req, Object e, Object retch) {
        Throwable t = (Throwable) e;
        IPersistentMap err = RT.map(MESSAGE, String.valueOf(t.getMessage()), TYPE, t.getClass().getName());
        // ex-data is nil for anything but an ExceptionInfo. In that case :data is left out rather
        // than sent as nil.
        Object data = ((IFn) EX_DATA.getRawRoot()).invoke(t);
        if (data != null) err = err.assoc(DATA, data);
        // This is the same blocking put on retch as a normal answer. The request's :id lets the
        // client pair the error with its request.
        return ((IFn) PUT.getRawRoot()).invoke(retch, RT.map(ID, RT.get(req, ID), ERROR, err));
    }
}
