/*
 * Growable float buffer: size counts the filled slots in data, and build returns a copy trimmed to
 * size.
 */
package serial.primitives

class FloatArrayBuilder : PrimitiveArrayBuilder<FloatArray>() {
    lateinit var data: FloatArray
    var size = 0

    override fun build(): FloatArray = data.copyOf(size)

    override fun ensureCapacity(i: Int) {
        if (data.size < i) {
            // Growing to at least double keeps appends cheap: a length-4 array asked for 5 becomes
            // max(5, 8) = 8.
            val newSize = maxOf(i, data.size * 2)
            data = data.copyOf(newSize)
        }
    }

    override val position: Int
        get() = size
}
