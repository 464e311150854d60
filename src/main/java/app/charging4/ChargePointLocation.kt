/*
 * Holds a charge point's EVSE ID, station ID, display name and coordinates, with one fixed sample
 * instance.
 */
package app.charging4

data class ChargePointLocation(
    val evseId: String, val stationId: String, val locationName: String, val coordinates: Coordinates
) {
    companion object {
        val defaultLocation = ChargePointLocation(
            "123456789",
            "123456789",
            "Location Name",
            Coordinates.cologne
        )
    }
}
