package app.login

import app.charging4.ChargingCard
import app.charging4.StationId
import app.charging4.StationPreview
import places.PlacePrediction

/**
 * Lazy-list keys of the search and card lists, as (index, item) -> key functions, each prefixed so
 * that keys of different lists never collide: [kind] 4 a charging card ("cards-<id>"), 10 a
 * nearby station, 11 a recently viewed one, 12 a favourite (its formatted id), 13 a search
 * result; 14 and any other kind a place suggestion of the map search by its place id
 * ("places-<id>"). Taken out of the merged ComposeLambdaDispatch (same kinds).
 */
class LazyItemKeys(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, item: Any?): Any? = when (kind) {
        4 -> "cards-" + (item as ChargingCard).id
        10 -> "nearby-" + (item as StationPreview).stationId.value
        11 -> "history-" + (item as StationPreview).stationId.value
        12 -> "fav-" + StationId.format((item as StationPreview).stationId.value)
        13 -> "search-" + (item as StationPreview).stationId.value
        else -> "places-" + (item as PlacePrediction).placeId
    }
}
