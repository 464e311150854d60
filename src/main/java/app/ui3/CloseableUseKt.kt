/*
 * Declares a mutable nullable ImageVector holder and a suspend helper that writes a closeable
 * source's worker into a new Awaitable.
 */
package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector
import app.chargepoint.CloseableSource
import app.io.Awaitable

@JvmField
var resourceHolder: ImageVector? = null

/**
 * use closes the source once writeTo returns or throws, and the filled Awaitable is the result.
 */
suspend fun useSuspending(source: CloseableSource): Awaitable = source.use { closeableSource ->
    val awaitable = Awaitable()
    closeableSource.worker.writeTo(awaitable)
    awaitable
}
