/*
 * Pairs a material3 SheetState with a drag offset in Dp that is kept within a fixed range, and
 * exposes a content value derived from this object. Because offset is snapshot state, changing it
 * through setOffset can update the derived content and anything that reads it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import timber.log.Timber
import androidx.compose.material3.SheetState
import app.ui.ExpandedStateSupplier as DraggableContentLambda
import app.ui.SheetPosition as DraggableContent
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

public class DraggableSheetState(
    // A field, as ExpandedStateSupplier (Java) reads it.
    @JvmField
    public val sheetState: SheetState,
    public val minOffset: Float,
    public val maxOffset: Float,
) {
    /**
     * The offset starts at minOffset.
     */
    public val offset = mutableStateOf(Dp(minOffset))
    /**
     * derivedStateOf caches its value and recomputes it only when snapshot state read during the
     * computation changes.
     */
    public val contentState = derivedStateOf(DraggableContentLambda(this, 0))

    public val content: DraggableContent
        get() = contentState.value as DraggableContent

    public suspend fun show() {
        sheetState.show()
    }

    public fun setOffset(value: Dp) {
        setOffset(value.value)
    }

    /**
     * Example: with minOffset 0 and maxOffset 300, setOffset(450f) stores 300 dp and
     * setOffset(-5f) stores 0 dp.
     */
    public fun setOffset(value: Float) {
        // Keep the offset within [minOffset, maxOffset]; throws if the range is empty.
        val coerced = Dp(value).coerceIn(Dp(minOffset), Dp(maxOffset))
        // Writing only on a real change skips the log line and a state write when the clamped
        // value is the same.
        if (offset.value != coerced) {
            Timber.d("sheet offset %s", coerced)
            offset.value = coerced
        }
    }
}
