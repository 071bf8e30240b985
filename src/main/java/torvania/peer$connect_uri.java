package torvania;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * (connect-uri uri): the connection to the database a "torvania:<storage>://..." URI names: a local
 * connection for mem, else the cached remote connection of its cluster-conf.
 */
public final class peer$connect_uri extends AFunction {
    static final Var CONNECT_LOCAL = RT.var("torvania.peer", "connect-local-database"),
            GET_CONNECTION = RT.var("torvania.peer", "get-connection"), REQUIRE = RT.var("clojure.core", "require");
    static final Keyword STORAGE = Keyword.intern("storage"), MEM = Keyword.intern("mem"), URI = Keyword.intern("uri"),
            PATH = Keyword.intern("path"), PARAMS = Keyword.intern("params");
    static final Pattern FORM = Pattern.compile("torvania:([a-z0-9-]+)://([^?]*)(?:\\?(.*))?");

    public Object invoke(Object uri) {
        IPersistentMap conf = parse(uri);
        // mem connects by db name alone; every other storage passes the whole conf to
        // get-connection.
        return isMem(conf) ? ((IFn) CONNECT_LOCAL.getRawRoot()).invoke(conf.valAt(peer$fn__8225.DB_NAME))
                : ((IFn) GET_CONNECTION.getRawRoot()).invoke(conf);
    }

    /**
     * The cluster-conf of a database URI: {:storage :dev, :uri uri, :path "host:4334/db", :db-name "db",
     * :params {"k" "v"}}; the db name is the path's last segment, params come from the query string.
     */
    static IPersistentMap parse(Object uri) {
        String s = String.valueOf(uri);
        Matcher m = FORM.matcher(s);
        // A URI that does not match becomes an ExceptionInfo tagged :db/error :peer/invalid-uri,
        // carrying the URI.
        if (!m.matches())
            throw new ExceptionInfo("Not a torvania database URI: " + s,
                    RT.map(Keyword.intern("db", "error"), Keyword.intern("peer", "invalid-uri"), URI, s));
        IPersistentMap params = PersistentArrayMap.EMPTY;
        if (m.group(3) != null)
            for (String kv : m.group(3).split("&")) {
                int i = kv.indexOf('=');
                // A param without "=" maps to "", and a repeated name keeps its last value. Names
                // and values are percent-decoded, with "+" read as a space.
                params = params.assoc(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        String path = m.group(2);
        return RT.map(STORAGE, Keyword.intern(m.group(1)), URI, s, PATH, path,
                peer$fn__8225.DB_NAME, path.substring(path.lastIndexOf('/') + 1), PARAMS, params);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * Loads the namespaces of the remote path (storage cluster, log, HornetQ, fulltext); they are required
     * on first use only, since a process using just mem databases needs neither them nor their libraries.
     */
    static void requireRemote() {
        peer$fn__8225.callVar(REQUIRE, Symbol.intern("torvania.kv-cluster"), Symbol.intern("torvania.clusterfs"),
                Symbol.intern("torvania.fressian"), Symbol.intern("torvania.common"), Symbol.intern("torvania.hornet"),
                Symbol.intern("torvania.fulltext"));
    }

    static boolean isMem(Object conf) {
        return MEM.equals(RT.get(conf, STORAGE));
    }
}
