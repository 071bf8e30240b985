package torvania;

import clojure.lang.*;

/** (deftype PredRel [f consts need]): imports torvania.datalog.PredRel into the namespace and defines its factory ->PredRel. */
public final class datalog$fn__5991 extends AFunction {
    public Object invoke() {
        // Makes PredRel nameable unqualified in torvania.datalog.
        Namespace.findOrCreate(Symbol.intern("torvania.datalog")).importClass(torvania.datalog.PredRel.class);
        Var v = RT.var("torvania.datalog", "->PredRel");
        // The arglists metadata only describes the factory; it takes f, consts and need.
        v.setMeta(RT.map(Keyword.intern("arglists"), RT.list(RT.vector(Symbol.intern("f"), Symbol.intern("consts"), Symbol.intern("need")))));
        v.bindRoot(new datalog$fn__5991$__GT_PredRel());
        // Returns the class, as deftype does.
        return torvania.datalog.PredRel.class;
    }
}
