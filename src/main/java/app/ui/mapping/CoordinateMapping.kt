package app.ui.mapping

import app.charging4.Coordinates
import app.ui2.roundedCoordinates

/** Coordinates of a device location, rounded like every other coordinate of the app. */
fun Coordinates.Companion.fromLatLng(latitude: Double, longitude: Double): Coordinates =
    roundedCoordinates(latitude, longitude)
