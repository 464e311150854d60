/*
 * Holds a latitude/longitude pair and two fixed instances, both built through roundedCoordinates
 * rather than the constructor.
 */
package app.charging4

import app.ui2.roundedCoordinates

data class Coordinates(
    val latitude: Coordinate, val longitude: Coordinate
) {
    companion object {
        val cologne = roundedCoordinates(
            latitude = 50.789360, longitude = 6.095110
        )
        /**
         * DEFAULT and ZERO below are getters that return these stored instances, so every read
         * yields the same object.
         */
        val origin = roundedCoordinates(
            latitude = 0.0, longitude = 0.0
        )

        /** The sample coordinates of the previews. */
        val DEFAULT: Coordinates get() = cologne

        /** 0° N, 0° E. */
        val ZERO: Coordinates get() = origin
    }
}
