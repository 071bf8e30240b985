package torvania;

import clojure.lang.*;

/** (deftype DbRel [db consts]): imports torvania.datalog.DbRel into the namespace and defines its factory ->DbRel. */
public final class datalog$fn__5803 extends AFunction {
    public Object invoke() {
        // Makes DbRel nameable unqualified in torvania.datalog.
        Namespace.findOrCreate(Symbol.intern("torvania.datalog")).importClass(torvania.datalog.DbRel.class);
        Var v = RT.var("torvania.datalog", "->DbRel");
        // The arglists metadata only describes the factory; it takes exactly db and consts.
        v.setMeta(RT.map(Keyword.intern("arglists"), RT.list(RT.vector(Symbol.intern("db"), Symbol.intern("consts")))));
        v.bindRoot(new datalog$fn__5803$__GT_DbRel());
        // Returns the class, as deftype does.
        return torvania.datalog.DbRel.class;
    }
}
