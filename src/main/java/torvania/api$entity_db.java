package torvania;

import clojure.lang.AFunction;

/** (entity-db entity): the database value the entity was read from. */
public final class api$entity_db extends AFunction {
    /**
     * Use the returned value to query at the same point the entity was read.
     */
    public Object invoke(Object entity) {
        return ((Entity) entity).db();
    }
}
