package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Indexed;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * (defmethod property-to-object [PutItemRequest :item] ...): the item, a map of attribute name to
 * attribute value data, as the Map of String to AttributeValue the setter takes. Each key and value
 * goes through data-to-object with the types map-property-types holds for [bean-class prop];
 * toMap is the body every Map property of the namespace shares.
 */
public final class ddb$fn__373 extends AFunction {
	static final Var MAP_PROPERTY_TYPES = RT.var("torvania.datafy", "map-property-types");
	static final Var DATA_TO_OBJECT = RT.var("torvania.datafy", "data-to-object");

	static Object toMap(Object beanClass, Object prop, Object data) {
		// types is a [key-class value-class] pair; with no entry for [bean-class prop] it is null
		// and nth throws NullPointerException.
		Indexed types = (Indexed) RT.get(MAP_PROPERTY_TYPES.getRawRoot(), RT.vector(beanClass, prop));
		IFn dto = (IFn) DATA_TO_OBJECT.getRawRoot();
		// LinkedHashMap keeps the data map's order; keys that convert to equal objects overwrite
		// one another.
		Map<Object, Object> out = new LinkedHashMap<>();
		// data must be a Map; empty data gives an empty map, not null.
		for (Object e : ((Map) data).entrySet())
			out.put(dto.invoke(types.nth(0), ((Map.Entry) e).getKey()), dto.invoke(types.nth(1), ((Map.Entry) e).getValue()));
		return out;
	}

	public Object invoke(Object beanClass, Object prop, Object data) {
		return toMap(beanClass, prop, data);
	}
}
