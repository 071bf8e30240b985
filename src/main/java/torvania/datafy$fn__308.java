package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Var;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * (defmethod property-to-object :default [bean-class prop data]): converts data to the parameter
 * type of the property's setter through data-to-object. Of overloaded setters it takes the one
 * whose type data already is, else one whose type data-to-object has a method for (an enum
 * registered as [:atom Enum]), else the one of the getter's type. setProperties, the bean filling
 * the [:map Bean] methods of data-to-object share, also lives here.
 */
public final class datafy$fn__308 extends AFunction {
	static final Var DATA_TO_OBJECT = RT.var("torvania.datafy", "data-to-object");
	static final Var PROPERTY_TO_OBJECT = RT.var("torvania.datafy", "property-to-object");

	/**
	 * For example, :tableName gives "tableName"; a non-Named prop is turned into a string with
	 * String.valueOf.
	 */
	static String property(Object prop) {
		return prop instanceof Named ? ((Named) prop).getName() : String.valueOf(prop);
	}

	/** The one-argument setters of the property, e.g. setTableName for :tableName, setS for :s. */
	static List<Method> setters(Class<?> c, Object prop) {
		String p = property(prop);
		// charAt(0) needs a non-empty name; an empty one throws StringIndexOutOfBoundsException.
		// For example, "tableName" gives "setTableName".
		String name = "set" + Character.toUpperCase(p.charAt(0)) + p.substring(1);
		List<Method> out = new ArrayList<>();
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == 1) out.add(m);
		// A property with no one-argument setter fails here instead of being skipped.
		if (out.isEmpty()) throw new IllegalArgumentException("No property " + prop + " on " + c.getName());
		return out;
	}

	/**
	 * Other primitives come back unchanged. Class.isInstance is false for every primitive class,
	 * so a setter taking one never matches data directly.
	 */
	static Class<?> boxed(Class<?> t) {
		if (!t.isPrimitive()) return t;
		if (t == long.class) return Long.class;
		if (t == int.class) return Integer.class;
		if (t == boolean.class) return Boolean.class;
		if (t == double.class) return Double.class;
		return t;
	}

	public Object invoke(Object beanClass, Object prop, Object data) {
		Class<?> c = (Class<?>) beanClass;
		List<Method> setters = setters(c, prop);
		Class<?> type = null;
		for (Method m : setters)
			if (boxed(m.getParameterTypes()[0]).isInstance(data)) return data;
		Map table = (Map) ((MultiFn) DATA_TO_OBJECT.getRawRoot()).getMethodTable();
		// Mirrors data-to-object's dispatch value, so the lookup key is [:map T] or [:atom T]
		// exactly as registered.
		Object shape = RT.keyword(null, data instanceof Map ? "map" : "atom");
		for (Method m : setters)
			if (table.containsKey(RT.vector(shape, m.getParameterTypes()[0]))) type = m.getParameterTypes()[0];
		if (type == null) {
			// Fallback: the first setter's type, replaced by the getter's return type when a
			// setter takes that type. The getter name is matched case-insensitively against "get"
			// + name, so "is" getters are not considered.
			type = setters.get(0).getParameterTypes()[0];
			String p = property(prop);
			for (Method g : c.getMethods())
				if (g.getParameterCount() == 0 && g.getName().equalsIgnoreCase("get" + p))
					for (Method m : setters)
						if (m.getParameterTypes()[0] == g.getReturnType()) type = g.getReturnType();
		}
		// Throws from data-to-object's :default method when no conversion to type exists.
		return ((IFn) DATA_TO_OBJECT.getRawRoot()).invoke(type, data);
	}

	/**
	 * Sets each property of data (a map of property keyword to data; nil values are left out) on
	 * bean, the value converted by property-to-object; returns bean.
	 */
	public static Object setProperties(Object bean, Object data) {
		// data must be a java.util.Map. A nil value leaves the bean's current value in place.
		IFn pto = (IFn) PROPERTY_TO_OBJECT.getRawRoot();
		for (Object e : ((Map) data).entrySet()) {
			Object prop = ((Map.Entry) e).getKey(), v = ((Map.Entry) e).getValue();
			if (v == null) continue;
			Object o = pto.invoke(bean.getClass(), prop, v);
			Method setter = null;
			// Takes the first setter whose boxed type accepts the converted object. getMethods
			// returns methods in no particular order.
			for (Method m : setters(bean.getClass(), prop))
				if (setter == null && boxed(m.getParameterTypes()[0]).isInstance(o)) setter = m;
			if (setter == null)
				throw new IllegalArgumentException("No setter of " + prop + " on " + bean.getClass().getName() + " takes " + o.getClass().getName());
			try {
				setter.invoke(bean, o);
			} catch (ReflectiveOperationException x) {
				// Unwraps InvocationTargetException, so the setter's own exception reaches the
				// caller.
				throw clojure.lang.Util.sneakyThrow(x.getCause() != null ? x.getCause() : x);
			}
		}
		return bean;
	}
}
