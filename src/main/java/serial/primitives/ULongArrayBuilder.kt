/*
 * Growable buffer for ULongArray: it stores raw longs in data, counts filled slots in size, and
 * build wraps a copy trimmed to size as unsigned.
 */
package serial.primitives

import kotlin.ULongArray

class ULongArrayBuilder : PrimitiveArrayBuilder<ULongArray>() {
    lateinit var data: LongArray
    var size = 0

    override fun build(): ULongArray = data.copyOf(size).asULongArray()

    override fun ensureCapacity(i: Int) {
        if (data.size < i) {
            val newSize = maxOf(i, data.size * 2)
            data = data.copyOf(newSize)
        }
    }

    override val position: Int
        get() = size
}
