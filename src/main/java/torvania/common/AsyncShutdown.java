package torvania.common;

/** Interface of the AsyncShutdown protocol: begin shutting down, return a future of the shutdown. */
public interface AsyncShutdown {
	/**
	 * The Clojure method async-shutdown has this Java name, with the hyphen turned into an
	 * underscore.
	 */
	Object async_shutdown();
}
