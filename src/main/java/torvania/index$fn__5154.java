package torvania;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.Symbol;

/** Imports the outside classes the namespace's hints name (Datom, Database, Db, ByteBuffer) into torvania.index. */
public final class index$fn__5154 extends AFunction {
	public Object invoke() {
		// findOrCreate lets this run before the namespace exists. Each import maps the class's
		// simple name there.
		Namespace ns = Namespace.findOrCreate(Symbol.intern("torvania.index"));
		ns.importClass(Datom.class);
		ns.importClass(Database.class);
		ns.importClass(torvania.db.Db.class);
		return ns.importClass(java.nio.ByteBuffer.class);
	}
}
