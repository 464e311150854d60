/*
 * Pools objects in a fixed-size array used as a stack: release and addItem push at index size, and
 * acquire pops the newest entry, clearing its slot, or returns null when empty.
 */
package app.ordering

import app.pool.Pool

public class ObjectPool(initialCapacity: Int = 256) : Pool {
    public val items: Array<Any?> = arrayOfNulls<Any>(initialCapacity)
    public var size = 0

    override fun release(instance: Any): Boolean {
        for (i in 0 until size) {
            // Compared by identity, so an equal but distinct object is accepted as new.
            if (items[i] !== instance) continue
            throw IllegalStateException("Already in the pool!")
        }
        if (size >= items.size) return false

        items[size++] = instance
        return true
    }

    public fun addItem(value: PooledItem) {
        if (size < items.size) {
            items[size++] = value
        }
    }

    override fun acquire(): Any? {
        return if (size > 0) items[--size]!!.also { items[size] = null } else null
    }

    init {
        if (initialCapacity <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }
}
