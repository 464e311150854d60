/*
 * Presents one MutableIterator over map entries and forwards hasNext, next and remove to one of
 * two inner iterators, chosen by which constructor ran and recorded in kind.
 */
package app.collections.persistent

import app.collections.BuilderNode
import app.collections.MapBuilder2
import app.collections.PersistentHashMapIterator
import app.collections.builder.PersistentMap

/**
 * Mutable entry iterator over either a [PersistentMap] builder (kind 0)
 * or a [MapBuilder2] (kind 1).
 */
class EntryIterator<K, V> : MutableIterator<MutableMap.MutableEntry<K, V>> {
    /**
     * 0 for the PersistentMap constructor, 1 for MapBuilder2; every method branches on it.
     */
    val kind: Int

    /**
     * Typed Any so both inner iterator types fit; each method casts it back according to kind.
     */
    internal val iterator: Any

    constructor(builder: PersistentMap<K, V>) {
        kind = 0
        // Eight path slots cover levels 0 through 7, the deepest level BuilderIterator.putEntry
        // reaches.
        iterator = BuilderIterator<K, V>(
            builder,
            Array<PersistentIteratorNode>(8) { EntryIterator2(this) }
        )
    }

    constructor(builder: MapBuilder2<K, V>) {
        kind = 1
        iterator =
            PersistentHashMapIterator<K, V>(
            builder,
            Array<PersistentIteratorNode>(8) { BuilderNode<K, V>(this) }
        )
    }

    override fun hasNext(): Boolean {
        return when(kind) {
            0 -> (iterator as BuilderIterator<K, V>).hasMore
            else -> (iterator as PersistentHashMapIterator<K, V>).hasMore
        }
    }

    override fun next(): MutableMap.MutableEntry<K, V> {
        return when(kind) {
            0 -> (iterator as BuilderIterator<K, V>).next()
            else -> (iterator as PersistentHashMapIterator<K, V>).next()
        }
    }

    override fun remove() {
        when(kind) {
            0 -> (iterator as BuilderIterator<K, V>).remove()
            else -> (iterator as PersistentHashMapIterator<K, V>).remove()
        }
    }
}
