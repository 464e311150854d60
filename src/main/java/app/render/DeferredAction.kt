/*
 * Runs one of six behaviours picked by kind, and returns a value only where the caller needs one.
 * Kind 0 builds a text field state from optional date millis, and kind 3 constructs a
 * swipe-to-dismiss state. Kind 1 launches coroutines on a sheet state, and kinds 2 and 4 pass
 * three arguments to a method on the first field. The remaining kinds restart an animation when
 * its values change. The fields are untyped and cast per kind, so the creator must supply the
 * types each kind expects.
 */
package app.render

import B0.A3_2
import B0.B3_2
import B0.C3_2
import B0.D3_2
import androidx.compose.material3.SwipeToDismissBoxState as V5_2
import B0.W3_2
import androidx.compose.material3.SwipeToDismissBoxValue as W5_2
import androidx.compose.material3.SheetState as r5_2
import androidx.compose.material3.SheetValue as s5_2
import B0.z3_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * No-argument lambda shared by several call sites; [kind] selects which behaviour runs.
 */
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Null millis gives empty text, and a null formatting result also becomes empty.
                val dateMillis = first as Long?
                val text: String
                if (dateMillis != null) {
                    val calendarModel = second as C0.B_2
                    val formatter = third as C0.E_2
                    val locale = fourth as Locale
                    text = C0.F_2.c(dateMillis, formatter.c, locale, (calendarModel as C0.C_2).a) ?: ""
                } else {
                    text = ""
                }
                // The cursor starts at position 0 with no selection.
                return mutableStateOf(TextFieldValue(text, TextRange(0, 0)))
            }
            1 -> {
                val scope = second as CoroutineScope
                val sheetState = first as r5_2
                // From the expanded state, go back to the partially expanded one when it exists.
                if (sheetState.c() == s5_2.Expanded) {
                    val anchors = sheetState.c.d()
                    // On this path the two blocks are launched side by side, and the callback in
                    // fourth is not attached.
                    if (anchors.a.containsKey(s5_2.PartiallyExpanded)) {
                        scope.launch(block = A3_2(third as a0.e_2, null))
                        scope.launch(block = B3_2(sheetState, null))
                        return Unit
                    }
                }
                // D3_2 wraps the callback in fourth and runs once the job completes, including on
                // cancellation.
                scope.launch(block = C3_2(sheetState, null)).invokeOnCompletion(D3_2(0, fourth as () -> Unit))
                return Unit
            }
            2 -> {
                (first as z3_2).c(second as () -> Unit, third as W3_2, fourth as LayoutDirection)
                return Unit
            }
            // Only kinds 0 and 3 return a new object; the others return Unit.
            3 -> return V5_2(first as W5_2, second as Density, third as (Any?) -> Unit, fourth as (Any?) -> Unit)
            4 -> {
                (first as Q1.s_2).d(second as () -> Unit, third as Q1.r_2, fourth as LayoutDirection)
                return Unit
            }
            else -> {
                val targetValue = third as Number
                val initialValue = first as Number
                val animationState = second as animation.J_2
                // Restart the animation only when one of the two values changed.
                if (!initialValue.equals(animationState.X) || !targetValue.equals(animationState.Y)) {
                    val spec = fourth as animation.I_2
                    // Both values are stored, so a later call with the same pair does nothing.
                    animationState.X = initialValue
                    animationState.Y = targetValue
                    animationState.e0 = a0.x0_2(spec, animationState.Z, initialValue, targetValue, null)
                    animationState.i0.b.value = true
                    animationState.f0 = false
                    animationState.g0 = true
                }
                return Unit
            }
        }
    }
}
