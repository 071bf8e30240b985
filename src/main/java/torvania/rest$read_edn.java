package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.UnsupportedEncodingException;

/**
 * Reads one EDN value from a string or from a stream in an encoding; empty input reads as nil.
 * Besides the built-in #inst and #uuid, #db/id [part] and #db/id [part n] read as tempids.
 */
public final class rest$read_edn extends AFunction {
    static final Var READ_STRING = RT.var("clojure.edn", "read-string");
    static final Var READ = RT.var("clojure.edn", "read");
    static final Var TEMPID = RT.var("torvania.api", "tempid");
    /**
     * With :eof nil, empty input reads as nil instead of throwing.
     */
    static final IPersistentMap OPTS = RT.map(Keyword.intern("eof"), null,
            Keyword.intern("readers"), RT.map(Symbol.intern("db", "id"), new AFunction() {
                public Object invoke(Object form) {
                    IFn tempid = (IFn) TEMPID.getRawRoot();
                    // #db/id [part] calls (tempid part), and #db/id [part n] calls (tempid part
                    // n). Elements after the second are ignored.
                    return RT.count(form) > 1 ? tempid.invoke(RT.nth(form, 0), RT.nth(form, 1))
                            : tempid.invoke(RT.nth(form, 0));
                }
            }));

    public Object invoke(Object str) {
        return ((IFn) READ_STRING.getRawRoot()).invoke(OPTS, str);
    }

    /**
     * The stream is not closed here.
     */
    public Object invoke(Object stm, Object encoding) {
        try {
            return ((IFn) READ.getRawRoot()).invoke(OPTS,
                    new PushbackReader(new InputStreamReader((InputStream) stm, (String) encoding)));
        } catch (UnsupportedEncodingException e) {
            // This surfaces as a RuntimeException, which parse-edn-post-body turns into a 400.
            throw new IllegalArgumentException("Unknown encoding " + encoding, e);
        }
    }
}
