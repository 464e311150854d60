/*
 * Builds a pointer handler that consumes the first press and reports its position at once, then
 * consumes the release. If the gesture is cancelled, nothing further is consumed.
 */
package contextmenu

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.foundation.gestures.awaitFirstDown

internal fun menuDurationLambda(onDuration: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    down.consume()
    onDuration(down.position)
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
