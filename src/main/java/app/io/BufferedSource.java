/*
 * Declares a buffered read side built on Sink, whose read(Buffer, long) moves data into a buffer.
 * It adds lookahead (request, require, indexOf, startsWith, select against an Options list) and
 * typed reads that declare EOFException when too few bytes are available.
 */
package app.io;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Sink, ReadableByteChannel {
    Buffer buffer();

    long indexOf(ByteString byteString);

    long indexOfElement(ByteString byteString);

    boolean request(long byteCount);

    ByteString readByteString(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    long readAll(BufferedSink bufferedSink);

    long readDecimalLong() throws EOFException;

    short readShort() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    void require(long byteCount) throws EOFException;

    int select(Options options);

    void skip(long byteCount);

    boolean startsWith(ByteString byteString);
}
