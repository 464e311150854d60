package app.charging4

/** Distances between coordinates (see [distanceBetween]). */
object GeoHelper {
    @JvmStatic
    fun distanceBetween(start: Coordinates, end: Coordinates): Distance = app.charging4.distanceBetween(start, end)
}
