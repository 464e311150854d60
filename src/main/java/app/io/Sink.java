/*
 * Read-side contract: read takes a destination buffer and a byte count and returns a long, and
 * timeout supplies a SourceBuffer.
 */
package app.io;

import java.io.Closeable;

public interface Sink extends Closeable {
    SourceBuffer timeout();

    long read(Buffer buffer, long byteCount);
}
