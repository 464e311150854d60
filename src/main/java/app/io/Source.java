/*
 * Write-side contract: write takes byteCount bytes from a Buffer, and close and flush are
 * redeclared without checked exceptions.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

public interface Source extends Closeable, Flushable {
    @Override
    void close();

    SourceBuffer timeout();

    void write(Buffer buffer, long byteCount);

    @Override
    void flush();
}
