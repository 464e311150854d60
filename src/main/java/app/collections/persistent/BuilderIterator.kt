/*
 * Iterates a PersistentMap builder's entries through per-level node cursors inherited from
 * PersistentHashMapIteratorBase. It also lets callers remove the entry last returned. next records
 * that entry's key before advancing. remove deletes the key through the builder and, if entries
 * remain, rebuilds the path from the root to the key due next, because the removal can reshape the
 * trie. next throws ConcurrentModificationException when the builder's modCount differs from
 * expectedModCount, so changes made here store the new count afterward.
 */
package app.collections.persistent

import app.collections.builder.PersistentMap
import app.ui3.HashUtils

/**
 * Entry iterator over a [PersistentMap] builder that supports removal and
 * detects concurrent modification through the builder's mod count.
 */
internal open class BuilderIterator<K, V>(
    val builder: PersistentMap<K, V>,
    path: Array<PersistentIteratorNode>,
) : PersistentHashMapIteratorBase(builder.root, path), MutableIterator<MutableMap.MutableEntry<K, V>> {
    /**
     * Snapshot taken at construction; BuilderMapEntry.setValue also writes it after its own put.
     */
    internal var expectedModCount: Int = builder.modCount
    private var lastKey: K? = null
    private var canRemove = false

    /** Rebuilds the iteration path so that it points at [entryKey] again. */
    internal fun putEntry(
        hash: Int,
        root: BitmapNode<out Any?, out Any?>,
        entryKey: Any?,
        level: Int,
    ) {
        // Five hash bits per level: level 0 uses shift 0, level 6 uses shift 30.
        val shift = level * 5

        // From level 7 (shift 35) no hash bits remain, so the node is searched by comparing keys
        // in its buffer instead of by bitmap.
        if (shift > 30) {
            var it = path[level]
            it.copyFrom(root.buffer, root.buffer.size, 0)

            var temp = it

            while (temp.buffer[temp.index] != entryKey) {
                temp = path[level]
                temp.index += 2
            }

            index = level
            return
        }

        val segment = HashUtils.indexSegment(hash, shift)
        val bit = 1 shl segment

        if (root.isBitSet(bit)) {
            val keyIndex = root.indexAt(bit)
            val usedBits = Integer.bitCount(root.bitmap)
            val sizeCount = usedBits * 2

            path[level].copyFrom(root.buffer, sizeCount, keyIndex)
            index = level
        } else {
            val nodeIndex = root.indexOfNode(bit)
            val node = root.childAt(nodeIndex)
            path[level].copyFrom(root.buffer, Integer.bitCount(root.bitmap) * 2, nodeIndex)
            putEntry(hash, node, entryKey, level + 1)
        }
    }

    override fun next(): MutableMap.MutableEntry<K, V> {
        if (builder.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasMore) throw NoSuchElementException()
        // Read before super.next() advances the cursor, so it names the entry about to be
        // returned.
        lastKey = path[index].buffer[path[index].index] as K?
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException()

        val set = builder as MutableMap<K, V>

        if (hasMore) {
            if (!hasMore) throw NoSuchElementException()
            val currentKey = path[index].buffer[path[index].index]
            set.remove(lastKey)
            // Rebuilds the path toward the key that was due next; a null key hashes as 0.
            putEntry(currentKey?.hashCode() ?: 0, builder.root, currentKey, 0)
        } else {
            set.remove(lastKey)
        }

        lastKey = null
        canRemove = false
        expectedModCount = builder.modCount
    }
}
