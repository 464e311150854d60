package app.login

import places.PlacePrediction

/**
 * Lazy-list keys of the search lists, as (index, item) -> key functions; [kind] 14 keys a place
 * suggestion of the map search by its place id ("places-<id>").
 */
class LazyItemKeys(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(index: Any?, item: Any?): Any? = "places-" + (item as PlacePrediction).placeId
}
