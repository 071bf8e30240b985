package torvania.hornet;

/** Interface of the HornetImpl protocol: open a started ClientSession with creds [user password] and options. */
public interface HornetImpl {
	/**
	 * args alternate option keys and values, as start-session passes them.
	 */
	Object start_session_STAR_(Object creds, Object args);
}
