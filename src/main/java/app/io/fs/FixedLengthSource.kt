/*
 * Passes reads through to another source while counting bytes across calls, and insists the stream
 * yields exactly byteCount bytes. Each read may cap or zero the request, delegates, then throws
 * IOException if the stream ended early or overran, first trimming the excess from the sink.
 */
package app.io.fs

import java.io.IOException
import app.io.Buffer
import app.io.ForwardingSource
import app.io.Source

class FixedLengthSource(
    delegate: Source,
    val byteCount: Long,
    val strictLength: Boolean,
) : ForwardingSource(delegate) {
    var bytesRead = 0L

    override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        var byteCount = byteCount

        var bytesRead = bytesRead
        // Once past the limit, only zero-byte reads are passed on; in strict mode each request is
        // capped to what is left.
        if (bytesRead > this.byteCount) {
            byteCount = 0L
        } else if (strictLength) {
            val bytesRemaining =
                this.byteCount - bytesRead
            if (bytesRemaining == 0L) return -1L
            byteCount = minOf(byteCount, bytesRemaining)
        }
        val read = super.read(sink, byteCount)
        if (read != -1L) this.bytesRead += read
        bytesRead = this.bytesRead

        val prematureEnd = bytesRead < this.byteCount && read == -1L
        val tooManyBytes = bytesRead > this.byteCount
        if (prematureEnd || tooManyBytes) {
            // Example: limit 10, 8 already read, 5 arrive into an empty sink, so 13 read, boundary
            // 5-3=2, and only 2 bytes stay.
            if (read > 0L && tooManyBytes) {
                // We received too many bytes. Erase any garbage from the buffer so that we take out of the
                // buffer only what we need.
                val correctByteBoundary =
                    sink.size -
                        (bytesRead - this.byteCount)
                val dummyBuffer = Buffer()
                dummyBuffer.writeAll(sink)
                sink.write(dummyBuffer, correctByteBoundary)
                dummyBuffer.clear()
            }
            throw IOException("expected ${this.byteCount} bytes but got $bytesRead")
        }

        return read
    }
}
