package torvania;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * (defmulti data-to-object (fn [klass data] [(if (map? data) :map :atom) klass])): builds an
 * object of klass from data, a map for a bean and a scalar (keyword, string, number) for an enum
 * or a simple value. Defined once: a reload keeps the methods.
 */
public final class datafy$fn__311 extends AFunction {
	static final Var DATA_TO_OBJECT = RT.var("torvania.datafy", "data-to-object");
	static final Var HIERARCHY = RT.var("clojure.core", "global-hierarchy");
	static final Keyword MAP = RT.keyword(null, "map");
	static final Keyword ATOM = RT.keyword(null, "atom");

	/** The dispatch fn: [:map klass] for map data, else [:atom klass]. */
	static final class Dispatch extends AFunction {
		public Object invoke(Object klass, Object data) {
			// Clojure maps and records implement java.util.Map, so both dispatch as :map; nil
			// dispatches as :atom.
			return RT.vector(data instanceof Map ? MAP : ATOM, klass);
		}
	}

	public Object invoke() {
		// A reload keeps the MultiFn and every method registered by other namespaces.
		if (DATA_TO_OBJECT.hasRoot() && DATA_TO_OBJECT.getRawRoot() instanceof MultiFn) return null;
		DATA_TO_OBJECT.bindRoot(new MultiFn("data-to-object", new Dispatch(), RT.keyword(null, "default"), HIERARCHY));
		return DATA_TO_OBJECT;
	}
}
