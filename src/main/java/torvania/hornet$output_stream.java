/*
 * Exposes a ClientMessage's body buffer as an OutputStream, so serializers can write message
 * bodies; every write lands in that buffer.
 */
package torvania;

import clojure.lang.AFunction;
import java.io.OutputStream;
import org.hornetq.api.core.HornetQBuffer;
import org.hornetq.api.core.client.ClientMessage;

/** (output-stream msg): an OutputStream appending to the message's body. */
public final class hornet$output_stream extends AFunction {
	public Object invoke(Object msg) {
		HornetQBuffer body = ((ClientMessage) msg).getBodyBuffer();
		return new OutputStream() {
			public void write(int b) {
				// The cast keeps only the low 8 bits of b, so 0x1FF is written as 0xFF.
				body.writeByte((byte) b);
			}

			public void write(byte[] b, int off, int len) {
				body.writeBytes(b, off, len);
			}
		};
	}
}
