package app.mapclick

import app.selection.MapSelectionState
import com.google.android.gms.maps.model.LatLng

/**
 * Click on the map itself (not on a marker): [kind] 1, the main map's, clears the selected
 * station; any other kind leaves the selection alone.
 */
class ClickLambda(private val selection: MapSelectionState, private val kind: Int) : (LatLng) -> Unit {
    override fun invoke(position: LatLng) {
        if (kind == 1) {
            selection.clearSelection()
        }
    }
}
