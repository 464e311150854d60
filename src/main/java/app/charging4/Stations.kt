package app.charging4

import app.collections.ItemList

/**
 * Single stations and clusters are kept in two separate item lists.
 */
data class Stations(
        val stations: ItemList<StationFull2>,
        val clusters: ItemList<Cluster>
)
