package torvania;

import clojure.lang.*;
import java.util.*;

/**
 * (join-project-coll xs ys join-map project-map-x project-map-y predctor): hash join of two collections of tuples,
 * hashing xs on the join key and probing with ys (a cross product when nothing joins); each pair makes the tuple
 * of its projected columns, kept through predctor (arr -> tuple or nil) when there is one. Returns a set.
 */
public final class datalog$join_project_coll extends AFunction {
    static final Var HASHXF = RT.var("torvania.datalog", "hashxf"), HASHYF = RT.var("torvania.datalog", "hashyf"),
            CANCEL = RT.var("torvania.datalog", "maybe-cancel");

    public Object invoke(Object xs, Object ys, Object jm, Object pmx, Object pmy, Object predctor) {
        return join(xs, ys, true, jm, pmx, pmy, predctor);
    }

    static Object join(Object xs, Object ys, boolean hashX, Object jm, Object pmx, Object pmy, Object predctor) {
        Object[] bnd = datalog$create_join_maps.bindings(jm, 0);
        int[][] px = datalog$create_join_maps.pairs(pmx), py = datalog$create_join_maps.pairs(pmy);
        IFn pc = (IFn) predctor, cancel = (IFn) CANCEL.getRawRoot();
        // A HashSet keeps each output tuple once.
        Set out = new HashSet();
        int n = 0;
        // No join columns: a full cross product, polling cancellation once per x.
        if (bnd.length == 0) {
            for (Object x : (Iterable) xs) {
                cancel.invoke();
                for (Object y : (Iterable) ys) datalog$create_join_maps.emit(out, x, y, px, py, pc);
            }
            return out;
        }
        IFn xk = (IFn) ((IFn) HASHXF.getRawRoot()).invoke(bnd), yk = (IFn) ((IFn) HASHYF.getRawRoot()).invoke(bnd);
        Map<Object, List> h = new HashMap<>();
        // Build side: tuples grouped by key, equal keys sharing one bucket; building is not polled
        // for cancellation.
        for (Object t : (Iterable) (hashX ? xs : ys)) h.computeIfAbsent((hashX ? xk : yk).invoke(t), k -> new ArrayList()).add(t);
        for (Object t : (Iterable) (hashX ? ys : xs)) {
            // Cancellation is polled once every 1024 probes, at n = 1024, 2048, ...
            if ((++n & 1023) == 0) cancel.invoke();
            List m = h.get((hashX ? yk : xk).invoke(t));
            if (m != null)
                for (Object o : m) datalog$create_join_maps.emit(out, hashX ? o : t, hashX ? t : o, px, py, pc);
        }
        return out;
    }
}
