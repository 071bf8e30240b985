package torvania;

import clojure.lang.*;

/**
 * (ensure-claim storage id): claims an unclaimed backup location for database id; returns id. A location claimed by
 * another database is refused with an ex-info :backup/claimed: one location holds the backups of one database.
 */
public final class backup$ensure_claim extends AFunction {
    static final Var CLAIM = RT.var("torvania.backup", "claim"), CLAIMED_BY = RT.var("torvania.backup", "claimed-by");

    public Object invoke(Object storage, Object id) {
        Object owner = ((IFn) CLAIMED_BY.getRawRoot()).invoke(storage);
        // Compared as strings, since claimed-by returns the stored text. The owning id passes
        // without the claim being rewritten.
        if (owner == null) ((IFn) CLAIM.getRawRoot()).invoke(storage, id);
        else if (!owner.equals(String.valueOf(id)))
            throw new ExceptionInfo("This backup location holds the backups of database " + owner + ": it cannot take those of " + id,
                    RT.map(Keyword.intern("db", "error"), Keyword.intern("backup", "claimed"), Keyword.intern("claimed-by"), owner,
                            Keyword.intern("db-id"), id));
        // Returns id whenever nothing was thrown.
        return id;
    }
}
