package app.map3

import app.charging2.StationDetail
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Pairs station details with the favorite flag and the filtered plug types.
 */
data class StationDetailUI(
    val properties: StationDetail,
    val isFavorite: Boolean,
    val filteredPlugTypes: ItemList<*>,
)
