package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (mark-garbage cluster lookup ids) / (... max-leaf-size max-dir-size): records the storage ids ids
 * (replaced index nodes, say) as garbage of the cluster, asynchronously on garbage-agent; leaves of
 * leaf-threshold ids and dirs of 1000 leaves by default. Returns the agent.
 */
public final class garbage$mark_garbage extends AFunction {
	static final Var SEND_OFF = RT.var("clojure.core", "send-off");
	static final Var AGENT = RT.var("torvania.garbage", "garbage-agent");
	static final Var DO_MARK = RT.var("torvania.garbage", "do-mark-garbage");
	static final Var LEAF_THRESHOLD = RT.var("torvania.garbage", "leaf-threshold");

	public Object invoke(Object cluster, Object lookup, Object ids) {
		// leaf-threshold is read at each call; dirs default to 1000 leaves.
		return invoke(cluster, lookup, ids, LEAF_THRESHOLD.getRawRoot(), 1000L);
	}

	public Object invoke(Object cluster, Object lookup, Object ids, Object maxLeafSize, Object maxDirSize) {
		// send-off because the action does blocking storage I/O. The agent runs actions one at a
		// time, each given the previous state as m.
		return ((IFn) SEND_OFF.getRawRoot()).applyTo(RT.seq(RT.vector(AGENT.getRawRoot(), DO_MARK.getRawRoot(), cluster, lookup, ids,
				maxLeafSize, maxDirSize)));
	}
}
