package app.size

import coil3.size.Dimension as ActionCallbacks
import coil3.size.Dimension.Undefined as ZeroValue

/**
 * A simple container for a pair of ActionCallbacks.
 */
data class Size2(
    val width: ActionCallbacks,
    val height: ActionCallbacks
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Java sees this as a static field rather than a getter.
         */
        @JvmField
        val zero = Size2(ZeroValue, ZeroValue)
    }
}
