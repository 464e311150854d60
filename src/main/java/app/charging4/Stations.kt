/*
 * Bundles an immutable list of stations (Station, aliased StationFull2) with an immutable list of
 * clusters.
 */
package app.charging4

import kotlinx.collections.immutable.ImmutableList
import app.charging4.Station as StationFull2

data class Stations(
        val stations: ImmutableList<StationFull2>,
        val clusters: ImmutableList<Cluster>
)
