package torvania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** torvania.query: parsing list and map queries, and the unbound :find variable error of q. */
class QueryTest {
    static IFn parse, q;

    @BeforeAll
    static void load() {
        // torvania.query requires torvania.cache and torvania.datalog, written beside it
        for (String ns : new String[] {"torvania/cache", "torvania/datalog"})
            assumeTrue(RT.baseLoader().getResource(ns + "__init.class") != null
                    || RT.baseLoader().getResource(ns + ".clj") != null, ns + " is not on the classpath");
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.query"));
        parse = Clojure.var("torvania.query", "parse-query");
        q = Clojure.var("torvania.query", "q");
    }

    static Object read(String s) {
        return Clojure.read(s);
    }

    @Test
    void listAndMapQueriesParseAlike() {
        Object list = parse.invoke(read("[:find ?n ?a :in $ ?min [?t ...] :where [?e :name ?n] [?e :age ?a]]"));
        Object map = parse.invoke(read("{:find [?n ?a] :in [$ ?min [?t ...]] :where [[?e :name ?n] [?e :age ?a]]}"));
        assertEquals(list, map);
        assertEquals(read("{:find [?n ?a] :where [[$__in1 ?min] [$__in2 ?t] [?e :name ?n] [?e :age ?a]]}"), list);
        assertEquals(read("{:srcs [$ $__in1 $__in2] :kinds {$__in1 :scalar $__in2 :coll}}"), RT.meta(list));
        assertEquals(read("[$]"), RT.get(RT.meta(parse.invoke(read("[:find ?e :where [?e :a]]"))), RT.keyword(null, "srcs")));
    }

    @Test
    void aggregatesKeepTheirVariableAndGroupOnTheOthers() {
        Object p = parse.invoke(read("[:find ?a (count ?e) (avg ?w) :with ?x :where [?e :age ?a] [?e :w ?w] [?e :x ?x]]"));
        assertEquals(read("[?a ?e ?w]"), RT.get(p, RT.keyword(null, "find")));
        assertEquals(read("[nil :count :avg]"), RT.get(p, RT.keyword(null, "aggs")));
        assertEquals(read("[?a ?e ?w ?x]"), Clojure.var("torvania.query", "group-fv").invoke(read("[?a ?e ?w]"), read("[?x]")));
        assertThrows(ExceptionInfo.class, () -> parse.invoke(read("[:find (median ?a) :where [?e :age ?a]]")));
    }

    @Test
    void findingAVariableNothingBindsFails() {
        ExceptionInfo e = assertThrows(ExceptionInfo.class,
                () -> q.invoke(read("[:find ?e ?y :in $ ?x :where [?e :age ?x]]"), read("[[] 3]")));
        assertEquals("Query for unknown vars: [?y]", e.getMessage());
        assertEquals(read("{:db/error :db.error/invalid-query :vars [?y]}"), e.getData());
    }
}
