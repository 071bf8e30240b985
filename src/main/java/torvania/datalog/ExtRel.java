package torvania.datalog;

/** Interface of the protocol torvania.datalog/ExtRel: a source as the relation matching constants. */
public interface ExtRel {
    /**
     * consts are the pattern's constants by position, nil where free; the result is the relation
     * to join.
     */
    Object extrel(Object consts);
}
