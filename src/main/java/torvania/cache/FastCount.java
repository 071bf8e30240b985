package torvania.cache;

/** Interface of the FastCount protocol: a count that prefers speed over exact accuracy. */
public interface FastCount
{
	/**
	 * The result may be inexact, so don't use it where an exact count matters.
	 */
	Object fast_count();
}
