package app.stations.search

import places.PlacePrediction

/**
 * What the map's search sheet does with the place search: start a search for a query, retry the
 * last one, and pick a suggested place (the map moves there).
 */
class PlacesSearchCallbacks(
    val onSearch: (String) -> Unit,
    val onRefresh: () -> Unit,
    val onSuggestionSelected: (PlacePrediction) -> Unit,
)
