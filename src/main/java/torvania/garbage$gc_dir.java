package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.garbage.GarbageDir;

import java.util.ArrayList;

/**
 * (gc-dir cluster uuid tstamp): collects the leaves of dir uuid marked before tstamp (gc-leaf).
 * Returns the id of the dir holding what is left: uuid itself when no leaf went, a new dir node when
 * some did, nil when all did (or the dir is gone). The caller deletes the replaced dir.
 */
public final class garbage$gc_dir extends AFunction {
	static final Var GET_NODE = RT.var("torvania.garbage", "gc-get-node");
	static final Var GC_LEAF = RT.var("torvania.garbage", "gc-leaf");

	public Object invoke(Object cluster, Object uuid, Object tstamp) {
		GarbageDir dir = (GarbageDir) ((IFn) GET_NODE.getRawRoot()).invoke(cluster, uuid);
		// A missing dir yields nil, so gc drops it from the root.
		if(dir == null)
			return null;
		ArrayList<Object> left = new ArrayList<>();
		// gc-leaf deletes each old leaf as it goes, before any new dir node is written.
		for(ISeq s = RT.seq(dir.leaves); s != null; s = s.next())
			if(!RT.booleanCast(((IFn) GC_LEAF.getRawRoot()).invoke(cluster, s.first(), tstamp)))
				left.add(s.first());
		if(left.isEmpty())
			return null;
		// Nothing went: same id and no new node, so the caller deletes nothing.
		if(left.size() == RT.count(dir.leaves))
			return uuid;
		// The old dir node stays in storage until the caller deletes it.
		return garbage$ensure_root_ref.fresh(cluster, new GarbageDir(PersistentVector.create(left)));
	}
}
