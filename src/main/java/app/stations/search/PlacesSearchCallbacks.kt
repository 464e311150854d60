package app.stations.search

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import places.PlacePrediction
import work.result.ScreenState

/**
 * What the map's search sheet does with the place search: start a search for a query, retry the
 * last one, and pick a suggested place (the map moves there). [predictions] are the places the last
 * search suggested (null before the first search).
 */
class PlacesSearchCallbacks(
    val onSearch: (String) -> Unit,
    val onRefresh: () -> Unit,
    val onSuggestionSelected: (PlacePrediction) -> Unit,
    val predictions: State<ScreenState<List<PlacePrediction>>?> = mutableStateOf(null),
)
