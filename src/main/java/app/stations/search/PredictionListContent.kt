package app.stations.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.ListIndexLambda
import app.login.LazyItemKeys
import app.places.icons.PlaceSuggestionItem
import places.PlacePrediction

/**
 * The place suggestions of the map search as lazy-list items, one per prediction, keyed by its place
 * id (LazyItemKeys 14) and of one content type (ListIndexLambda 7). [block] is the
 * [PlacesSearchCallbacks] a picked row goes to; [mode] is the slot number its caller passes (above
 * 12). Taken out of app/ui4/ComposeLambdaBlock (its modes above 12, same constructor). A
 * (LazyListScope, predictions) lambda.
 */
class PredictionListContent(val block: Any?, val mode: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val searchCallbacks = block as PlacesSearchCallbacks
        val scope = p1 as LazyListScope
        val predictions = p2 as List<*>
        val keyFactory = LazyItemKeys(14)
        val contentType = ListIndexLambda(7, predictions)
        val itemContent = PredictionItemContent(predictions, searchCallbacks)
        scope.items(predictions.size, { keyFactory(it, predictions[it])!! }, contentType) { itemContent(it) }
        return Unit
    }
}

/**
 * One suggested place: its type's icon, its name over its address, padded 16 by 12 dp; a tap picks
 * it ([PlacesSearchCallbacks.onSuggestionSelected]).
 */
class PredictionItemContent(private val predictions: List<*>, private val searchCallbacks: PlacesSearchCallbacks) {

    @Composable
    operator fun invoke(index: Int) {
        val prediction = predictions[index] as PlacePrediction
        PlaceSuggestionItem(
            prediction.types.firstOrNull(),
            prediction.primaryText,
            prediction.secondaryText,
            Modifier.clickable { searchCallbacks.onSuggestionSelected(prediction) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
