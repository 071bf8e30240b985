/*
 * Loads torvania.query and torvania.db once and calls parse-query, q, emap and touch directly
 * through their vars. people builds a database value by applying with twice to an empty database,
 * first the schema and then a chain of four nested people, taking :db-after each time. The tests
 * check the parsed form of list and map queries, how aggregates rewrite :find, the error for an
 * unbound :find variable, a recursive rule with aggregates over people, and entity navigation
 * across a ref in both directions.
 */
package torvania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** torvania.query: parsing, q over a database value (inputs, rules, aggregates, the unbound :find error), entities. */
class QueryTest {
    static IFn parse, q, emap, touch;

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.query"), Clojure.read("torvania.db"));
        parse = Clojure.var("torvania.query", "parse-query");
        q = Clojure.var("torvania.query", "q");
        emap = Clojure.var("torvania.query", "emap");
        touch = Clojure.var("torvania.query", "touch");
    }

    /** Schema, then Ann (30) -> Bob (40) -> Cy (50) -> Dee (60) along :person/friend (a ref, cardinality one). */
    static Database people() {
        Database db = (Database) Clojure.var("torvania.db", "empty-db").invoke("query-test");
        // with returns a report map; only :db-after is kept, so each step builds on the previous
        // value.
        db = (Database) RT.get(db.with(read("[{:db/ident :person/name :db/valueType :db.type/string"
                + " :db/cardinality :db.cardinality/one :db/unique :db.unique/identity}"
                + " {:db/ident :person/age :db/valueType :db.type/long :db/cardinality :db.cardinality/one}"
                + " {:db/ident :person/friend :db/valueType :db.type/ref :db/cardinality :db.cardinality/one}]")), read(":db-after"));
        // Each nested map under :person/friend becomes a new entity that its parent refers to.
        return (Database) RT.get(db.with(read("[{:person/name \"Ann\" :person/age 30 :person/friend {:person/name \"Bob\""
                + " :person/age 40 :person/friend {:person/name \"Cy\" :person/age 50 :person/friend"
                + " {:person/name \"Dee\" :person/age 60}}}}]")), read(":db-after"));
    }

    static Object read(String s) {
        return Clojure.read(s);
    }

    @Test
    void listAndMapQueriesParseAlike() {
        Object list = parse.invoke(read("[:find ?n ?a :in $ ?min [?t ...] :where [?e :name ?n] [?e :age ?a]]"));
        Object map = parse.invoke(read("{:find [?n ?a] :in [$ ?min [?t ...]] :where [[?e :name ?n] [?e :age ?a]]}"));
        assertEquals(list, map);
        // Each :in binding after $ becomes a source named $__inN and a one-column clause placed
        // ahead of the :where clauses: ?min is in1 and the collection [?t ...] is in2.
        assertEquals(read("{:find [?n ?a] :where [[$__in1 ?min] [$__in2 ?t] [?e :name ?n] [?e :age ?a]]}"), list);
        // The source order and the binding kind of each generated source are carried in the parsed
        // query's metadata, not in the map itself.
        assertEquals(read("{:srcs [$ $__in1 $__in2] :kinds {$__in1 :scalar $__in2 :coll}}"), RT.meta(list));
        // With no :in clause, the sources default to [$].
        assertEquals(read("[$]"), RT.get(RT.meta(parse.invoke(read("[:find ?e :where [?e :a]]"))), RT.keyword(null, "srcs")));
    }

    @Test
    void aggregatesKeepTheirVariableAndGroupOnTheOthers() {
        Object p = parse.invoke(read("[:find ?a (count ?e) (avg ?w) :with ?x :where [?e :age ?a] [?e :w ?w] [?e :x ?x]]"));
        // Each aggregate is replaced by its variable in :find, and :aggs holds nil for a plain
        // variable and the aggregate keyword otherwise.
        assertEquals(read("[?a ?e ?w]"), RT.get(p, RT.keyword(null, "find")));
        assertEquals(read("[nil :count :avg]"), RT.get(p, RT.keyword(null, "aggs")));
        // The grouping variables are the :find variables followed by the :with variables.
        assertEquals(read("[?a ?e ?w ?x]"), Clojure.var("torvania.query", "group-fv").invoke(read("[?a ?e ?w]"), read("[?x]")));
        // parse-query refuses median as an aggregate.
        assertThrows(ExceptionInfo.class, () -> parse.invoke(read("[:find (median ?a) :where [?e :age ?a]]")));
    }

    @Test
    void findingAVariableNothingBindsFails() {
        ExceptionInfo e = assertThrows(ExceptionInfo.class,
                () -> q.invoke(read("[:find ?e ?y :in $ ?x :where [?e :age ?x]]"), read("[[] 3]")));
        assertEquals("Query for unknown vars: [?y]", e.getMessage());
        assertEquals(read("{:db/error :db.error/invalid-query :vars [?y]}"), e.getData());
    }

    @Test
    void inputRecursiveRuleAndAggregateOverADatabase() {
        Object rules = read("[[(reach ?a ?b) [?a :person/friend ?b]] [(reach ?a ?b) [?a :person/friend ?c] (reach ?c ?b)]]");
        // reach follows friend transitively: from Ann it reaches Bob, Cy and Dee, giving a count
        // of 3 and a sum of 40+50+60 = 150; from Cy it reaches only Dee, giving 1 and 60.
        assertEquals(read("#{[\"Ann\" 3 150] [\"Cy\" 1 60]}"), q.invoke(read("[:find ?from (count ?e) (sum ?a) :in $ % [?from ...]"
                + " :where [?s :person/name ?from] (reach ?s ?e) [?e :person/age ?a]]"), RT.vector(people(), rules, read("[\"Ann\" \"Cy\"]"))));
    }

    @Test
    void entityNavigatesAReferenceForwardAndBack() {
        Database db = people();
        Object ann = emap.invoke(db, db.entid(read("[:person/name \"Ann\"]")));
        // A ref attribute read from an entity map yields an Entity for the target rather than a
        // raw id.
        Entity bob = assertInstanceOf(Entity.class, RT.get(ann, read(":person/friend")));
        assertEquals("Bob", bob.get(read(":person/name")));
        // Touching Bob fills in reverse refs, so :person/_friend holds the set of entities
        // pointing to Bob, which here is only Ann.
        assertEquals(RT.set(ann), RT.get(touch.invoke(bob), read(":person/_friend")));
    }
}
