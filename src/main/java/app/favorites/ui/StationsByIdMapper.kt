/*
 * Loads previews for the given station ids and indexes them by station id; if two previews share
 * an id, the later one wins.
 */
package app.favorites.ui

import app.charging4.StationId
import app.charging4.StationPreview

class StationsByIdMapper(
    private val viewModel: StationsViewModel,
    private val stationIds: Set<StationId>
) {
    suspend operator fun invoke(): Map<StationId, StationPreview> =
        viewModel.stationRepository.loadPreviews(ids = stationIds.toList())
            .associateBy { it.stationId }
}
