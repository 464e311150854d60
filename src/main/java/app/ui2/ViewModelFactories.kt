/*
 * Computes handle offsets from Long values that pack two 32-bit halves, and creates ViewModels
 * through a class's no-argument constructor. adjustToBoundaries calls getHandleOffset once for
 * each end. updateAnchor keeps the previous anchor, moves it to the current offset, or falls back
 * to a lazily computed snapped value.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.I1_2

const val zero = 0

fun adjustToBoundaries(
    layout: I1_2,
    boundary: x0.h_2
): x0.m_2 {
    val crossStatus = layout.l()
    val info = layout.d0 as F0.J_2
    val crossed = crossStatus == x0.i.CROSSED
    return x0.m_2(
        getHandleOffset(info, crossed, true, boundary),
        getHandleOffset(info, crossed, false, boundary),
        crossed
    )
}

fun updateAnchor(
    layout: I1_2,
    info: F0.J_2,
    previous: x0.l_2
): x0.l_2 {
    val end = info.c
    val start = info.b
    val isStartHandle = layout.Y
    val currentOffset = if (isStartHandle) start else end
    val textLayout = info.e as A1.V_2
    val previousOffset = info.d
    val mode = LazyThreadSafetyMode.NONE
    // Both lazies use NONE and are evaluated only on the branches that read them, so each is
    // computed at most once.
    val currentLine = lazy(mode, B0.V1_2(currentOffset, 2, info))
    val otherOffset = if (isStartHandle) end else start
    val snapped = lazy(mode, x0.p_2(info, currentOffset, otherOffset, layout, currentLine))
    if (1L != previous.c) {
        return snapped.value as x0.l_2
    }
    if (currentOffset == previousOffset) {
        return previous
    }
    val previousLine = textLayout.b.d(previousOffset)
    if ((currentLine.value as Number).toInt() != previousLine) {
        return snapped.value as x0.l_2
    }
    val anchorOffset = previous.b
    val wordRange = textLayout.i(anchorOffset)
    // Example: start 5 and end 10 are not crossed, and the start handle moves from 7 to 5; false
    // xor true gives true and 5 < 7 holds, so the anchor is tested against the word edges.
    if (previousOffset == -1 || currentOffset != previousOffset &&
        (if (((if (start < end) x0.i.NOT_CROSSED else if (start > end) x0.i.CROSSED else x0.i.COLLAPSED) == x0.i.CROSSED) xor isStartHandle)
            currentOffset < previousOffset
        else
            currentOffset > previousOffset)
    ) {
        // the anchor is not on a word edge
        if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (0xffffffffL and wordRange).toInt()) {
            return info.d(currentOffset)
        }
        return snapped.value as x0.l_2
    }
    return info.d(currentOffset)
}

fun getHandleOffset(
    info: F0.J_2,
    crossed: Boolean,
    isStart: Boolean,
    boundary: x0.h_2
): x0.l_2 {
    val range = boundary.a(if (isStart) info.b else info.c, info)
    // Example: when not crossed, the start handle takes the high 32 bits and the end handle the
    // low 32 bits; crossing swaps the two.
    val offset = if (crossed xor isStart) {
        range shr 32
    } else {
        0xffffffffL and range
    }
    return info.d(offset.toInt())
}

fun withOffset(anchor: x0.l_2, info: F0.J_2, offset: Int): x0.l_2 {
    val direction = (info.e as A1.V_2).a(offset)
    val selectableId = anchor.c
    return x0.l_2(direction, offset, selectableId)
}

/**
 * Requires a no-argument constructor. An InvocationTargetException thrown by the constructor is
 * not wrapped, and an instance that is not a ViewModel fails the cast with ClassCastException.
 */
fun createViewModel(modelClass: Class<*>): ViewModel {
    try {
        val instance = modelClass.getDeclaredConstructor().newInstance()
        return instance as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
