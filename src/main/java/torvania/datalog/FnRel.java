/*
 * Computes a relation's rows on demand while joining. join_project_with groups the incoming rows
 * by their join key and calls f once per group. Each row f returns is paired with every row of
 * that group. join_project calls f once with consts alone and passes the rows to
 * join-project-with. check runs before any call to f.
 */
package torvania.datalog;

import clojure.lang.*;
import java.util.*;

/**
 * (deftype FnRel [f consts need]): a relation computed on demand. f is called with a bound tuple (consts with the
 * joined values filled in, nil where free) and returns the rows matching it; the columns in need must be bound.
 * Joined from xs it calls f once per distinct joined key; on the x side it is computed from consts alone.
 */
public final class FnRel implements IJoin, IType {
    static final Var HASHXF = RT.var("torvania.datalog", "hashxf"), PARTV = RT.var("torvania.datalog", "partv"),
            CANCEL = RT.var("torvania.datalog", "maybe-cancel"), JOIN_WITH = RT.var("torvania.datalog", "join-project-with");
    static final Keyword ERR = Keyword.intern("db", "error"), UNBOUND = Keyword.intern("db.error", "insufficient-binding");
    public final Object f;
    public final Object consts;
    public final Object need;

    public FnRel(Object f, Object consts, Object need) {
        this.f = f;
        this.consts = consts;
        this.need = need;
    }

    public static IPersistentVector getBasis() {
        return RT.vector(Symbol.intern("f"), Symbol.intern("consts"), Symbol.intern("need"));
    }

    /**
     * b has one slot per column. A null slot at any column listed in need throws ExceptionInfo
     * with :db/error :db.error/insufficient-binding, so f never runs with too few bindings.
     */
    void check(Object[] b) {
        for (ISeq s = RT.seq(need); s != null; s = s.next())
            if (b[((Number) s.first()).intValue()] == null)
                throw new ExceptionInfo("Insufficient binding for column " + s.first() + " of " + consts, RT.map(ERR, UNBOUND));
    }

    public Object join_project_with(Object xs, Object jm, Object pmx, Object pmy, Object predctor) {
        // bnd gives, for each column, the xs position that fills it, or null where the column is
        // not joined.
        Object[] c = RT.seqToArray(RT.seq(consts)), bnd = torvania.datalog$create_join_maps.bindings(jm, c.length);
        Object[] probe = c.clone();
        // Joined columns get a TRUE marker so check counts them as bound without real values. For
        // example, consts [nil :a nil] joined on column 0 gives probe [true :a nil], and need [2]
        // still throws.
        for (int i = 0; i < bnd.length; i++) if (bnd[i] != null) probe[i] = Boolean.TRUE;
        check(probe);
        IFn key = (IFn) ((IFn) HASHXF.getRawRoot()).invoke(bnd);
        Map<Object, List> groups = new LinkedHashMap<>();
        // The LinkedHashMap keeps groups in first-seen key order, and rows with equal keys share
        // one call to f.
        for (Object x : (Iterable) xs) groups.computeIfAbsent(key.invoke(x), k -> new ArrayList()).add(x);
        int[][] px = torvania.datalog$create_join_maps.pairs(pmx), py = torvania.datalog$create_join_maps.pairs(pmy);
        Set out = new HashSet();
        // Groups are handled in batches of 1024, with maybe-cancel invoked before each batch.
        for (ISeq s = RT.seq(((IFn) PARTV.getRawRoot()).invoke(1024L, groups.values())); s != null; s = s.next()) {
            ((IFn) CANCEL.getRawRoot()).invoke();
            for (Object g : (Iterable) s.first()) {
                List group = (List) g;
                Object[] b = c.clone();
                // A group's rows share a join key, so its first row supplies the joined values.
                for (int i = 0; i < bnd.length; i++)
                    if (bnd[i] != null) b[i] = RT.nth(group.get(0), ((Number) bnd[i]).intValue(), null);
                for (ISeq r = RT.seq(((IFn) f).invoke(LazilyPersistentVector.createOwning(b))); r != null; r = r.next())
                    for (Object x : group) torvania.datalog$create_join_maps.emit(out, x, r.first(), px, py, (IFn) predctor);
            }
        }
        return out;
    }

    public Object join_project(Object ys, Object jm, Object pmx, Object pmy, Object predctor) {
        Object[] c = RT.seqToArray(RT.seq(consts));
        // On this side only the constants are bound, so every column in need must be a constant.
        check(c);
        List rows = new ArrayList();
        for (ISeq r = RT.seq(((IFn) f).invoke(LazilyPersistentVector.createOwning(c))); r != null; r = r.next()) rows.add(r.first());
        return ((IFn) JOIN_WITH.getRawRoot()).invoke(ys, rows, jm, pmx, pmy, predctor);
    }
}
