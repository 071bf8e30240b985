package torvania;

import clojure.lang.*;

/** (deftype FnRel [f consts need]): imports torvania.datalog.FnRel into the namespace and defines its factory ->FnRel. */
public final class datalog$fn__5946 extends AFunction {
    public Object invoke() {
        // Makes FnRel nameable unqualified in torvania.datalog.
        Namespace.findOrCreate(Symbol.intern("torvania.datalog")).importClass(torvania.datalog.FnRel.class);
        Var v = RT.var("torvania.datalog", "->FnRel");
        // The arglists metadata only describes the factory; it takes f, consts and need.
        v.setMeta(RT.map(Keyword.intern("arglists"), RT.list(RT.vector(Symbol.intern("f"), Symbol.intern("consts"), Symbol.intern("need")))));
        v.bindRoot(new datalog$fn__5946$__GT_FnRel());
        // Returns the class, as deftype does.
        return torvania.datalog.FnRel.class;
    }
}
