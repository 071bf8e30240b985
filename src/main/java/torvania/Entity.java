package torvania;

import java.util.Set;

/** A lazy map view of one entity of a database value. */
public interface Entity {
    Object get(Object key);

    Set<Object> keySet();

    Entity touch();

    /**
     * The value this entity reads from; later transactions do not change what it returns.
     */
    Database db();
}
