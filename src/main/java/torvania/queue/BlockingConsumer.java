package torvania.queue;

/** Interface of the BlockingConsumer protocol: wait for the next item; nil once the source is closed. */
public interface BlockingConsumer {
	/**
	 * This blocks until an item is available. Since nil marks the end, nil itself cannot be an
	 * item.
	 */
	Object take();
}
