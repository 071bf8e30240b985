package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import java.util.ArrayList;
import torvania.db.IDbImpl;
import torvania.fulltext.Root;

/**
 * (fulltext-path-reachability ft db olookup progress): the storage nodes of fulltext root ft (nil: the root this
 * process holds for db) that olookup does not find, {:problem :unreachable-fulltext-node :id} each. progress per node.
 */
public final class integrity$fulltext_path_reachability extends AFunction {
	public Object invoke(Object ft, Object db, Object olookup, Object progress) {
		ArrayList<Object> out = new ArrayList<>();
		// A given ft must be a Root; nil takes the root this process holds under db's id.
		for (Object id : (Iterable<?>) (ft != null ? (Root) ft : Root.of(((IDbImpl) db).id())).segids) {
			// With i and n both 1, progress is called once for every node.
			tick(progress, 1, 1);
			// A nil from olookup means the node was not found.
			if (get(olookup, id) == null) out.add(problem("unreachable-fulltext-node", ID, id));
		}
		return PersistentVector.create(out);
	}
}
