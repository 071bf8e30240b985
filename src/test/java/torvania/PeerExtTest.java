/*
 * Loads torvania.peer-ext and checks that notify returns its event map unchanged and logs it once,
 * in its printed form, to the java.util.logging logger named torvania.peer. A handler collects the
 * messages, and the level is set to FINE so records at that level pass the logger. The handler is
 * removed in finally, so it collects nothing outside this test.
 */
package torvania;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class PeerExtTest {
    @Test
    void notifyReportsTheEventToThePeerLogger() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("torvania.peer-ext"));
        List<String> seen = new ArrayList<>();
        Logger log = Logger.getLogger("torvania.peer");
        Handler h = new Handler() {
            public void publish(LogRecord r) {
                seen.add(r.getMessage());
            }

            public void flush() {}

            public void close() {}
        };
        log.addHandler(h);
        log.setLevel(Level.FINE);
        try {
            Object desc = Clojure.read("{:event :connect, :db-name \"a\"}");
            IFn notify = Clojure.var("torvania.peer-ext", "notify");
            assertEquals(desc, notify.invoke(desc));
            assertEquals(List.of("{:event :connect, :db-name \"a\"}"), seen);
        } finally {
            log.removeHandler(h);
        }
    }
}
