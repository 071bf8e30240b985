/*
 * Builds a HornetQ AddressSettings from keyword/value pairs and registers it for an address
 * pattern in the server's settings repository. configure maps each keyword to a one-arg setter by
 * reflection, and coerce converts the value to that setter's parameter type;
 * create-session-factory reuses configure on a ServerLocator.
 */
package torvania;

import clojure.lang.ISeq;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import java.lang.reflect.Method;
import org.hornetq.core.server.impl.HornetQServerImpl;
import org.hornetq.core.settings.impl.AddressSettings;

/**
 * (add-address-settings server address & settings): AddressSettings for the addresses matching the
 * address pattern ("#" is all), from keyword settings named as its setters (:max-size-bytes n,
 * :address-full-message-policy :drop, :redelivery-delay ms, ...). Returns the settings.
 */
public final class hornet$add_address_settings extends RestFn {
	public int getRequiredArity() {
		return 2;
	}

	protected Object doInvoke(Object server, Object address, Object settings) {
		AddressSettings s = new AddressSettings();
		configure(s, (ISeq) settings);
		((HornetQServerImpl) server).getAddressSettingsRepository().addMatch((String) address, s);
		return s;
	}

	/** Calls bean's one-arg setter for each key/value (:reconnect-attempts 3 -> setReconnectAttempts(3)). */
	static void configure(Object bean, ISeq kvs) {
		// Steps two at a time, so settings must alternate key and value; with no settings the rest
		// seq is nil and nothing is set.
		for (ISeq s = kvs; s != null; s = s.next().next()) {
			StringBuilder name = new StringBuilder("set");
			// :max-size-bytes splits into max, size and bytes, giving setMaxSizeBytes.
			for (String part : ((Named) s.first()).getName().split("-"))
				name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
			Method setter = null;
			// Any one-parameter overload matches; when several do, the last one getMethods returns
			// wins.
			for (Method m : bean.getClass().getMethods())
				if (m.getName().equals(name.toString()) && m.getParameterCount() == 1) setter = m;
			if (setter == null) throw new IllegalArgumentException("No setting " + s.first() + " on " + bean.getClass().getSimpleName());
			try {
				setter.invoke(bean, coerce(setter.getParameterTypes()[0], s.next().first()));
			} catch (ReflectiveOperationException e) {
				// Rethrows the checked reflective exception as is, unwrapped.
				throw Util.sneakyThrow(e);
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static Object coerce(Class<?> type, Object v) {
		// Clojure numbers arrive as Long or Double, so they are cast to the setter's parameter
		// type here.
		if (type == int.class || type == Integer.class) return RT.intCast(v);
		if (type == long.class || type == Long.class) return RT.longCast(v);
		if (type == double.class || type == Double.class) return RT.doubleCast(v);
		if (type == boolean.class || type == Boolean.class) return RT.booleanCast(v);
		// A keyword or string becomes the enum constant: :drop gives DROP, and hyphens turn into
		// underscores.
		if (type.isEnum()) return Enum.valueOf((Class) type, (v instanceof Named ? ((Named) v).getName() : (String) v).toUpperCase().replace('-', '_'));
		if (type == org.hornetq.api.core.SimpleString.class) return new org.hornetq.api.core.SimpleString((String) v);
		return v;
	}
}
