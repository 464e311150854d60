/*
 * Immutable record pairing a cluster id with a count and coordinates.
 */
package app.charging4

data class Cluster(
        val id: ClusterId,
        val count: Int,
        val coordinates: Coordinates
)
