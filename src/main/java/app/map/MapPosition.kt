/*
 * A map camera target: the coordinates and their zoom level.
 */
package app.map

import app.charging4.Coordinates

data class MapPosition(
        val coordinates: Coordinates,
        val zoom: Float,
)
