@file:Suppress("UNCHECKED_CAST")

package app.map3

import app.chargepoint.ChargePointFilterMapper
import app.fenrelio.EntryLookup
import app.fenrelio.Filter
import app.mapper.toDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersRequestDto
import de.syletec.ladeapp.apimodel.model.GeoAreaDto
import de.syletec.ladeapp.apimodel.model.GeoCoordinatesDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import location.LocationProvider
import java.math.BigDecimal

/**
 * The map filter's two steps of [MapViewModel]; [kind] picks one:
 * - 23 (a transformLatest block over "is a contract user"): emits the map filter of that user kind,
 *   the "contract" or the "adhoc" one of [filterRepoFactory], and follows its changes;
 * - 22 (a combine step over the visible area and the filter): asks the station repository of
 *   [viewModel] for the station clusters of that area with that filter.
 */
internal class MapFilterLambda(
    private val viewModel: MapViewModel?,
    private val filterRepoFactory: EntryLookup?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            22 -> {
                val area = p1 as LocationProvider
                val filter = p2 as Filter
                viewModel!!.stationsRepo.requests.emit(clustersRequest(area, filter))
            }
            else -> {
                val collector = p1 as FlowCollector<Any?>
                val contract = p2 as Boolean
                collector.emitAll(filterRepoFactory!!.findEntry(if (contract) "contract" else "adhoc").stateFlow)
            }
        }
    }

    /** The visible area as the centre and its distances to the edges, both a quarter larger than seen, with the zoom level and filter. */
    private fun clustersRequest(area: LocationProvider, filter: Filter): ChargeStationsClustersRequestDto {
        val bounds = area.bounds
        val center = bounds.center
        val latitudeDistance = (bounds.northeast.latitude - bounds.southwest.latitude) / 2
        // The area may cross the antimeridian; the east edge then has the smaller longitude.
        val longitudeSpan = (bounds.northeast.longitude - bounds.southwest.longitude).let { if (it < 0) it + 360 else it }
        return ChargeStationsClustersRequestDto(
            area = GeoAreaDto(
                centerLocation = GeoCoordinatesDto(
                    BigDecimal.valueOf(center.latitude).toDto(),
                    BigDecimal.valueOf(center.longitude).toDto(),
                ),
                latitudeDistance = BigDecimal.valueOf(latitudeDistance * 1.25).toDto(),
                longitudeDistance = BigDecimal.valueOf(longitudeSpan / 2 * 1.25).toDto(),
            ),
            zoomLevel = area.zoom.toDouble(),
            filter = ChargePointFilterMapper.toChargePointFilter(filter),
        )
    }
}
