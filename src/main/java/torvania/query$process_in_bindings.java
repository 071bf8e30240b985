package torvania;

import clojure.lang.AFunction;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Symbol;

/**
 * (process-in-bindings qmap prefix): every :in form of (:srcs (meta qmap)) that binds variables
 * (?x scalar, [?x ?y] tuple, [?x ...] collection, [[?x ?y]] relation) becomes a source named
 * prefix+position, joined by a data pattern [name ?x ?y] put first in :where. (:srcs meta) is left
 * holding one symbol per input ($ sources and % rules unchanged), (:kinds meta) maps each generated
 * name to :scalar, :tuple, :coll or :rel, which tells q how to make the input a relation.
 */
public final class query$process_in_bindings extends AFunction {
    static final Keyword WHERE = Keyword.intern("where"), SRCS = Keyword.intern("srcs"), KINDS = Keyword.intern("kinds"),
            SCALAR = Keyword.intern("scalar"), TUPLE = Keyword.intern("tuple"), COLL = Keyword.intern("coll"),
            REL = Keyword.intern("rel");
    static final Symbol ELLIPSIS = Symbol.intern("...");

    public Object invoke(Object qmap, Object prefix) {
        IPersistentMap meta = RT.meta(qmap);
        // The metadata must hold :srcs as a vector, as move-sources-to-meta leaves it. A nil
        // metadata throws here.
        IPersistentVector forms = (IPersistentVector) meta.valAt(SRCS), names = PersistentVector.EMPTY, clauses = PersistentVector.EMPTY;
        IPersistentMap kinds = PersistentArrayMap.EMPTY;
        for (int i = 0; i < forms.count(); i++) {
            Object f = forms.nth(i);
            // $ sources and % rules keep their name and position. Only binding forms are replaced.
            if (f instanceof Symbol && (((Symbol) f).getName().startsWith("$") || ((Symbol) f).getName().startsWith("%"))) {
                names = names.cons(f);
                continue;
            }
            // The name uses the form's position in all of :in, so numbering skips the positions
            // held by sources.
            Symbol name = Symbol.intern(prefix + String.valueOf(i));
            IPersistentVector vars = f instanceof Symbol ? RT.vector(f) : LazilyPersistentVector.create(f);
            Keyword kind = f instanceof Symbol ? SCALAR : TUPLE;
            // [?a ...] counts as a collection only when it has exactly two elements. [[?b ?c]] is
            // a relation, and any other vector is a tuple.
            if (vars.count() == 2 && ELLIPSIS.equals(vars.nth(1))) {
                kind = COLL;
                vars = RT.vector(vars.nth(0));
            } else if (kind == TUPLE && vars.count() == 1 && vars.nth(0) instanceof Sequential) {
                kind = REL;
                vars = LazilyPersistentVector.create(vars.nth(0));
            }
            names = names.cons(name);
            kinds = kinds.assoc(name, kind);
            IPersistentVector c = RT.vector(name);
            for (Object v : (Iterable<?>) vars) c = c.cons(v);
            clauses = clauses.cons(c);
        }
        // The generated clauses come before the original :where clauses, in :in order.
        for (Object c : (Iterable<?>) RT.get(qmap, WHERE)) clauses = clauses.cons(c);
        // Example with prefix "$__in": :in [$ ?x [?a ...] [[?b ?c]]] gives :srcs [$ $__in1 $__in2
        // $__in3] with kinds :scalar, :coll and :rel, and the clauses [$__in1 ?x], [$__in2 ?a] and
        // [$__in3 ?b ?c].
        return ((IObj) ((IPersistentMap) qmap).assoc(WHERE, clauses)).withMeta(meta.assoc(SRCS, names).assoc(KINDS, kinds));
    }
}
