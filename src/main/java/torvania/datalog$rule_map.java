/*
 * Turns the rule forms into a map from rule name to rules. Each head must be a sequential form led
 * by a symbol. The body clauses go through prep-clauses, and the rule is stored as [head & body]
 * under its name.
 */
package torvania;

import clojure.lang.*;

/** (rule-map rules): the rules [[(name ?arg ...) clause ...] ...] as {name [[head & prepared-body] ...]}. */
public final class datalog$rule_map extends AFunction {
    static final Var PREP = RT.var("torvania.datalog", "prep-clauses");

    public Object invoke(Object rules) {
        IPersistentMap m = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(rules); s != null; s = s.next()) {
            Object r = s.first(), head = RT.first(r);
            if (!(head instanceof Sequential) || !(RT.first(head) instanceof Symbol)) throw datalog$expr_clause.invalid("Invalid rule: ", r);
            ISeq rule = RT.cons(head, RT.seq(((IFn) PREP.getRawRoot()).invoke(RT.next(r))));
            // Rules that share a name are appended in written order to a vector that starts empty.
            m = m.assoc(RT.first(head), RT.conj((IPersistentCollection) RT.get(m, RT.first(head), PersistentVector.EMPTY), PersistentVector.create(rule)));
        }
        return m;
    }
}
