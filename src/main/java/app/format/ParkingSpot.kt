/*
 * Optional floor and spot number text of one parking spot.
 */
package app.format

data class ParkingSpot(
  val floorLevel: String?,
  val parkingSpotNumber: String?,
)
