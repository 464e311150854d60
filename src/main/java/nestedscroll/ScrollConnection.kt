package nestedscroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A [NestedScrollConnection] written in the compiled form: offsets and velocities arrive packed
 * into a Long (x in the high 32 bits, y in the low 32 bits, both as float bits) and the source as
 * its Int code. Implementations override the packed callbacks; the defaults consume nothing.
 */
interface ScrollConnection : NestedScrollConnection {
    fun preScroll(source: Int, available: Long): Long = 0L

    fun postScroll(source: Int, available: Long, consumed: Long): Long = 0L

    /** Returns the consumed velocity, as a [Velocity] or packed into a Long. */
    suspend fun preFling(available: Long): Any = Velocity.Zero

    /** Returns the consumed velocity, as a [Velocity] or packed into a Long. */
    suspend fun postFling(available: Long, consumed: Long): Any = Velocity.Zero

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        unpackOffset(preScroll(sourceCode(source), pack(available.x, available.y)))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        unpackOffset(postScroll(sourceCode(source), pack(available.x, available.y), pack(consumed.x, consumed.y)))

    override suspend fun onPreFling(available: Velocity): Velocity =
        toVelocity(preFling(pack(available.x, available.y)))

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        toVelocity(postFling(pack(available.x, available.y), pack(consumed.x, consumed.y)))
}

/** Packs two floats the way Offset and Velocity do: [x] high, [y] low. */
fun pack(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

fun unpackX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

private fun unpackOffset(packed: Long): Offset =
    if (packed == 0L) Offset.Zero else Offset(unpackX(packed), unpackY(packed))

private fun toVelocity(result: Any): Velocity = when (result) {
    is Velocity -> result
    is Long -> Velocity(unpackX(result), unpackY(result))
    else -> Velocity.Zero
}

/** The Int code of a scroll source (1 user input, 2 side effect, 3 relocate, 4 wheel). */
private fun sourceCode(source: NestedScrollSource): Int = when (source) {
    NestedScrollSource.UserInput -> 1
    NestedScrollSource.SideEffect -> 2
    NestedScrollSource.Wheel -> 4
    else -> 3
}
