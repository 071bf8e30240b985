package torvania.datafy;

/** Interface of the ObjectToData protocol: an object that turns itself into Clojure data. */
public interface ObjectToData {
	/**
	 * The Clojure method object-to-data has this Java name, with the hyphens turned into
	 * underscores.
	 */
	Object object_to_data();
}
