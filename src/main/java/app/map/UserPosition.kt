/*
 * Wraps the coordinates of the user, kept apart from the map position.
 */
package app.map

import app.charging4.Coordinates

data class UserPosition(val coordinates: Coordinates)
