/*
 * A suspending callable whose only step is showing the draggable sheet it holds.
 */
package app.map3

import app.ui.DraggableSheetState

internal class DelayedCameraLambda(
    private val stationSource: DraggableSheetState
) {
    suspend operator fun invoke() {
        stationSource.show()
    }
}
