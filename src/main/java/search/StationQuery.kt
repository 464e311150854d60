package search

import app.charging4.StationPreview
import filters.PlugSettings
import kotlinx.collections.immutable.ImmutableList

/** A station list search: its plug filter, whether only available stations count, and the stations found. */
data class StationQuery(
    val settings: PlugSettings,
    val onlyAvailable: Boolean,
    val stations: ImmutableList<StationPreview>,
)
