package torvania;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import torvania.kv_cluster.KVStore;
import torvania.kv_zookeeper.KvZk;

/**
 * (kv-zk- prefix skv): the KVStore whose mutable root keys live in ZooKeeper and whose other values
 * live in the KVStore skv. prefix is a ZooKeeper connect string with an optional root path,
 * "host:port[,host:port...][/path]": a session is opened on the hosts, and the root node (with its
 * parents) is created when absent; the keys are its children (see zk-path).
 */
public final class kv_zookeeper$kv_zk_ extends AFunction {
	static final int SESSION_TIMEOUT_MS = 30000;

	public Object invoke(Object prefix, Object skv) {
		String p = (String) prefix;
		int slash = p.indexOf('/');
		String hosts = slash < 0 ? p : p.substring(0, slash);
		// Trailing slashes are dropped, so "h:2181/a/b/" gives root "/a/b" and "h:2181/" gives "",
		// which puts keys directly under the ZooKeeper top level.
		String root = slash < 0 ? "" : p.substring(slash).replaceAll("/+$", "");
		try {
			// The watcher ignores session events; the constructor returns before the session is
			// connected.
			ZooKeeper zk = new ZooKeeper(hosts, SESSION_TIMEOUT_MS, event -> {});
			// Creates each ancestor, then root itself, because ZooKeeper rejects a child whose
			// parent is absent. For "/a/b", i takes 2 and then -1, creating "/a" and then "/a/b".
			for (int i = root.indexOf('/', 1); ; i = root.indexOf('/', i + 1)) {
				String node = i < 0 ? root : root.substring(0, i);
				// An empty root creates nothing.
				if (node.isEmpty()) break;
				try {
					zk.create(node, new byte[0], ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
				} catch (KeeperException.NodeExistsException e) {
					// made by an earlier store on the same root
				}
				if (i < 0) break;
			}
			return new KvZk(zk, root, (KVStore) skv);
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}
}
