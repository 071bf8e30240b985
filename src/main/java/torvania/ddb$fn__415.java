package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;

/**
 * (defmethod property-to-object [CreateTableRequest :keySchema] ...): a sequence of key schema
 * element maps as the List of KeySchemaElement the setter takes, each element through
 * data-to-object with the class list-property-types holds for [bean-class prop]; toList is the
 * body every List property of the namespace shares.
 */
public final class ddb$fn__415 extends AFunction {
	static final Var LIST_PROPERTY_TYPES = RT.var("torvania.datafy", "list-property-types");
	static final Var DATA_TO_OBJECT = RT.var("torvania.datafy", "data-to-object");

	static Object toList(Object beanClass, Object prop, Object data) {
		// With no entry for [bean-class prop], type is nil and passed to data-to-object as is.
		Object type = RT.get(LIST_PROPERTY_TYPES.getRawRoot(), RT.vector(beanClass, prop));
		IFn dto = (IFn) DATA_TO_OBJECT.getRawRoot();
		List<Object> out = new ArrayList<>();
		// RT.seq takes nil or any seqable, so nil data gives an empty list; element order is kept.
		for (Object s = RT.seq(data); s != null; s = RT.next(s)) out.add(dto.invoke(type, RT.first(s)));
		return out;
	}

	public Object invoke(Object beanClass, Object prop, Object data) {
		return toList(beanClass, prop, data);
	}
}
