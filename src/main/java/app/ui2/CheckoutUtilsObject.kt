package app.ui2

import app.charging4.Coordinates

/** Coordinate helpers of CheckoutUtils.kt as one object. */
object CheckoutUtils {
    /** See [app.ui2.roundedCoordinates]. */
    @JvmStatic
    fun roundedCoordinates(latitude: Double, longitude: Double): Coordinates = app.ui2.roundedCoordinates(latitude, longitude)
}
