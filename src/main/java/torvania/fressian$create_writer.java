package torvania;

import clojure.lang.AFunction;
import org.fressian.FressianWriter;
import org.fressian.impl.CachingLookup;
import org.fressian.impl.InheritanceLookup;
import org.fressian.impl.MapLookup;

import java.io.OutputStream;
import java.util.Map;

/**
 * (create-writer out handlers): a FressianWriter on OutputStream out writing with the write-handler
 * map handlers (class -> {tag handler}, looked up by class, then superclasses and interfaces).
 */
public final class fressian$create_writer extends AFunction {
	@SuppressWarnings({"unchecked", "rawtypes"})
	static FressianWriter writer(Object out, Object handlers) {
		// InheritanceLookup lets an entry for a base class or interface, such as ISeq or
		// APersistentMap, serve concrete classes. CachingLookup keeps each class's answer so that
		// search runs once per class.
		return new FressianWriter((OutputStream) out, new CachingLookup(new InheritanceLookup(new MapLookup((Map) handlers))));
	}

	public Object invoke(Object out, Object handlers) {
		return writer(out, handlers);
	}
}
