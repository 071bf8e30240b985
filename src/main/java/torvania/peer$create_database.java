package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/**
 * (create-database uri) / (create-database uri desc): creates the database uri names; desc (a map or nil)
 * goes with the request and the notification. True when created, false when it already exists.
 */
public final class peer$create_database extends AFunction {
    public Object invoke(Object uri) {
        return invoke(uri, null);
    }

    public Object invoke(Object uri, Object desc) {
        // desc is passed twice: once with the request and once under :desc for the notification.
        return peer$send_admin_request.notifying(uri, Keyword.intern("create-database"), desc, Keyword.intern("desc"), desc);
    }
}
