/*
 * Computes the great-circle distance between two coordinates and looks up countries by code.
 */
package app.charging4

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun distanceBetween(start: Coordinates, end: Coordinates): Distance {
	val lat1 = start.latitude.toDouble()
	val lng1 = start.longitude.toDouble()
	val lat2 = end.latitude.toDouble()
	val lng2 = end.longitude.toDouble()

	val earthRadius = 6371 // kilometers
	val dLat = Math.toRadians(lat2 - lat1)
	val dLng = Math.toRadians(lng2 - lng1)
	// Haversine term. Identical points give dLat = dLng = 0, so a = 0, c = 0 and the Distance is
	// zero.
	val a = sin(dLat / 2).pow(2.0) +
			cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
			sin(dLng / 2).pow(2.0)
	val c = 2 * atan2(sqrt(a), sqrt(1 - a))

	// The radius is in kilometers, so the Distance is in kilometers.
	return Distance(earthRadius * c)
}

/**
 * A code missing from the map yields Country.UNKNOWN instead of null.
 */
fun findByCode(code: String) = Country.countriesByCode[code] ?: Country.UNKNOWN
