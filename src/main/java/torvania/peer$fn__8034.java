package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The form after (maybe-require 'torvania.peer-ext): resolves torvania.peer-ext/notify when the extension
 * namespace loaded, and keeps it for {@link #notify}, which the peer calls on connection events.
 */
public final class peer$fn__8034 extends AFunction {
    static volatile IFn ext;

    public Object invoke() {
        Namespace ns = Namespace.find(Symbol.intern("torvania.peer-ext"));
        Var v = ns == null ? null : ns.findInternedVar(Symbol.intern("notify"));
        // Only a bound var is kept; an absent namespace, an absent var or an unbound var all leave
        // ext null, so notify then does nothing.
        ext = v != null && v.isBound() ? v : null;
        return ext;
    }

    /** Hands the event map desc to the extension's notify, when there is one. */
    static void notify(Object desc) {
        // ext is read once, so a concurrent invoke cannot null it between the check and the call.
        IFn f = ext;
        if (f != null) f.invoke(desc);
    }
}
