package torvania;

import clojure.lang.AFunction;
import java.util.UUID;

/** (squuid): a random UUID whose top 32 bits are the current time in seconds, so they sort by time. */
public final class api$squuid extends AFunction {
    public Object invoke() {
        // Only the top 32 bits are replaced. The low 96 bits keep the random UUID, including its
        // version and variant bits.
        UUID u = UUID.randomUUID();
        long secs = System.currentTimeMillis() / 1000;
        return new UUID((secs << 32) | (u.getMostSignificantBits() & 0xFFFFFFFFL), u.getLeastSignificantBits());
    }
}
