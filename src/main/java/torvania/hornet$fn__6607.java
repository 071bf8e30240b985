package torvania;

import clojure.lang.AFunction;
import clojure.lang.Agent;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import org.hornetq.api.core.client.ServerLocator;

/** async-shutdown of a ServerLocator: closes it (and the factories it opened) in the background. */
public final class hornet$fn__6607 extends AFunction {
	public Object invoke(Object locator) {
		return later(() -> {
			((ServerLocator) locator).close();
			return null;
		});
	}

	/** Runs the shutdown on Clojure's thread pool; the Future (deref-able) is done when it is. */
	public static Future<?> later(Callable<?> shutdown) {
		// soloExecutor is the pool behind send-off and future, so a slow close holds up no caller.
		return Agent.soloExecutor.submit(shutdown);
	}
}
