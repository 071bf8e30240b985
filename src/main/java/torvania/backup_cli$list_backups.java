package torvania;

import clojure.lang.*;
import java.io.IOException;
import java.io.Writer;

/** (list-backups {:keys [backup-uri]}): prints the t of each backup at backup-uri, one a line (or that there is none); returns nil. */
public final class backup_cli$list_backups extends AFunction {
    static final Var DESCRIBE = RT.var("torvania.backup", "describe-backups"), CREATE = RT.var("torvania.backup", "create-storage");

    public Object invoke(Object opts) {
        Object uri = RT.get(opts, Keyword.intern("backup-uri"));
        Object ts = ((IFn) DESCRIBE.getRawRoot()).invoke(((IFn) CREATE.getRawRoot()).invoke(uri));
        try {
            // Writes to *out* as currently bound, and flushes so the output appears before the fn
            // returns.
            Writer out = (Writer) RT.OUT.deref();
            // An empty result prints this one line and no t lines.
            if (RT.count(ts) == 0) out.write("There is no backup at " + uri + "\n");
            // Each backup prints as a line such as "t 1000".
            for (ISeq s = RT.seq(ts); s != null; s = s.next()) out.write("t " + s.first() + "\n");
            out.flush();
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
        return null;
    }
}
