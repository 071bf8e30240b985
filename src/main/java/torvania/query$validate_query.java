/*
 * Returns qmap unchanged when every variable it asks for can be bound, and otherwise throws. It
 * collects the ?variables of the :srcs binding forms (read from qmap's metadata) and of the :where
 * clauses, then walks the flattened :find and :with forms and gathers any ?variable missing from
 * that bound set.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * (validate-query qmap): qmap, or an ex-info when a :find or :with variable is bound by no :in
 * form and no :where clause.
 */
public final class query$validate_query extends AFunction {
    static final Var VARS = RT.var("torvania.query", "variables-in-clause"), FLATTEN = RT.var("torvania.query", "flatten-listy");
    static final Keyword FIND = Keyword.intern("find"), WITH = Keyword.intern("with"), WHERE = Keyword.intern("where"),
            SRCS = Keyword.intern("srcs"), DB_ERROR = Keyword.intern("db", "error"),
            INVALID = Keyword.intern("db.error", "invalid-query"), VARS_KEY = Keyword.intern("vars");

    public Object invoke(Object qmap) {
        // Passing srcs and where together in one vector gets the variables of both in a single
        // call to variables-in-clause.
        IPersistentSet bound = (IPersistentSet) ((IFn) VARS.getRawRoot())
                .invoke(RT.vector(RT.get(RT.meta(qmap), SRCS), RT.get(qmap, WHERE)));
        // Insertion order reports unknown variables in the order they first appear in :find and
        // then :with, each once; e.g. :find [?a ?b ?a] with only ?b bound reports [?a].
        Set<Object> unknown = new LinkedHashSet<>();
        // Items that are not ?variables, such as aggregate function symbols, are skipped by isVar.
        for (ISeq s = RT.seq(((IFn) FLATTEN.getRawRoot()).invoke(RT.vector(RT.get(qmap, FIND), RT.get(qmap, WITH))));
             s != null; s = s.next())
            if (query$variables_in_clause.isVar(s.first()) && !bound.contains(s.first())) unknown.add(s.first());
        if (!unknown.isEmpty()) {
            Object vars = LazilyPersistentVector.create(unknown);
            // The ex-data carries :db/error :db.error/invalid-query and the offending vars as a
            // vector, so callers can read them without parsing the message.
            throw new ExceptionInfo("Query for unknown vars: " + RT.printString(vars), RT.map(DB_ERROR, INVALID, VARS_KEY, vars));
        }
        return qmap;
    }
}
