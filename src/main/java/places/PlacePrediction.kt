package places

import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * One place suggestion of the map search, as the Places autocomplete returned it.
 */
data class PlacePrediction(val prediction: AutocompletePrediction) {
    val placeId: String
        get() = prediction.placeId

    val primaryText: String
        get() = prediction.getPrimaryText(null).toString()

    val secondaryText: String
        get() = prediction.getSecondaryText(null).toString()

    /** The place's types as the Places API names them (e.g. "restaurant"), most specific first. */
    val types: List<String>
        get() = prediction.types
}
