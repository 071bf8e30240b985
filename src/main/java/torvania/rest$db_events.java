/*
 * Builds a handler that turns a request into a server-sent event stream for storage/dbname. While
 * holding the event-clients atom's monitor, it adds a client fn to the set kept for
 * "storage/dbname" and starts service-queue when that set was absent. Still under the monitor, it
 * queues a hello event with the current basis t. The response body is an EventStream whose reads
 * block on the client's queue and whose close takes the client out of the set again.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * (db-events storage dbname t): the handler of a server-sent event stream of a database. The
 * client is registered in event-clients (the first one of a database starts its service-queue),
 * gets {:db/alias :basis-t} first and then each transaction report after t (nil: all) as an EDN
 * data event. The body is a stream that blocks for the next event; closing it unregisters.
 */
public final class rest$db_events extends AFunction {
    static final Var CONN = RT.var("torvania.rest", "conn"), EVENT_CLIENTS = RT.var("torvania.rest", "event-clients"),
            SERVICE_QUEUE = RT.var("torvania.rest", "service-queue");
    static final Var DB = RT.var("torvania.api", "db"), BASIS_T = RT.var("torvania.api", "basis-t");

    public Object invoke(Object storage, Object dbname, Object t) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object conn = ((IFn) CONN.getRawRoot()).invoke(storage, dbname);
                String desc = storage + "/" + dbname;
                EventStream stream = new EventStream();
                IFn client = new AFunction() {
                    public Object invoke(Object txT, Object text) {
                        // A nil t passes every report; otherwise only later ones pass, e.g. t 1000
                        // drops 1000 and passes 1001. offer on the unbounded queue never blocks
                        // the feeding side.
                        if (t == null || ((Number) txT).longValue() > ((Number) t).longValue()) stream.queue.offer((String) text);
                        return null;
                    }
                };
                Atom clients = (Atom) EVENT_CLIENTS.getRawRoot();
                // Reading the set, storing it back and deciding whether to start service-queue all
                // happen under one lock on the atom, which onClose also takes, so two first
                // clients cannot both see nil.
                synchronized (clients) {
                    Object set = RT.get(clients.deref(), desc);
                    clients.reset(RT.assoc(clients.deref(), desc, RT.conj(set == null ? PersistentHashSet.EMPTY : (IPersistentSet) set, client)));
                    if (set == null) ((IFn) SERVICE_QUEUE.getRawRoot()).invoke(desc, clients);
                    Object hello = RT.map(rest$prep_tx_ret.ALIAS, desc, rest$prep_tx_ret.BASIS_T_K,
                            ((IFn) BASIS_T.getRawRoot()).invoke(((IFn) DB.getRawRoot()).invoke(conn)));
                    // This is one SSE data event: the printed map after "data: ", ended by the
                    // blank line.
                    stream.queue.offer("data: " + RT.printString(hello) + "\n\n");
                }
                stream.onClose = () -> {
                    synchronized (clients) {
                        Object set = RT.get(clients.deref(), desc);
                        // disjoin keeps the alias key even when the set empties, so a later client
                        // finds a non-nil set and does not start service-queue again.
                        if (set != null) clients.reset(RT.assoc(clients.deref(), desc, ((IPersistentSet) set).disjoin(client)));
                    }
                };
                return RT.map(rest$response.STATUS, 200, rest$response.HEADERS,
                        RT.map("Content-Type", "text/event-stream;charset=UTF-8", "Cache-Control", "no-cache"),
                        rest$response.BODY, stream);
            }
        };
    }

    /** The event text of one client, read as bytes; an SSE comment every 15 s keeps an idle stream open. */
    static final class EventStream extends InputStream {
        final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<>();
        volatile Runnable onClose;
        /**
         * buf holds the current event's bytes and pos the next unread one; pos >= buf.length means
         * nothing is pending, as at the start.
         */
        byte[] buf = new byte[0];
        int pos;
        volatile boolean closed;

        boolean fill() throws InterruptedIOException {
            while (pos >= buf.length) {
                if (closed) return false;
                try {
                    String s = queue.poll(15, TimeUnit.SECONDS);
                    // After a 15 s poll timeout this sends a colon line and a blank line, an SSE
                    // comment that clients ignore.
                    buf = (s == null ? ":\n\n" : s).getBytes(StandardCharsets.UTF_8);
                    pos = 0;
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            return true;
        }

        public int read() throws InterruptedIOException {
            // Masking with 0xff keeps UTF-8 bytes above 0x7f in 0..255, so only end of stream
            // returns -1.
            return fill() ? buf[pos++] & 0xff : -1;
        }

        public int read(byte[] b, int off, int len) throws InterruptedIOException {
            if (!fill()) return -1;
            // A read never spans two events; e.g. len 8192 with 40 bytes left returns 40.
            int n = Math.min(len, buf.length - pos);
            System.arraycopy(buf, pos, b, off, n);
            pos += n;
            return n;
        }

        public void close() {
            if (closed) return;
            closed = true;
            if (onClose != null) onClose.run();
        }
    }
}
