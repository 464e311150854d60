/*
 * Serializes one value into a file. write refuses to run once the scope is closed, then wraps the
 * file's sink in a buffered sink for DataWriter, and use closes both sinks afterwards.
 */
package app.io.writer

import F2.DataWriter
import K5.r4_2
import app.io.m_2
import app.io.r_2
import app.io.x_2

class WriteToFileOperation(
    fileSystem: m_2,
    file: x_2,
) : ActionCallbacks(fileSystem, file) {
    suspend fun write(value: Any?) {
        check(!scope.closed.get()) { "This scope has already been closed." }
        fileSystem.M(file).use { sink ->
            r4_2.b(r_2.g(sink)).use { bufferedSink ->
                DataWriter.writeTo(value, bufferedSink)
                sink.flush()
            }
        }
    }
}
