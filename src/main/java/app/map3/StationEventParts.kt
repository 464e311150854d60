package app.map3

import androidx.compose.material3.ExperimentalMaterial3Api
import app.selection.SelectedStation
import app.ui.DraggableSheetState
import places.PlacePrediction

// Map events of StationEventHandler: a station picked in the list or on the map, a searched place.

/** Marks [station] as the map's selection and brings up the sheet with its details. */
internal suspend fun MapViewModel.selectStation(station: SelectedStation, sheet: DraggableSheetState) {
    mapSelectionState.select(station.stationId, station.coordinates)
    sheet.show()
}

/** Resolves a place suggestion, publishes it as the selected place and moves the camera to it. */
internal suspend fun MapViewModel.moveToPrediction(prediction: PlacePrediction) {
    CameraBoundsLambda(this, prediction)()
}

/** Lowers the sheet to its partly expanded height. */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun DraggableSheetState.collapse() {
    sheetState.partialExpand()
}
