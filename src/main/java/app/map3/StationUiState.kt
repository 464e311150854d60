package app.map3

import app.charging2.StationDetail
import app.charging4.PlugType

/** A station as its detail list shows it, with the plug types the user's filter selects. */
data class StationUiState(
    val station: StationDetail,
    val filteredPlugTypes: List<PlugType>,
)
