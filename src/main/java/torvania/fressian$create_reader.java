package torvania;

import clojure.lang.AFunction;
import org.fressian.FressianReader;
import org.fressian.impl.MapLookup;

import java.io.InputStream;
import java.util.Map;

/** (create-reader in handlers): a FressianReader on InputStream in reading tags with the read-handler map handlers (tag -> handler). */
public final class fressian$create_reader extends AFunction {
	/**
	 * handlers arrives as an untyped map keyed by tag string, hence the unchecked cast.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static FressianReader reader(Object in, Object handlers) {
		// handlers is cast to Map, so a non-map argument fails here.
		return new FressianReader((InputStream) in, new MapLookup((Map) handlers));
	}

	public Object invoke(Object in, Object handlers) {
		return reader(in, handlers);
	}
}
