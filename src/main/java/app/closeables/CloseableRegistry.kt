/*
 * Collects AutoCloseable objects in a set guarded by lock; after closed is set, register closes
 * new objects at once instead of storing them. closeQuietly hands non-null items to
 * NodeUpdater.release and wraps any failure in RuntimeException.
 */
package app.closeables

import app.node.NodeUpdater

class CloseableRegistry {
  @Volatile
  var closed = false

  val lock = ActionCallbacks()
  val map = mutableMapOf<String, Any>()
  val closeables = mutableSetOf<AutoCloseable>()

  fun register(closeable: AutoCloseable) {
    // Once closed, new closeables are closed right away instead of being kept.
    if (closed) {
      closeQuietly(closeable)
      return
    }
    // Registrations synchronize on lock before adding to the set.
    synchronized(lock) {
      closeables += closeable
    }
  }

  companion object {
    @JvmStatic
    fun closeQuietly(item: AutoCloseable?) {
      if (item != null) {
        try {
          NodeUpdater.release(item)
        } catch (e: Exception) {
          throw RuntimeException(e)
        }
      }
    }
  }
}
