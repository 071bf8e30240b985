package torvania;

import clojure.lang.AFunction;
import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.ConsistencyLevel;
import com.datastax.driver.core.Statement;
import com.datastax.driver.core.WriteType;
import com.datastax.driver.core.exceptions.DriverException;
import com.datastax.driver.core.policies.RetryPolicy;
import com.datastax.driver.core.policies.RetryPolicy.RetryDecision;

/**
 * (retry-policy): the driver RetryPolicy of the store's clusters. Reads that time out are retried
 * at the same consistency up to three times (every read is idempotent); a write that times out is
 * retried likewise unless it is a compare-and-swap, whose outcome is then unknown and is left to the
 * caller (the driver asks only for statements marked idempotent: the plain inserts and deletes). An
 * unavailable coordinator gets one try on the next host, a failed request up to three.
 */
public final class kv_cassandra$retry_policy extends AFunction {
	static final int MAX_RETRIES = 3;

	public Object invoke() {
		return new RetryPolicy() {
			public RetryDecision onReadTimeout(Statement s, ConsistencyLevel cl, int required, int received,
					boolean dataRetrieved, int nbRetry) {
				// nbRetry counts retries already made. Retries 0, 1 and 2 go ahead, so the fourth
				// timeout is rethrown.
				return nbRetry < MAX_RETRIES ? RetryDecision.retry(cl) : RetryDecision.rethrow();
			}

			public RetryDecision onWriteTimeout(Statement s, ConsistencyLevel cl, WriteType type, int required,
					int received, int nbRetry) {
				// A CAS write is never replayed: if the swap did apply, a replay would see the new
				// rev and report failure.
				return type != WriteType.CAS && nbRetry < MAX_RETRIES ? RetryDecision.retry(cl) : RetryDecision.rethrow();
			}

			public RetryDecision onUnavailable(Statement s, ConsistencyLevel cl, int required, int alive, int nbRetry) {
				// Unavailable means the coordinator already saw too few live replicas; another
				// coordinator gets exactly one chance.
				return nbRetry == 0 ? RetryDecision.tryNextHost(cl) : RetryDecision.rethrow();
			}

			public RetryDecision onRequestError(Statement s, ConsistencyLevel cl, DriverException e, int nbRetry) {
				return nbRetry < MAX_RETRIES ? RetryDecision.tryNextHost(cl) : RetryDecision.rethrow();
			}

			// The policy holds no state beyond MAX_RETRIES, so there is nothing to set up or
			// release.
			public void init(Cluster cluster) {
			}

			public void close() {
			}
		};
	}
}
