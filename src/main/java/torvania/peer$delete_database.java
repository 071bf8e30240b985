package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/** (delete-database uri): deletes the database uri names; true when it existed. */
public final class peer$delete_database extends AFunction {
    public Object invoke(Object uri) {
        // Deletion carries no payload; the result tells whether the database existed.
        return peer$send_admin_request.notifying(uri, Keyword.intern("delete-database"), null);
    }
}
