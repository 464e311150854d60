/*
 * A mutable iterator over a MapBuilder2's node tree. It keeps a stack of path slots, one per tree
 * level, with index marking the level that holds the current entry. next records the key it is
 * about to return and allows exactly one remove. remove deletes through the builder and, because
 * the tree may have been reshaped, rebuilds the path to the key that would come next. A builder
 * change made outside this iterator leaves modCount different from expectedModCount, and the next
 * call to next then throws ConcurrentModificationException.
 */
package app.collections

import app.collections.persistent.PersistentHashMapIteratorBase
import app.collections.persistent.PersistentIteratorNode
import app.ui3.ComposerHelpers
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open internal class PersistentHashMapIterator<K, V>(
  val builder: MapBuilder2<K, V>,
  buffer: Array<PersistentIteratorNode>
) : PersistentHashMapIteratorBase(builder.node, buffer), MutableIterator<Any?> {


  /**
   * Key returned by the last next, kept so remove can delete it.
   */
  var lastKey: Any? = null
  var canRemove: Boolean = false
  /**
   * Snapshot of the builder's modCount, refreshed after each change made through this iterator.
   */
  var expectedModCount = builder.modCount

  // Rebuilds the iterator path from [pathIndex] down to [key]. After a removal the entry
  // sharing the removed key's bit is placed directly into the last path slot.
  fun buildPath(hash: Int, node: DistanceFormatterFactory, key: Any?, pathIndex: Int, removedKeyHash: Int, afterRemove: Boolean) {
    // Each level consumes 5 hash bits. For example, pathIndex 6 gives shift 30 and is still a
    // bitmap level, while pathIndex 7 gives shift 35, which is beyond a 32-bit hash, so that node
    // holds colliding keys.
    val shift = pathIndex * 5
    if (shift > 30) {
      val iterator = path[pathIndex]
      iterator.buffer = node.buffer
      iterator.size = node.buffer.size
      iterator.index = 0

      // Collision buffers hold key/value pairs, so the scan steps by 2 over keys only; it expects
      // the key to be present.
      while (path[pathIndex].buffer[path[pathIndex].index] != key)
        path[pathIndex].index += 2
      index = pathIndex
      return
    }

    // Selects this level's bit from the hash part at this shift; the bitmap decides whether it is
    // a direct entry or a child node.
    val bitIndex: Int = 1 shl ComposerHelpers.extractBits(hash, shift)
    if (node.hasBit(bitIndex)) {
      val elementIndex = node.entryIndex(bitIndex)
      val removedBitIndex = if (afterRemove) 1 shl ComposerHelpers.extractBits(removedKeyHash, shift) else 0
      // The pair is copied only when a deeper level already holds the current entry; index stays
      // unchanged, so iteration resumes at that pair.
      if (bitIndex == removedBitIndex && pathIndex < index) {
        path[index].buffer = arrayOf(node.buffer[elementIndex], node.buffer[elementIndex + 1])
        path[index].size = 2
        path[index].index = 0
        return
      }

      path[pathIndex].buffer = node.buffer
      // The slot size counts keys and values, so it is twice the number of set bits.
      path[pathIndex].size = node.bitmap.countOneBits() * 2
      path[pathIndex].index = elementIndex
      index = pathIndex
      return
    }

    // Not an entry here, so the key lies in a child node and the path is built deeper first.
    val nodeByBit = node.nodeIndex(bitIndex)
    buildPath(
      hash,
      node.child(nodeByBit),
      key,
      pathIndex + 1,
      removedKeyHash,
      afterRemove
    )
    // This level is filled in after the recursion returns; index has already been set by the level
    // that found the key.
    path[pathIndex].buffer = node.buffer
    path[pathIndex].size = node.bitmap.countOneBits() * 2
    path[pathIndex].index = nodeByBit
  }




  override fun next(): Any? {
    if (builder.modCount != expectedModCount) {
      throw ConcurrentModificationException()
    }
    // Checked only after the modCount test, so a concurrent change is reported before exhaustion.
    if (!hasNextElement) throw NoSuchElementException()

    lastKey = path[index].buffer[path[index].index]
    canRemove = true
    // The base class advances the path and supplies the value that is returned.
    return super.next()
  }

  override fun remove() {
    // A second remove without a next in between is rejected here.
    if (!canRemove) throw IllegalStateException()

    // The upcoming key must be read before removal, because removal can reshape the nodes the path
    // points at.
    if (hasNextElement) {
      val currentKey = path[index].buffer[path[index].index]
      builder.remove(lastKey)
      // The removed key's hash lets buildPath detect an entry that took the removed key's place; a
      // null key hashes to 0.
      buildPath(currentKey.hashCode(), builder.node, currentKey, 0, lastKey.hashCode(), true)
    } else {
      // With nothing left to visit, no path needs to be rebuilt.
      builder.remove(lastKey)
    }

    lastKey = null
    canRemove = false
    // Takes this iterator's own change into account so the next call does not throw.
    expectedModCount = builder.modCount
  }
}
