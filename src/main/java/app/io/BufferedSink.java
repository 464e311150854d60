/*
 * Declares a buffered write target on top of Source. Every write method returns the sink itself so
 * calls can be chained, and buffer() exposes the Buffer that the writes fill.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Source, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] bytes);

    BufferedSink writeByte(int value);

    BufferedSink writeBytes(int count, byte[] bytes);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexadecimalLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8(String string, int start, int end);
}
