package torvania;

import clojure.lang.*;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * (conflict-check-fn db-name db-id cryptf): the fn of a database's stored encryption record (nil when absent) that
 * is true when the record conflicts with creating db-id under cryptf: it names another db id, or its :check value
 * (db-name/db-id encrypted by the cryptf it was made with) does not read back under cryptf.
 */
public final class catalog_ext$conflict_check_fn extends AFunction {
    static final Keyword DB_ID = Keyword.intern("db-id"), CHECK = Keyword.intern("check");

    static byte[] check(Object dbName, Object dbId) {
        // Both name and id go into the check text. For example, name sales and id 42 give the
        // bytes of "sales/42".
        return (dbName + "/" + dbId).getBytes(StandardCharsets.UTF_8);
    }

    public Object invoke(Object dbName, Object dbId, Object cryptf) {
        return new AFunction() {
            public Object invoke(Object record) {
                // With no record there is nothing to conflict with.
                if (record == null) return false;
                // The name belongs to another id, which is a conflict whatever the key.
                if (!Util.equiv(dbId, RT.get(record, DB_ID))) return true;
                try {
                    byte[] b = (byte[]) ((IFn) cryptf).invoke(Keyword.intern("decrypt"), Base64.getDecoder().decode((String) RT.get(record, CHECK)));
                    return !java.util.Arrays.equals(b, check(dbName, dbId));
                } catch (ExceptionInfo e) {
                    return true;
                }
            }
        };
    }
}
