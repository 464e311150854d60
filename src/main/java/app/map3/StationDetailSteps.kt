package app.map3

import app.charging2.SettingsHolder
import kotlinx.coroutines.flow.FlowCollector

/** Loads the station previews of the favourites: the same step as [ToListLambda]. */
internal typealias FavoritesPreviewLambda = ToListLambda

/**
 * Reloads a station's details: asks the detail flow [target] (a [SettingsHolder], e.g. the card
 * pricing flow of a station) for a new load. [kind] is the number its compiled callers pass (2).
 */
internal class StationDetailRefresh(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as SettingsHolder).setActive(true)
    }
}

/**
 * Collects the set of favourite station ids and emits into [downstream] whether [stationId] is
 * one of them. [kind] is the number its compiled callers pass (1).
 */
internal class FavoriteFlagCollector(
    private val downstream: FlowCollector<Any?>?,
    private val stationId: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream!!.emit((value as Set<*>).contains(stationId))
    }
}
