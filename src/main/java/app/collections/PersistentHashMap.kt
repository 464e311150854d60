/*
 * A read-only map whose entries live in a DistanceFormatterFactory node tree, with the size stored
 * beside it. Lookups hash the key and start at shift 0 of the root node. The key, value and entry
 * views wrap this map. Equality compares node trees directly against PersistentHashMap or
 * MapBuilder2 and falls back to the generic AbstractMap comparison otherwise.
 */
package app.collections

import app.collections.persistent.PersistentValuesView
import kotlin.collections.AbstractMap

internal class PersistentHashMap<out K, out V>(
  private val node: DistanceFormatterFactory,
  override val size: Int
) : AbstractMap<K, V>() {

  override val keys: Set<K>
    get() = PersistentKeysView(this)

  override val values: Collection<V>
    get() = PersistentValuesView(this)

  override val entries: Set<Map.Entry<K, V>>
    get() = PersistentEntriesView(this)


  override fun containsKey(key: @UnsafeVariance K): Boolean {
    // A null key is looked up with hash 0.
    return node.containsKey(key?.hashCode() ?: 0, 0, key)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Map<*, *>) return false
    // Unequal sizes fail before any tree walk.
    if (size != other.size) return false

    if (other is PersistentHashMap<*, *>) {
      // Both trees use the same node type, so they can be compared node by node instead of entry
      // by entry.
      return node.equalsWith(other.node, EqualityFunction.keyEquality)
    }
    if (other is MapBuilder2<*, *>) {
      return node.equalsWith(other.node, EqualityFunction.valueEquality)
    }

    return super.equals(other)
  }

  @Suppress("UNCHECKED_CAST")
  override fun get(key: @UnsafeVariance K): V? {
    // The node returns an untyped value; the cast is unchecked and relies on the tree holding only
    // V values.
    return node.get(key?.hashCode() ?: 0, 0, key) as V
  }


  companion object {
    val EMPTY: PersistentHashMap<*, *> = PersistentHashMap(DistanceFormatterFactory.EMPTY, 0)
  }
}
