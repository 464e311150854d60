package app.stations.search

import app.charging4.Coordinates
import app.charging4.StationId
import app.charging4.StationPreview

/** The click of a station row for Java callers, which cannot read StationPreview's value-class properties. */
object StationClicks {

    /** Sends [station]'s id and coordinates to [onClick]. */
    @JvmStatic
    fun click(station: StationPreview, onClick: (StationId, Coordinates) -> Any?) {
        onClick(station.stationId, station.coordinates)
    }
}
