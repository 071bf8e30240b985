package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import com.basho.riak.client.IRiakClient;
import com.basho.riak.client.RiakException;
import torvania.riak_kv.RiakStorage;

/**
 * (riak-storage riak bucket): the KVStore over the bucket named bucket of the client riak (an
 * IRiakClient). The bucket's properties are not fetched: the store needs none of them.
 */
public final class riak_kv$riak_storage extends AFunction {
	public Object invoke(Object riak, Object bucket) {
		try {
			// lazyLoadBucketProperties builds the bucket without fetching its properties.
			return new RiakStorage(((IRiakClient) riak).fetchBucket((String) bucket).lazyLoadBucketProperties().execute());
		} catch (RiakException e) {
			// RiakException is checked; sneakyThrow rethrows it as is, without wrapping or
			// declaring it.
			throw Util.sneakyThrow(e);
		}
	}
}
