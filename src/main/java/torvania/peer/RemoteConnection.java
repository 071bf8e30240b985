package torvania.peer;

/** Interface of the protocol torvania.peer/RemoteConnection: a connection to a storage cluster and its transactor. */
public interface RemoteConnection {
    /** Opens the transactor session of the connection: cluster-conf and the transactor endpoint -> the state map. */
    Object create_connection_state(Object cluster_conf, Object endpoint);

    /** The object lookup (storage key -> value) of the connection's cluster. */
    Object get_olookup();

    /**
     * The storage cluster the connection belongs to; get_olookup reads objects from that cluster.
     */
    Object get_cluster();
}
