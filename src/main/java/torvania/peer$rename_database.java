package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;

/** (rename-database uri new-name): renames the database uri names; true when renamed. */
public final class peer$rename_database extends AFunction {
    public Object invoke(Object uri, Object newName) {
        // newName is both the request's arg and the event's :new-name; the event is sent only when
        // the answer is true.
        return peer$send_admin_request.notifying(uri, Keyword.intern("rename-database"), newName, Keyword.intern("new-name"), newName);
    }
}
