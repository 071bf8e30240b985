package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PushbackReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * (edn-marshal instream outstream pushstream inch outch pushch): joins three byte streams to three
 * channels with three frun loops. Each EDN form read from instream goes on inch (#db/id [part] and
 * #db/id [part n] read as tempids); at the end of instream, or after a read error (answered on
 * outch as {:error {:message ..}}), inch is closed; reading stops when inch is closed. Each value taken from outch, and each from
 * pushch, is written to its stream as an EDN form and a newline, flushed, under a lock on the
 * stream (outstream and pushstream may be one stream); when its channel closes, or a write fails
 * (the channel is then closed), the stream is closed, by the outch loop alone when the two are one
 * stream, so no answer taken from outch is cut off.
 */
public final class peer_service$edn_marshal extends AFunction {
    static final Var FRUN = RT.var("torvania.peer-service", "frun"), READ = RT.var("clojure.edn", "read"),
            TEMPID = RT.var("torvania.api", "tempid"), PUT = RT.var("clojure.core.async", ">!!"),
            TAKE = RT.var("clojure.core.async", "<!!"), CLOSE = RT.var("clojure.core.async", "close!");
    /**
     * A fresh object, compared by identity, so a nil form in the input is still a value and not
     * the end of input.
     */
    static final Object EOF = new Object();
    static final Keyword ERROR = Keyword.intern("error"), MESSAGE = Keyword.intern("message");
    static final IPersistentMap OPTS = RT.map(Keyword.intern("eof"), EOF,
            Keyword.intern("readers"), RT.map(Symbol.intern("db", "id"), new AFunction() {
                public Object invoke(Object form) {
                    IFn tempid = (IFn) TEMPID.getRawRoot();
                    // [part] becomes (tempid part) and [part n] becomes (tempid part n); elements
                    // after the second are ignored.
                    return RT.count(form) > 1 ? tempid.invoke(RT.nth(form, 0), RT.nth(form, 1)) : tempid.invoke(RT.nth(form, 0));
                }
            }));

    public Object invoke(Object instream, Object outstream, Object pushstream, Object inch, Object outch, Object pushch) {
        IFn frun = (IFn) FRUN.getRawRoot();
        frun.invoke((Callable<Object>) () -> {
            // Bytes are decoded as UTF-8. edn/read needs the PushbackReader so it can unread
            // characters.
            PushbackReader r = new PushbackReader(new BufferedReader(new InputStreamReader((InputStream) instream, StandardCharsets.UTF_8)));
            // Any read failure, such as a malformed form, ends reading after one error answer on
            // outch. finally always closes inch, so the consumer sees the end.
            try {
                // >!! returns false once inch is closed, which stops the reader without reading
                // further.
                for (Object x; (x = ((IFn) READ.getRawRoot()).invoke(OPTS, r)) != EOF; )
                    if (!RT.booleanCast(((IFn) PUT.getRawRoot()).invoke(inch, x))) break;
            } catch (Throwable e) {
                ((IFn) PUT.getRawRoot()).invoke(outch, RT.map(ERROR, RT.map(MESSAGE, "Request not read: " + e.getMessage())));
            } finally {
                ((IFn) CLOSE.getRawRoot()).invoke(inch);
            }
            return null;
        });
        // The outch writer always closes its stream. The pushch writer closes only a separate
        // stream, so a shared stream stays open until outch ends.
        frun.invoke(writer(outch, (OutputStream) outstream, true));
        frun.invoke(writer(pushch, (OutputStream) pushstream, pushstream != outstream));
        return null;
    }

    /** The loop that writes the values of ch to out as EDN, one per line; closes out at the end if close. */
    static Callable<Object> writer(Object ch, OutputStream out, boolean close) {
        return () -> {
            // Each loop has its own Writer over the shared stream, so whole lines depend on the
            // lock on out, not on w.
            Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            try {
                // <!! yields nil once ch is closed and drained, which ends the loop.
                for (Object x; (x = ((IFn) TAKE.getRawRoot()).invoke(ch)) != null; )
                    synchronized (out) {
                        w.write(RT.printString(x));
                        w.write('\n');
                        // Flushed after every value, so each answer leaves at once rather than
                        // waiting for the buffer to fill.
                        w.flush();
                    }
            } catch (Throwable e) {
                ((IFn) CLOSE.getRawRoot()).invoke(ch);
            } finally {
                // A failed close is dropped because the loop is ending either way.
                if (close) try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        };
    }
}
