/*
 * Runs datalog queries through qsqr and checks the result sets. The database is an EDN collection
 * of tuples, with extra named sources under :srcs, relations bound through :in, recursive :rules,
 * and predicate or function clauses. It also checks the error raised for an unbound predicate
 * variable and for a query whose *cancel* atom already holds a value. qsqr is resolved once in
 * load and shared by all tests.
 */
package torvania;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** torvania.datalog through qsqr, the way torvania.query calls it: collection sources, inputs, rules, expressions. */
class DatalogTest {
    static IFn qsqr;

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.datalog"));
        qsqr = Clojure.var("torvania.datalog", "qsqr");
    }

    static Object q(String db, String query) {
        return qsqr.invoke(Clojure.read(db), Clojure.read(query));
    }

    static final String PEOPLE = "#{[\"ann\" 31] [\"bob\" 25] [\"cy\" 40]}";

    @Test
    void joinsCollectionsMapsAndInputs() {
        // Only ann and cy like :tea, appear in PEOPLE and have a mail; dee likes tea but has no
        // age tuple, and bob drinks coffee. In the next query zed has no tuple, so only bob
        // survives, and [_ 25] just needs some tuple whose second element is 25.
        assertEquals(Clojure.read("#{[\"ann\" 31 \"ann@x\"] [\"cy\" 40 \"cy@x\"]}"),
                q(PEOPLE, "{:find [?name ?age ?mail] :in [[[?drink] #{[:tea]}]]"
                        + " :where [[?name ?age] [$likes ?name ?drink] [$mail ?name ?mail]]"
                        + " :srcs {$likes #{[\"ann\" :tea] [\"bob\" :coffee] [\"cy\" :tea] [\"dee\" :tea]}"
                        + "        $mail {\"ann\" \"ann@x\" \"bob\" \"bob@x\" \"cy\" \"cy@x\"}}}"));
        // constants in a pattern, an input tuple joined with the pattern on ?name
        assertEquals(Clojure.read("#{[25]}"), q(PEOPLE, "{:find [?age] :in [[[?name] #{[\"bob\"] [\"zed\"]}]] :where [[?name ?age] [_ 25]]}"));
    }

    @Test
    void recursiveRulesReachTheFixpoint() {
        String edges = "#{[1 2] [2 3] [3 1] [3 4]}";
        String rules = " :rules [[(reach ?a ?b) [?a ?b]] [(reach ?a ?b) [?a ?c] (reach ?c ?b)]]}";
        // From 1 the edges 1-2, 2-3, 3-1 and 3-4 reach all four nodes, including 1 itself through
        // the cycle.
        assertEquals(Clojure.read("#{[1] [2] [3] [4]}"), q(edges, "{:find [?b] :in [[[?a] #{[1]}]] :where [(reach ?a ?b)]" + rules));
        // 4 has no outgoing edge, so nodes 1, 2 and 3 reach it while (reach 4 ?b) finds nothing.
        assertEquals(Clojure.read("#{[1] [2] [3]}"), q(edges, "{:find [?a] :where [(reach ?a 4)]" + rules));
        assertEquals(Clojure.read("#{}"), q(edges, "{:find [?b] :where [(reach 4 ?b)]" + rules));
        // Each of 1, 2 and 3 reaches all 4 nodes and 4 reaches none, giving 16 - 4 = 12 pairs.
        assertEquals(16 - 4, RT.count(q(edges, "{:find [?a ?b] :where [(reach ?a ?b)]" + rules)));
    }

    @Test
    void predicateAndFunctionClauses() {
        // Only ann (31) and cy (40) pass the age test; "ann!" has 4 characters and "cy!" has 3.
        assertEquals(Clojure.read("#{[\"ann\" 4] [\"cy\" 3]}"),
                q(PEOPLE, "{:find [?name ?n] :where [[?name ?age] [(str ?name \"!\") ?s] [(> ?age 30)] [(count ?s) ?n]]}"));
        // range 3 gives 0, 1 and 2 through the collection binding, while the tuple binding takes 1
        // from [1 2] and drops 2.
        assertEquals(Clojure.read("#{[0 1] [1 1] [2 1]}"),
                q(null, "{:find [?i ?one] :in [[[?k] #{[3]}]] :where [[(range ?k) [?i ...]] [(vector 1 2) [?one _]]]}"));
        // The relation binding destructures each vector of the set into ?a and ?b.
        assertEquals(Clojure.read("#{[1 2] [3 4]}"), q(null, "{:find [?a ?b] :where [[(hash-set [1 2] [3 4]) [[?a ?b]]]]}"));
    }

    @Test
    void unboundPredicateVariableIsAnError() {
        // No clause binds ?y, so the predicate cannot run.
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> q(PEOPLE, "{:find [?x] :where [[?x _] [(> ?y 1)]]}"));
        assertEquals(Keyword.intern("db.error", "insufficient-binding"), e.getData().valAt(Keyword.intern("db", "error")));
    }

    @Test
    void cancelledQueryStops() {
        Var cancel = (Var) Clojure.var("torvania.datalog", "*cancel*");
        // The atom holds :timeout before the query starts, so the query stops with
        // query-cancelled; popping the binding in finally keeps it from leaking into other tests
        // on this thread.
        Var.pushThreadBindings(RT.map(cancel, Clojure.var("clojure.core", "atom").invoke(Keyword.intern("timeout"))));
        try {
            ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> q(PEOPLE, "{:find [?x] :where [[?x _]]}"));
            assertEquals(Keyword.intern("db.error", "query-cancelled"), e.getData().valAt(Keyword.intern("db", "error")));
        } finally {
            Var.popThreadBindings();
        }
    }
}
