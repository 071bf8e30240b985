/*
 * Parses the REST server's command line and runs the server until its thread ends. An optional
 * leading -o pair sets the origin whitelist system property, the next argument is the port, and
 * the remaining arguments are read in alias/uri pairs into the storage map. The storage map is set
 * before start, so the server comes up already serving it.
 */
package torvania;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import org.eclipse.jetty.server.Server;

/**
 * (-main & args): [-o origin,origin...] port alias uri [alias uri ...]. Sets the CORS whitelist
 * (torvania.rest.origins) and the storage map, starts the server and waits on it.
 */
public final class rest$_main extends RestFn {
    static final Var SET_STORAGE_MAP = RT.var("torvania.rest", "set-storage-map"), START = RT.var("torvania.rest", "start");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        Object a = RT.seq(args);
        // -o is recognized only as the very first argument; e.g. -o x,y 8080 dev uri sets the
        // property to x,y and leaves 8080 dev uri.
        if ("-o".equals(RT.first(a))) {
            System.setProperty(rest$matches_origin_whitelist_QMARK_.PROPERTY, (String) RT.second(a));
            a = RT.next(RT.next(a));
        }
        // A missing or non-numeric port ends in NumberFormatException before anything starts.
        int port = Integer.parseInt((String) RT.first(a));
        IPersistentMap storages = PersistentArrayMap.EMPTY;
        // Steps two at a time; with an odd count the last alias maps to nil, and a repeated alias
        // keeps its later uri.
        for (Object s = RT.next(a); s != null; s = RT.next(RT.next(s))) storages = storages.assoc(RT.first(s), RT.second(s));
        ((IFn) SET_STORAGE_MAP.getRawRoot()).invoke(storages);
        Server server = (Server) ((IFn) START.getRawRoot()).invoke(port);
        System.out.println("Torvania REST server on port " + port + " serving " + RT.printString(storages));
        try {
            server.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
