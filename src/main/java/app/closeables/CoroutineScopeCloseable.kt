/*
 * Adapts a coroutine scope to AutoCloseable, so closing it cancels the Job of the given context.
 */
package app.closeables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeCloseable(
  override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {
  override fun close() {
    coroutineContext.cancel(null)
  }
}
