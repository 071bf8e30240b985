package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (create-join-maps xbinds ybinds zbinds) -> [join-map project-map-x project-map-y] for joining a relation laid out
 * as xbinds with one laid out as ybinds (nil = no variable) into the layout zbinds: join-map {y-col x-col} for the
 * y variables bound in x, project-map-x {x-col z-col}, project-map-y {y-col z-col} for the variables only y binds.
 * The static helpers turn these maps into arrays and build the joined tuples.
 */
public final class datalog$create_join_maps extends AFunction {
    static final Keyword ERR = Keyword.intern("db", "error"), UNBOUND = Keyword.intern("db.error", "insufficient-binding");

    public Object invoke(Object xbinds, Object ybinds, Object zbinds) {
        List xb = list(xbinds), yb = list(ybinds), zb = list(zbinds);
        IPersistentMap jm = PersistentArrayMap.EMPTY, pmx = PersistentArrayMap.EMPTY, pmy = PersistentArrayMap.EMPTY;
        for (int yi = 0; yi < yb.size(); yi++) {
            Object v = yb.get(yi);
            // nil marks a column with no variable, so it never joins or projects.
            int xi = v == null ? -1 : xb.indexOf(v);
            if (xi >= 0) jm = jm.assoc((long) yi, (long) xi);
            else if (v != null && yb.indexOf(v) == yi && zb.contains(v)) pmy = pmy.assoc((long) yi, (long) zb.indexOf(v));
        }
        for (int xi = 0; xi < xb.size(); xi++)
            if (zb.contains(xb.get(xi))) pmx = pmx.assoc((long) xi, (long) zb.indexOf(xb.get(xi)));
        for (Object z : zb)
            if (!xb.contains(z) && !yb.contains(z)) throw unbound(z);
        return RT.vector(jm, pmx, pmy);
    }

    static List list(Object v) {
        return Arrays.asList(RT.seqToArray(RT.seq(v)));
    }

    static ExceptionInfo unbound(Object v) {
        return new ExceptionInfo("Insufficient binding of " + v, RT.map(ERR, UNBOUND, Keyword.intern("var"), v));
    }

    /** {keys, vals} of a map of column numbers, by key. */
    public static int[][] pairs(Object m) {
        // TreeMap orders the pairs by key, so both arrays come out sorted by source column.
        TreeMap<Integer, Integer> t = new TreeMap<>();
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            t.put(((Number) e.getKey()).intValue(), ((Number) e.getValue()).intValue());
        }
        int[][] r = new int[2][t.size()];
        int i = 0;
        for (Map.Entry<Integer, Integer> e : t.entrySet()) { r[0][i] = e.getKey(); r[1][i++] = e.getValue(); }
        return r;
    }

    /** The join-map as an array over y columns holding the joined x column (a Long) or nil. */
    public static Object[] bindings(Object jm, int width) {
        int[][] p = pairs(jm);
        // width grows to cover the largest key, so an undersized width never indexes out of
        // bounds.
        for (int k : p[0]) width = Math.max(width, k + 1);
        Object[] b = new Object[width];
        for (int i = 0; i < p[0].length; i++) b[p[0][i]] = (long) p[1][i];
        return b;
    }

    /** Adds the tuple made of x's and y's projected columns to out, through predctor when there is one. */
    public static void emit(Collection out, Object x, Object y, int[][] px, int[][] py, IFn predctor) {
        // The z columns in px and py must be exactly 0..n-1 for n projected columns, or a slot
        // stays nil or overflows.
        Object[] arr = new Object[px[0].length + py[0].length];
        for (int i = 0; i < px[0].length; i++) arr[px[1][i]] = RT.nth(x, px[0][i], null);
        for (int i = 0; i < py[0].length; i++) arr[py[1][i]] = RT.nth(y, py[0][i], null);
        Object t = predctor == null ? LazilyPersistentVector.createOwning(arr) : predctor.invoke(arr);
        // A nil from predctor drops the tuple.
        if (t != null) out.add(t);
    }
}
