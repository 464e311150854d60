package app.charging4

import app.ui2.CheckoutUtils

data class Coordinates(
    val latitude: Coordinate, val longitude: Coordinate
) {
    companion object {
        /**
         * Values are passed as Double and converted by CheckoutUtils.roundedCoordinates.
         */
        val cologne = CheckoutUtils.roundedCoordinates(
            latitude = 50.789360, longitude = 6.095110
        )
        val origin = CheckoutUtils.roundedCoordinates(
            latitude = 0.0, longitude = 0.0
        )
    }
}
