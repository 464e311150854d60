/*
 * Wraps a RandomAccessFile and counts the streams opened on it, so the file is closed only when
 * the handle is closed and no stream remains counted. The ReentrantLock guards closed and
 * openStreamCount, while the actual file calls run under the object's monitor. newSink and source
 * check the closed flag, bump the count, and hand back stream objects bound to this handle. close
 * sets the flag but leaves the file open while the count is nonzero.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    /**
     * Number of sinks and sources handed out; close() leaves the file open while this is nonzero.
     */
    public int openStreamCount;
    public final boolean readWrite;

    public FileHandle(boolean readWrite, RandomAccessFile randomAccessFile) {
        this.readWrite = readWrite;
        this.lock = new ReentrantLock();
        this.file = randomAccessFile;
    }

    /**
     * Checks read-write access before taking the lock; if the handle is read-only or already
     * closed it throws, and no stream is counted.
     */
    public static FileHandleSink newSink(FileHandle fileHandle) {
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            if (!fileHandle.closed) {
                fileHandle.openStreamCount++;
            } else {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSink(fileHandle);
    }

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // With streams still counted, only the closed flag is set and the file stays open.
            if (this.openStreamCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // Reached only by the first close while no stream is counted, so this path closes the file
        // at most once.
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Forces the file's contents to storage through the descriptor's sync. It throws
     * IllegalStateException on a read-only or closed handle.
     */
    public final void flush() {
        if (this.readWrite) {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
            } finally {
                reentrantLock.unlock();
            }
            synchronized (this) {
                try {
                    this.file.getFD().sync();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        } else {
            throw new IllegalStateException("file handle is read-only");
        }
    }

    /**
     * The lock is released on both paths: explicitly before returning the new source, and in the
     * catch when the closed check throws.
     */
    public final FileHandleSource source(long j) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (!this.closed) {
                this.openStreamCount++;
                reentrantLock.unlock();
                return new FileHandleSource(this, j);
            }
            throw new IllegalStateException("closed");
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }

    /**
     * The closed check runs under the lock, and the length is read under the monitor. It throws
     * IllegalStateException once the handle is closed.
     */
    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            return this.file.length();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception propagate unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
