package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Set;
import torvania.db.IDbImpl;

/**
 * (entity db touch? eid): entity eid (id, ident or lookup ref) of db as a plain map, nil when eid
 * names none. Untouched: {:db/id id}. Touched: {:db/id id} and every attribute by ident, a ref
 * value as {:db/id ref}, a component's value as its touched map, cardinality-many values as sets.
 */
public final class peer_service$entity extends AFunction {
    static final Var ENTITY = RT.var("torvania.api", "entity"), TOUCH = RT.var("torvania.api", "touch");
    static final Keyword DB_ID = Keyword.intern("db", "id"), COMPONENT = Keyword.intern("db", "isComponent");

    public Object invoke(Object db, Object touch, Object eid) {
        // entid accepts an id, ident or lookup ref. nil means eid names no entity, which is
        // answered with nil, not an error.
        Object id = ((IDbImpl) db).entid(eid);
        if (id == null) return null;
        // Untouched skips the entity lookup entirely and gives only {:db/id id}.
        if (!RT.booleanCast(touch)) return RT.map(DB_ID, id);
        return map((IDbImpl) db, (Entity) ((IFn) TOUCH.getRawRoot()).invoke(((IFn) ENTITY.getRawRoot()).invoke(db, id)));
    }

    /** A touched entity as a map. */
    static Object map(IDbImpl db, Entity e) {
        IPersistentMap m = RT.map(DB_ID, e.get(DB_ID));
        for (Object k : e.keySet()) {
            IPersistentMap attr = db.attr(k);
            // An attribute db does not know counts as not a component, so its entity values become
            // {:db/id ...}.
            boolean component = attr != null && RT.booleanCast(attr.valAt(COMPONENT));
            Object v = e.get(k);
            // Entity is ruled out first because an entity may itself be a Set. Only true
            // collections become sets of converted values.
            if (v instanceof Set && !(v instanceof Entity)) {
                ITransientCollection s = PersistentHashSet.EMPTY.asTransient();
                // Members are converted one at a time, and equal converted values collapse into
                // one set element.
                for (Object x : (Set<?>) v) s = s.conj(value(db, component, x));
                v = s.persistent();
            } else v = value(db, component, v);
            m = m.assoc(k, v);
        }
        return m;
    }

    static Object value(IDbImpl db, boolean component, Object v) {
        if (!(v instanceof Entity)) return v;
        // A component is expanded to its touched map, recursively to any depth. Other refs stay
        // shallow as {:db/id ...}.
        return component ? map(db, ((Entity) v).touch()) : PersistentArrayMap.EMPTY.assoc(DB_ID, ((Entity) v).get(DB_ID));
    }
}
