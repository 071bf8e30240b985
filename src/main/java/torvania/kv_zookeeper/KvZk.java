package torvania.kv_zookeeper;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.Stat;
import torvania.kv_cluster.KVStore;

import java.util.Arrays;

/**
 * A KVStore split in two: the small mutable root keys are znodes under root (root + (zk-path key)),
 * written by cas only, against the znode version; every other value is put to and read from the
 * store skv. get reads the znode first and, when there is none, skv; delete removes both.
 */
public final class KvZk implements KVStore {
	static final Var ZK_PATH = RT.var("torvania.kv-zookeeper", "zk-path");

	final ZooKeeper zk;
	final String root;
	final KVStore skv;

	public KvZk(ZooKeeper zk, String root, KVStore skv) {
		this.zk = zk;
		this.root = root;
		this.skv = skv;
	}

	String node(String key) {
		// Root is "" or has no trailing "/", so the join never doubles a slash.
		return root + ((IFn) ZK_PATH.getRawRoot()).invoke(key);
	}

	public byte[] get(String key) {
		try {
			// A plain read of the current data, with no watch and no Stat.
			return zk.getData(node(key), false, null);
		} catch (KeeperException.NoNodeException e) {
			// Only a missing znode falls through to skv; any other ZooKeeper failure is rethrown.
			return skv.get(key);
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}

	public void put(String key, byte[] value) {
		// put never touches ZooKeeper; root keys change only through cas.
		skv.put(key, value);
	}

	/** Creates the znode when expected is null, else sets it when it holds expected at the version read. */
	public boolean cas(String key, byte[] expected, byte[] value) {
		String node = node(key);
		try {
			if (expected == null) {
				// Fails with NodeExistsException when another writer created the node first, so
				// only one creator wins.
				zk.create(node, value, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
				return true;
			}
			// Receives the version of the data read next.
			Stat stat = new Stat();
			if (!Arrays.equals(zk.getData(node, false, stat), expected)) return false;
			// setData at the version read fails with BadVersionException if anyone wrote in
			// between.
			zk.setData(node, value, stat.getVersion());
			return true;
		} catch (KeeperException.NodeExistsException | KeeperException.NoNodeException | KeeperException.BadVersionException e) {
			// A lost race or an absent or present node contrary to expected gives false, not an
			// error.
			return false;
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
	}

	public void delete(String key) {
		try {
			// Version -1 deletes whatever version is present.
			zk.delete(node(key), -1);
		} catch (KeeperException.NoNodeException e) {
			// not a root key
		} catch (Exception e) {
			throw Util.sneakyThrow(e);
		}
		// Reached whether or not a znode existed, so skv is cleared too.
		skv.delete(key);
	}
}
