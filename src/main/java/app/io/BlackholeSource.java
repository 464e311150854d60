/*
 * A write target that discards what it is given: write consumes byteCount bytes by skipping them
 * in the buffer, close and flush do nothing, and timeout is SourceBuffer.NONE.
 */
package app.io;

public final class BlackholeSource implements Source {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final SourceBuffer timeout() {
        return SourceBuffer.NONE;
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        buffer.skip(byteCount);
    }
}
