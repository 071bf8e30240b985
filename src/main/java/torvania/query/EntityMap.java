/*
 * Presents one entity of a database as a read-only Clojure map whose attribute values are fetched
 * lazily. valAt is the hub: :db/id answers from eid, reverse keys (:ns/_attr) go through rae on
 * every call, and ordinary keys go through eav and are memoized in a volatile cache map. touch
 * walks the entity's eavt datoms, pulling each attribute through valAt and touching component
 * entities, then sets touched so later misses return notFound without a lookup. count, seq,
 * iterator and keySet all touch first, so they see the full attribute set.
 */
package torvania.query;

import clojure.lang.IFn;
import clojure.lang.IHashEq;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import torvania.Database;
import torvania.Datom;
import torvania.Entity;
import torvania.db.IDbImpl;

/**
 * (deftype EntityMap [db eid ...]): a lazy, read-only map view of entity eid of db. Keys are
 * attribute idents; :db/id gives the id; :ns/_attr navigates attr backwards (rae). Values load on
 * first lookup through eav and are kept; touch loads them all (component refs touched too).
 * Equal by db and id. Printed by the print-method torvania.query defines for it.
 */
public final class EntityMap implements Entity, IPersistentMap, IHashEq {
    static final Var EAV = RT.var("torvania.query", "eav"), RAE = RT.var("torvania.query", "rae");
    static final Keyword DB_ID = Keyword.intern("db", "id"), IDENT = Keyword.intern("db", "ident"),
            COMPONENT = Keyword.intern("db", "isComponent"), EAVT = Keyword.intern("eavt");
    /**
     * Sentinel distinct from any real value, including false, so containsKey and entryAt can tell
     * an absent key from a present one.
     */
    static final Object NONE = new Object();

    public final IDbImpl db;
    public final Object eid;
    /**
     * Never mutated in place: each load assocs onto the current map and writes the new map back to
     * the field.
     */
    private volatile IPersistentMap cache = PersistentArrayMap.EMPTY;
    /**
     * Set only after touch has loaded every attribute; once true, a forward key missing from cache
     * is known to be absent.
     */
    private volatile boolean touched;

    public EntityMap(Object db, Object eid) {
        this.db = (IDbImpl) db;
        this.eid = eid;
    }

    /** The attributes loaded so far, by ident. */
    public IPersistentMap loaded() {
        return cache;
    }

    public Object valAt(Object key) {
        return valAt(key, null);
    }

    public Object valAt(Object key, Object notFound) {
        // The id is answered without consulting the cache or the database.
        if (DB_ID.equals(key)) return eid;
        IPersistentMap c = cache;
        if (c.containsKey(key)) return c.valAt(key);
        Object v;
        // A leading underscore in the name marks a reverse key: :person/_friend calls rae with
        // :person/friend, giving the entities whose ref points at this one; these results are
        // never cached and are looked up even after touch.
        if (key instanceof Keyword && ((Keyword) key).getName().startsWith("_")) {
            Keyword k = (Keyword) key;
            v = ((IFn) RAE.getRawRoot()).invoke(db, eid, Keyword.intern(k.getNamespace(), k.getName().substring(1)));
        } else {
            // After touch every forward attribute is in the cache, so a miss here means the entity
            // has no such attribute.
            if (touched) return notFound;
            v = ((IFn) EAV.getRawRoot()).invoke(db, eid, key);
            // Nil results are not cached, so a missing attribute is looked up again on each call
            // until touch.
            if (v != null) cache = cache.assoc(key, v);
        }
        return v == null ? notFound : v;
    }

    public Object get(Object key) {
        return valAt(key);
    }

    public Entity touch() {
        if (!touched) {
            // An entity can have several datoms for one attribute; seen keeps it to one valAt per
            // attribute id.
            Set<Long> seen = new HashSet<>();
            for (Datom d : db.datoms(EAVT, RT.list(eid))) {
                if (!seen.add(d.a)) continue;
                IPersistentMap attr = db.attr(d.a);
                Object v = valAt(attr.valAt(IDENT));
                // A component value is either a single entity or a collection of them; each is
                // touched in turn, which recurses down component trees.
                if (RT.booleanCast(attr.valAt(COMPONENT)))
                    for (Object x : v instanceof Entity ? Set.of(v) : (Iterable<?>) v) ((Entity) x).touch();
            }
            // Set after the loop, so a failure partway leaves touched false and a later call
            // starts over.
            touched = true;
        }
        return this;
    }

    public Database db() {
        return db;
    }

    public Set<Object> keySet() {
        touch();
        // Keys come only from the cache, so :db/id and reverse keys are never among them.
        return PersistentHashSet.create(RT.keys(cache));
    }

    public boolean containsKey(Object key) {
        // Goes through valAt, so :db/id is always present and a reverse key with no referrers (rae
        // returns nil) reads as absent.
        return valAt(key, NONE) != NONE;
    }

    public IMapEntry entryAt(Object key) {
        Object v = valAt(key, NONE);
        return v == NONE ? null : MapEntry.create(key, v);
    }

    public int count() {
        touch();
        return cache.count();
    }

    public ISeq seq() {
        touch();
        return cache.seq();
    }

    public Iterator iterator() {
        touch();
        return cache.iterator();
    }

    /**
     * The empty counterpart is a plain empty map, not an entity.
     */
    public IPersistentCollection empty() {
        return PersistentArrayMap.EMPTY;
    }

    public IPersistentMap assoc(Object key, Object val) {
        throw new UnsupportedOperationException("An entity is read-only");
    }

    public IPersistentMap assocEx(Object key, Object val) {
        return assoc(key, val);
    }

    public IPersistentMap without(Object key) {
        // without and cons fail through assoc, so every write path throws the same
        // UnsupportedOperationException.
        return assoc(key, null);
    }

    public IPersistentCollection cons(Object o) {
        return assoc(o, null);
    }

    public boolean equiv(Object o) {
        return equals(o);
    }

    public boolean equals(Object o) {
        // Two views of the same entity in the same db are equal however much each has loaded.
        return o instanceof EntityMap && db.equals(((EntityMap) o).db) && Util.equiv(eid, ((EntityMap) o).eid);
    }

    public int hashCode() {
        // Built only from db and eid, never from the cache, to stay consistent with equals.
        return Util.hashCombine(db.hashCode(), Util.hasheq(eid));
    }

    public int hasheq() {
        return hashCode();
    }

    public String toString() {
        return RT.printString(this);
    }
}
