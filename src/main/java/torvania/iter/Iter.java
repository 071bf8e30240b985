package torvania.iter;

import java.util.Iterator;

/**
 * A cursor over a sequence of values: a java.util.Iterator whose next element can be looked at
 * without consuming it (what sorted merging and take-while need).
 */
public interface Iter extends Iterator<Object> {
	/** The element next() would return, left in place; NoSuchElementException when exhausted. */
	Object peek();
}
