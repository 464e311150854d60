/*
 * Acts as a one-argument callback that sends a value to the view model according to kind. Kinds 0
 * and 1 both take the value as the new search text. Any other kind expects a nullable screen
 * result and updates the map selection from it. Every path returns Unit.
 */
package app.map3

import app.navigation.ScreenResult.ChargePointSelected as StationDeselectedUpdate
import app.navigation.ScreenResult.StationSelected as StationSelectedUpdate
import app.navigation.ScreenResult as StationUpdate

internal class QueryHandler(
    val viewModel: MapViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                viewModel.updateQuery(value as String)
                return Unit
            }

            1 -> {
                viewModel.updateQuery(value as String)
                return Unit
            }

            else -> {
                // A null result returns here without touching the selection. A non-null value of
                // any other type throws on this cast.
                val b = value as StationUpdate? ?: return Unit
                when (b) {
                    is StationSelectedUpdate -> {
                        viewModel.mapSelectionState.select(b.stationId, null)
                    }

                    is StationDeselectedUpdate -> {
                        viewModel.mapSelectionState.select(b.stationId, null)
                        viewModel.pendingStationId = b.pendingStationId
                    }
                }
                return Unit
            }
        }
    }
}
