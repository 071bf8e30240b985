package torvania.index;

/** Interface of the ITreeIter protocol: walking an index tree from a position, segment by segment. */
public interface ITreeIter {
	/** Seq of {:key key-datum :seg seg-id :count count}, one per segment from this position on; reads dirs only. */
	Object dir_seq();

	/** Seq of the segments (TransposedData) from this position on, loading them as it goes. */
	Object seg_seq();
}
