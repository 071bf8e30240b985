package torvania.db;

import clojure.lang.IPersistentMap;
import torvania.Database;
import torvania.Datom;

/** What the rest of torvania needs from a database value beyond the public Database API. */
public interface IDbImpl extends Database {
    /** The database's own id (the name it was created under). */
    Object id();

    /** Attribute map by id or ident, null when it is none. */
    IPersistentMap attr(Object attrid);

    /** Whether datom d is visible in this view (as-of, since, history, filter). */
    boolean visible(Datom d);
}
