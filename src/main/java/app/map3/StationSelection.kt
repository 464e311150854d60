/*
 * Holds a selected station id, its coordinates and, if known, the station.
 */
package app.map3

import app.charging4.Coordinates
import app.charging4.Station

class StationSelection(
    val stationId: String,
    val info: Coordinates,
    val station: Station?
)
