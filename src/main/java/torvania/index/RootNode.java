package torvania.index;

/** The root of an index tree: the first datom of each dir (keydata) and the dirs' storage ids. */
public final class RootNode {
	/**
	 * Entry i of keydata and dirids describes the same dir i.
	 */
	public final TransposedData keydata;
	public final Object[] dirids;

	public RootNode(TransposedData keydata, Object[] dirids) {
		this.keydata = keydata;
		this.dirids = dirids;
	}
}
