package torvania.index;

/**
 * A dir of an index tree: the first datom of each segment (keydata), the segments' storage ids, the
 * position of each segment's first datom within the dir (offsets) and their datom counts.
 */
public final class DirNode {
	/**
	 * Entry i of keydata, segids, offsets and counts all describe the same segment i.
	 */
	public final TransposedData keydata;
	public final Object[] segids;
	public final long[] offsets;
	public final long[] counts;

	public DirNode(TransposedData keydata, Object[] segids, long[] offsets, long[] counts) {
		this.keydata = keydata;
		this.segids = segids;
		this.offsets = offsets;
		this.counts = counts;
	}
}
