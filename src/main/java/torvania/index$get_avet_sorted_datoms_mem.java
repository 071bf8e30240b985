package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;
import torvania.db.Db;

import java.util.ArrayList;

/** (get-avet-sorted-datoms-mem db index attrids): the in-memory (novelty) datoms of attrids in index of Db db, sorted into AVET order. */
public final class index$get_avet_sorted_datoms_mem extends AFunction {
	static final Var AVET_SORT = RT.var("torvania.index", "avet-sort-and-process-datoms");
	static final Var IDENTITY = RT.var("clojure.core", "identity");

	public Object invoke(Object db, Object index, Object attrids) {
		// A set makes each novelty datom a single lookup. An empty or nil attrids gives no datoms.
		IPersistentSet as = PersistentHashSet.create(RT.seq(attrids));
		ArrayList<Object> ds = new ArrayList<>();
		for(Object x : ((Db) db).novelty(index$attr_datoms.order(index)))
			if(as.contains(((Datom) x).a))
				ds.add(x);
		// The filtered datoms keep novelty order for index, so they are sorted into AVET here.
		return ((IFn) AVET_SORT.getRawRoot()).invoke(ds, IDENTITY.getRawRoot());
	}
}
