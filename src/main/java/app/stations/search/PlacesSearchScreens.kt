@file:JvmName("PlacesSearchScreens")
package app.stations.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.StationPreview
import app.list.ui.IndexedInvoker
import app.map3.StationActionHandler
import app.ui.DraggableSheetState
import app.ui.components.bridge
import app.ui.components.isDefault
import de.syletec.ladeapp.R
import places.PlacePrediction
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState

/**
 * The map's search results sheet: the stations the search found (a row selects the station on
 * the map) and the suggested places (a row moves the map there), each with its loading state and
 * a retry after an error. The list goes back to its top while the sheet is not expanded.
 */
@Composable
fun PlacesSearchScreen(
    listState: LazyListState,
    stationSearch: StationSearchCallbacks,
    mapUiState: StationActionHandler,
    placesSearch: PlacesSearchCallbacks,
    contentPadding: PaddingValues,
    sheetState: DraggableSheetState,
    modifier: Modifier,
) {
    LaunchedEffect(sheetState.currentValue) { ExpandSheetCoroutine(sheetState, listState) }
    val stations = stationSearch.results.value
    val places = placesSearch.predictions.value
    LazyColumn(modifier.fillMaxSize(), state = listState, contentPadding = contentPadding) {
        // A station row is padded 16 by 12 dp; a click selects the station.
        resultSection(stations, onRetry = null) { list: List<StationPreview> ->
            items(list.size) { index ->
                Box(Modifier.clickable { IndexedInvoker(list, index, stationSearch).invoke() }) {
                    StationListItemRenderer(this@items, index, list, mapUiState, 0).invoke(currentComposer, 0)
                }
            }
        }
        // The suggested places through the place list (a row moves the map there).
        resultSection(places, onRetry = placesSearch.onRefresh) { list: List<PlacePrediction> ->
            PredictionListContent(placesSearch, 13)(this, list)
        }
    }
}

/** One result list: its rows, a progress row while loading, a retry row after an error. */
private fun <T : Any> LazyListScope.resultSection(
    state: ScreenState<List<T>>?,
    onRetry: (() -> Unit)?,
    rows: LazyListScope.(List<T>) -> Unit,
) {
    if (state == null) return
    rows(state.value.orEmpty())
    when (state) {
        is Loading -> item {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        is ErrorWithValue -> item {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.error_generic_title), color = MaterialTheme.colorScheme.error)
                if (onRetry != null) TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
            }
        }
        else -> Unit
    }
}

/** Compiled-form entry (AnimatedPickerContent, Java ContentSwitchLambda); bit 6 of [default] = no modifier. */
fun PlacesSearchScreen(
    listState: LazyListState,
    stationSearch: StationSearchCallbacks,
    mapUiState: StationActionHandler,
    placesSearch: PlacesSearchCallbacks,
    contentPadding: PaddingValues,
    sheetState: DraggableSheetState,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = bridge(composer) {
    PlacesSearchScreen(
        listState, stationSearch, mapUiState, placesSearch, contentPadding, sheetState,
        if (default.isDefault(6) || modifier == null) Modifier else modifier,
    )
}
