package torvania;

import clojure.lang.AFunction;
import java.io.InputStream;
import org.hornetq.api.core.HornetQBuffer;
import org.hornetq.api.core.client.ClientMessage;

/** (input-stream msg): an InputStream reading the rest of the message's body (available: the bytes left). */
public final class hornet$input_stream extends AFunction {
	public Object invoke(Object msg) {
		HornetQBuffer body = ((ClientMessage) msg).getBodyBuffer();
		return new InputStream() {
			public int read() {
				// & 0xff maps the signed byte to 0..255, so a byte of -1 is not mistaken for end
				// of stream.
				return body.readable() ? body.readByte() & 0xff : -1;
			}

			public int read(byte[] b, int off, int len) {
				int n = Math.min(len, body.readableBytes());
				// As InputStream requires: 0 for a zero-length read, -1 only at the end of the
				// body.
				if (n == 0) return len == 0 ? 0 : -1;
				body.readBytes(b, off, n);
				return n;
			}

			public int available() {
				return body.readableBytes();
			}
		};
	}
}
