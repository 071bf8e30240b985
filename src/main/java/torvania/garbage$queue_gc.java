package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (queue-gc cluster older-than): queues (gc cluster older-than) on collection-agent, whose state becomes its result; returns the agent. */
public final class garbage$queue_gc extends AFunction {
	static final Var SEND_OFF = RT.var("clojure.core", "send-off");
	static final Var AGENT = RT.var("torvania.garbage", "collection-agent");
	static final Var GC = RT.var("torvania.garbage", "gc");

	public Object invoke(Object cluster, Object olderThan) {
		// Uses send-off rather than send because gc may block. The agent runs one action at a
		// time, so queued gcs never overlap.
		return ((IFn) SEND_OFF.getRawRoot()).invoke(AGENT.getRawRoot(), new AFunction() {
			public Object invoke(Object state) {
				// The old agent state is ignored. cluster and olderThan are captured when the gc
				// is queued, not when it runs.
				return ((IFn) GC.getRawRoot()).invoke(cluster, olderThan);
			}
		});
	}
}
