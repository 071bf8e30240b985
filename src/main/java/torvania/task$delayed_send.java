package torvania;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * (delayed-send tick agt fn & args): after tick milliseconds, (apply send agt fn args).
 * Returns the ScheduledFuture of the pending send. The timer thread is a daemon.
 */
public final class task$delayed_send extends RestFn {
	static final Var SEND = RT.var("clojure.core", "send");
	/**
	 * One daemon thread serves all pending sends. It does not keep the JVM alive, so sends still
	 * pending at exit never happen.
	 */
	static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "torvania.task/delayed-send");
		t.setDaemon(true);
		return t;
	});

	public int getRequiredArity() {
		return 3;
	}

	protected Object doInvoke(Object tick, Object agt, Object fn, Object args) {
		// Example: (delayed-send 100 a f 1 2) runs (send a f 1 2) after 100 ms.
		ISeq sendArgs = RT.listStar(agt, fn, (ISeq) args);
		// send only queues the action, so fn runs on the agent pool, not the timer thread.
		return TIMER.schedule(() -> ((IFn) SEND.getRawRoot()).applyTo(sendArgs), ((Number) tick).longValue(), TimeUnit.MILLISECONDS);
	}
}
