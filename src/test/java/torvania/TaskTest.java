/*
 * Checks two helpers from torvania.task through Clojure interop. delayed-send sends a function to
 * an agent only after a delay. until-interrupt is a macro that repeats its body until the running
 * thread is interrupted. eval reads and compiles Clojure source at run time, so the macro is
 * expanded inside real functions.
 */
package torvania;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.atomic.AtomicLong;

import static org.junit.jupiter.api.Assertions.*;

class TaskTest {
	@BeforeAll
	static void load() {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.task"));
	}

	static Object eval(String s) {
		return Clojure.var("clojure.core", "eval").invoke(Clojure.var("clojure.core", "read-string").invoke(s));
	}

	@Test
	void delayedSendSendsAfterItsTick() throws Exception {
		Object agt = Clojure.var("clojure.core", "agent").invoke(0L);
		IFn deref = Clojure.var("clojure.core", "deref");
		long start = System.nanoTime();
		Clojure.var("torvania.task", "delayed-send").invoke(200L, agt, Clojure.var("clojure.core", "+"), 5L, 6L);
		// Right after the call the agent still holds 0; nothing has been sent yet.
		assertEquals(0L, deref.invoke(agt));
		// Polls for up to 5 seconds for the send; 0 + 5 + 6 gives 11.
		while(deref.invoke(agt).equals(0L) && System.nanoTime() - start < 5_000_000_000L)
			Thread.sleep(5);
		assertEquals(11L, deref.invoke(agt));
		// At least 200 ms passed, matching the 200L delay.
		assertTrue(System.nanoTime() - start >= 200_000_000L);
	}

	@Test
	void untilInterruptRunsBodyUntilInterrupted() throws Exception {
		assertTrue(((clojure.lang.Var) Clojure.var("torvania.task", "until-interrupt")).isMacro());
		// a busy body stops on the interrupt flag
		AtomicLong busy = new AtomicLong();
		IFn spin = (IFn) eval("(fn [^java.util.concurrent.atomic.AtomicLong n] (torvania.task/until-interrupt (.incrementAndGet n)) :done)");
		assertStops(() -> spin.invoke(busy), busy);
		// a sleeping body stops on the InterruptedException
		AtomicLong sleepy = new AtomicLong();
		IFn nap = (IFn) eval("(fn [^java.util.concurrent.atomic.AtomicLong n] (torvania.task/until-interrupt (.incrementAndGet n) (Thread/sleep 2)))");
		assertStops(() -> nap.invoke(sleepy), sleepy);
	}

	static void assertStops(Runnable body, AtomicLong runs) throws Exception {
		Thread t = new Thread(body);
		t.start();
		// Waits for three runs, so the interrupt lands while the body is looping.
		while(runs.get() < 3)
			Thread.sleep(1);
		t.interrupt();
		// A body that ignored the interrupt would still be running after 5 seconds and fail the
		// assertion.
		t.join(5000);
		assertFalse(t.isAlive());
	}
}
