package torvania.peer_service;

/** The protocol interface of ConnectionProvider: connections named by ids (cxid) that stand for URIs. */
public interface ConnectionProvider {
    /** The connection registered under id. */
    Object get_conn(Object id);

    /** The id of the connection to uri, connecting and registering it the first time. */
    Object get_conn_id(Object uri);
}
