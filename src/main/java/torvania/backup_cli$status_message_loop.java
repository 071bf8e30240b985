package torvania;

import clojure.lang.*;
import java.io.IOException;
import java.io.Writer;
import java.util.concurrent.*;

/**
 * (status-message-loop job copied skipped): while job (a future) runs, prints to *out* every second how many
 * segments have been copied and skipped (the atoms copied and skipped), and once more when it ends (done or failed). Returns nil.
 */
public final class backup_cli$status_message_loop extends AFunction {
    static void print(Object copied, Object skipped, String state) {
        try {
            // *out* is read on each print, so a binding in the calling thread applies.
            Writer out = (Writer) RT.OUT.deref();
            out.write(state + ": copied " + ((IDeref) copied).deref() + " segments, skipped " + ((IDeref) skipped).deref() + " already there\n");
            out.flush();
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object invoke(Object job, Object copied, Object skipped) {
        String end = "Done";
        // The one-second timeout of get is the tick: each timeout prints a Running line, and a
        // normal return ends the loop as Done.
        for (;;)
            try {
                ((Future<?>) job).get(1, TimeUnit.SECONDS);
                break;
            } catch (TimeoutException e) {
                print(copied, skipped, "Running");
            } catch (ExecutionException | CancellationException | InterruptedException e) {
                // A failed, cancelled or interrupted wait ends the loop as Failed.
                end = "Failed";
                break;
            }
        print(copied, skipped, end);
        // Prints after the loop too, so the final Done or Failed line always follows the last
        // Running line.
        return null;
    }
}
