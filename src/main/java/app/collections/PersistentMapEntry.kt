/*
 * A mutable entry handed out by an EntryIterator whose setValue also writes to that iterator's
 * builder. Writing can reshape the tree, so the entry rebuilds the iterator's path to the key it
 * would return next. It then copies the builder's modCount into the iterator, so iteration
 * continues without a ConcurrentModificationException.
 */
package app.collections

import app.collections.persistent.BaseMapEntry
import app.collections.persistent.EntryIterator

internal class PersistentMapEntry<K, V>(
  private val parentIterator: EntryIterator<K, V>,
  key: K,
  value: V
) : BaseMapEntry<K, V>(0, key, value), MutableMap.MutableEntry<K, V> {

  private var currentValue: V = value

  override val value: V
    get() = currentValue

  override fun setValue(newValue: V): V {
    val oldValue = currentValue
    currentValue = newValue


    val builder = parentIterator.iterator.builder
    // If the key has already been removed, only this entry's local value changes.
    if (!builder.containsKey(key)) return oldValue

    if (parentIterator.iterator.hasNextElement) {
      val path = parentIterator.iterator.path
      val pathIndex = parentIterator.iterator.index
      // The upcoming key is read before the write, which may move nodes.
      val oldKey = path[pathIndex].buffer[path[pathIndex].index] as K
      builder[this.key] = newValue
      // A removed-key hash of 0 with afterRemove false means no slot is redirected; only the path
      // is rebuilt.
      parentIterator.iterator.buildPath(oldKey.hashCode(), builder.node, oldKey, 0, 0, false)
    } else {
      builder[this.key] = newValue
    }

    parentIterator.iterator.expectedModCount = builder.modCount



    return oldValue
  }
}
