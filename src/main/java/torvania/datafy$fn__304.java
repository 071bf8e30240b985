package torvania;

import clojure.lang.AFunction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmulti property-to-object (fn [bean-class prop data] [bean-class prop])): turns the data given
 * for one bean property into the object its setter takes. Defined once: a reload keeps the methods.
 */
public final class datafy$fn__304 extends AFunction {
	static final Var PROPERTY_TO_OBJECT = RT.var("torvania.datafy", "property-to-object");
	static final Var HIERARCHY = RT.var("clojure.core", "global-hierarchy");

	/** The dispatch fn: the bean class and the property keyword. */
	static final class Dispatch extends AFunction {
		public Object invoke(Object beanClass, Object prop, Object data) {
			// Dispatch ignores data, so every value for one property goes to the same method.
			// Unregistered [class prop] pairs fall to :default.
			return RT.vector(beanClass, prop);
		}
	}

	public Object invoke() {
		// A reload keeps the existing MultiFn and its methods; only a root that is not a MultiFn
		// gets replaced.
		if (PROPERTY_TO_OBJECT.hasRoot() && PROPERTY_TO_OBJECT.getRawRoot() instanceof MultiFn) return null;
		PROPERTY_TO_OBJECT.bindRoot(new MultiFn("property-to-object", new Dispatch(), RT.keyword(null, "default"), HIERARCHY));
		return PROPERTY_TO_OBJECT;
	}
}
