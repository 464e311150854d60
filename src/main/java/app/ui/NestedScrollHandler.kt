/*
 * Tracks scrolling in offsetState, setting it to -1 or 0 from nested scroll and fling results.
 * Every callback returns zero, so it consumes nothing and the child's scrolling is left as it is.
 * scrollState is derived from this handler through VisibilityFractionSupplier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import nestedscroll.ScrollConnection
import androidx.compose.ui.unit.Velocity
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf

public class NestedScrollHandler(
    @JvmField
    public val canScroll: Function0<Boolean>,
) : ScrollConnection {
    @JvmField
    public val offsetState = mutableFloatStateOf(0.0f)

    @JvmField
    public val scrollState = derivedStateOf(VisibilityFractionSupplier(this, 0))

    override fun postScroll(source: Int, available: Long, consumed: Long): Long {
        // When scrolling is not allowed, every post-scroll resets the offset to -1.
        if (!canScroll.invoke()) {
            offsetState.setFloatValue(-1.0f)
            return 0L
        }
        // The low 32 bits of a packed Offset hold y, so only vertical amounts are read.
        val y = Float.fromBits((available and 0xffffffffL).toInt())
        val y2 = Float.fromBits((consumed and 0xffffffffL).toInt())
        // Available y 0 with consumed y -12 sets -1; available y 5 sets 0; available y -3 leaves
        // the value unchanged.
        if (y == 0.0f && y2 <= 0.0f) {
            offsetState.setFloatValue(-1.0f)
        } else {
            if (y > 0.0f) {
                offsetState.setFloatValue(0.0f)
            }
        }
        return 0L
    }

    override suspend fun postFling(available: Long, consumed: Long): Any {
        val c = Velocity.getY(available)
        val c2 = Velocity.getY(consumed)
        // Only a fling in which both the leftover and the consumed y velocity are negative sets
        // the offset to -1.
        if (c < 0.0f && c2 < 0.0f) {
            offsetState.setFloatValue(-1.0f)
        }
        return Velocity(0L)
    }

    override fun preScroll(source: Int, available: Long): Long {
        return 0L
    }
}
