package app.favorite

import app.charging4.Coordinate

/** Position of a stored station; the columns latitude and longitude hold micro-degrees. */
data class AddressInfoEntity(
    val latitude: Coordinate,
    val longitude: Coordinate,
)
