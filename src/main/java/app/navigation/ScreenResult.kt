package app.navigation

/**
 * A result for the map screen from a screen it opened, as app.map3.QueryHandler takes it: a station
 * to select on the map, or a station to select together with one of its charge points, at which
 * charging starts once the station has loaded (MapViewModel.pendingStationId,
 * PendingNavigationSender).
 */
sealed interface ScreenResult {
    val stationId: String

    /** Select [stationId] on the map. */
    data class StationSelected(override val stationId: String) : ScreenResult

    /** Select [stationId] and start charging at its charge point [pendingStationId]. */
    data class ChargePointSelected(override val stationId: String, val pendingStationId: String) : ScreenResult
}
