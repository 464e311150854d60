/*
 * Writes the selected station's id together with the loaded detail's coordinates into
 * MapSelectionState, but only when the selection's properties differ from those coordinates.
 */
package app.picker

import app.map3.StationDetailUI
import app.selection.MapSelection
import app.selection.SelectedStation
import app.selection.MapSelectionState
import kotlinx.coroutines.CoroutineScope

internal class TargetSelectionSync(
        private val stationDetail: StationDetailUI?,
        private val mapSelection: MapSelection,
        private val sync: MapSelectionState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens without a loaded detail or when the selection is not a SelectedStation.
        val detail = stationDetail ?: return
        val target = mapSelection as? SelectedStation ?: return
        val detailProperties = detail.properties.coordinates
        // Equal values return early, so repeated runs do not call setStationId again.
        if (target.properties == detailProperties) return
        sync.setStationId(target.stationId, detailProperties)
    }
}
