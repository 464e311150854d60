/*
 * Pushes cluster requests through a shared flow and exposes the result of the latest one as a
 * state flow, while previews, geo search and text search are one-shot suspend calls. Each call
 * builds a request DTO, calls ChargeStationApi and maps every returned preview with
 * toChargeStationPreviewModel.
 */
package stations.repository

import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsGeoSearchRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsPreviewRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsSearchRequestDto
import de.syletec.ladeapp.apimodel.model.GeoCoordinatesDto
import app.api3.ChargeStationApi
import app.fenrelio.Filter
import app.charging4.StationPreview
import app.charging4.Coordinates
import app.charging4.StationId
import app.chargepoint.ChargePointFilterMapper
import app.ui3.wrapFlow as asResource
import app.ui3.tagFlow as logErrors
import app.ui2.ChargeStationPreviewMapper.toChargeStationPreviewModel
import app.ui2.ChargeStationPreviewMapper
import app.mapper.toDto
import work.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.math.BigDecimal

/**
 * Loads station clusters, previews and searches through ChargeStationApi and maps the preview
 * results to StationPreview.
 */
class StationRepository(
    appCoroutineScope: CoroutineScope,
    val apiService: ChargeStationApi,
) {
    /**
     * Has no replay or buffer, and stateIn starts collecting only when stations gets its first
     * collector, so a request emitted before that is dropped and stations stays Loading(null).
     */
    val requests = MutableSharedFlow<ChargeStationsClustersRequestDto>()

    // Only the latest cluster request is loaded; its result is shared as state.
    val stations = requests
        .flatMapLatest { request -> flow { emit(apiService.getChargeStationClusters(request)) } }
        .asResource()
        .logErrors("stations")
        .stateIn(appCoroutineScope, SharingStarted.Lazily, Loading(null))

    /**
     * Returns previews in the order of ids rather than in the order the API sends them.
     */
    suspend fun loadPreviews(ids: List<StationId>): List<StationPreview> {
        if (ids.isEmpty()) return emptyList()
        val request = ChargeStationsPreviewRequestDto(ids.map { it.value })
        val stationPreviews = apiService.getChargeStationPreviews(request)
            .stationPreviewList
            .map { it.toChargeStationPreviewModel() }
        // sortedBy is stable and keys each preview by its index in ids, so ids [B, A] with server
        // order [A, B] give keys 1 and 0 and the result is [B, A]. A preview whose stationId is
        // not in ids gets -1 and sorts first.
        return stationPreviews.sortedBy { a -> ids.indexOfFirst { a.stationId == it } }
    }

    /**
     * Coordinates go through toDto and the filter through ChargePointFilterMapper, and the results
     * keep server order.
     */
    suspend fun searchNearby(
        coordinates: Coordinates,
        filter: Filter,
    ): List<StationPreview> =
        apiService.searchChargeStationsByGeo(
            ChargeStationsGeoSearchRequestDto(
                geoCoordinates = GeoCoordinatesDto(
                    latitude = coordinates.latitude.toDto(),
                    longitude = coordinates.longitude.toDto(),
                ),
                filter = ChargePointFilterMapper.toChargePointFilter(filter),
            )
        ).stationPreviewList
            .map { it.toChargeStationPreviewModel() }

    /**
     * The search term is sent unchanged, with the coordinates used only as location bias.
     */
    suspend fun searchStations(
        searchTerm: String,
        latitude: BigDecimal,
        longitude: BigDecimal
    ): List<StationPreview> =
        apiService.searchChargeStations(
            ChargeStationsSearchRequestDto(
                query = searchTerm,
                locationBias = GeoCoordinatesDto(latitude.toDto(), longitude.toDto()),
            )
        ).stationPreviewList.map { it.toChargeStationPreviewModel() }
}
