package torvania.index;

/** Interface of the IIndex protocol: an index tree that finds segments by key. */
public interface IIndex {
	/** The id of the segment that would contain key k (it might not); reads the root and one dir, not the segment. */
	Object seek_seg(Object k);
}
