/*
 * Shows a search's stations inside a pull-to-refresh box. A lazy column holds an optional filter
 * head, which edits availability and plug types only through callbacks, then one loading, error or
 * station-list slot chosen by the kind of ScreenState. The second StationList overload takes
 * untyped function objects, casts them to the typed callbacks and runs the composable through
 * bridge, using Modifier when the modifier is null. PreviewCallback and PreviewAction are function
 * objects whose invoke does nothing.
 */
package app.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.PlugType
import app.charging4.StationPreview
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.StationListItem
import app.ui.components.bridge
import app.ui2.FilterResources
import de.syletec.ladeapp.R
import filters.PlugSettings
import model.ListMode
import search.StationQuery
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState

/**
 * The station list of a search (previewed by PreviewContentLambda kind 0): pulled down, it reloads
 * ([onRefresh]); with [showFilters] its head holds the "only available" checkbox and a chip per plug
 * type; then the stations found, as full rows or names ([listMode]), each reported on click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationList(
    contentPadding: PaddingValues,
    listState: LazyListState,
    refreshState: PullToRefreshState,
    isRefreshing: Boolean,
    state: ScreenState<StationQuery>,
    onStationClick: (StationPreview) -> Unit,
    onRefresh: () -> Unit,
    onOnlyAvailableChange: (Boolean) -> Unit,
    onPlugSettingsChange: (PlugSettings) -> Unit,
    showFilters: Boolean,
    listMode: ListMode,
    modifier: Modifier = Modifier,
) {
    // A pull-down gesture runs onRefresh while isRefreshing drives the indicator. The given
    // modifier is extended to fill the available size, so a caller's size limits still apply
    // first.
    PullToRefreshBox(isRefreshing, onRefresh, modifier.fillMaxSize(), state = refreshState) {
        LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = contentPadding) {
            // state.value is read once and may be null. Without it the filter head is skipped and
            // the station rows fall back to an empty list, so a state with no value shows only its
            // loading or error slot.
            val query = state.value
            if (showFilters && query != null) {
                item(contentType = "filters") {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox shows query.onlyAvailable and only hands the new value to
                        // the caller. The box moves only after the caller supplies a new state
                        // with the changed flag.
                        Checkbox(query.onlyAvailable, onOnlyAvailableChange)
                        Text(stringResource(R.string.filter_option_23))
                    }
                    Row(
                        Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // There is one chip per PlugType entry, in declaration order. A chip is
                        // selected when its type is in query.settings.plugTypes, and a click
                        // passes toggle's result on the current settings to onPlugSettingsChange
                        // instead of changing them here.
                        PlugType.entries.forEach { plugType ->
                            FilterChip(
                                selected = plugType in query.settings.plugTypes,
                                onClick = { onPlugSettingsChange(query.settings.toggle(plugType)) },
                                label = { Text(stringResource(FilterResources.plugLabel(plugType))) },
                            )
                        }
                    }
                }
            }
            // The filter head is emitted before this branch, so a Loading or error state that
            // still carries a value keeps its filters visible above the spinner or error.
            when (state) {
                is Loading -> item(contentType = "loading") {
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
                is ErrorWithValue -> item(contentType = "error") {
                    // Retry from the error block reuses onRefresh, the same callback the pull
                    // gesture runs.
                    ErrorContent(state.error.throwable, onRefresh, ErrorViewType.BLOCK)
                }
                else -> items(query?.stations.orEmpty(), key = { it.stationId.value }) { station ->
                    val click = Modifier.clickable { onStationClick(station) }
                    // Every row gets the same clickable modifier reporting its station. DETAILED
                    // draws the full StationListItem; any other ListMode shows only the location
                    // name. Rows are keyed by stationId.value, which lazy lists require to be
                    // unique.
                    if (listMode == ListMode.DETAILED) {
                        // This state is remembered per row and never set, so StationListItem
                        // always receives a null distance.
                        val noDistance = remember { mutableStateOf<Float?>(null) }
                        StationListItem(station, false, noDistance, PaddingValues(horizontal = 16.dp, vertical = 8.dp), click)
                    } else {
                        ListItem(headlineContent = { Text(station.locationName) }, modifier = click)
                    }
                }
            }
        }
    }
}

/** Compiled-form entry of [StationList] (callbacks as the compiled callers pass them). */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun StationList(
    contentPadding: PaddingValues, listState: LazyListState, refreshState: PullToRefreshState, isRefreshing: Boolean,
    state: ScreenState<StationQuery>, onStationClick: Function1<*, *>, onRefresh: Function0<*>, onOnlyAvailableChange: Function1<*, *>,
    onPlugSettingsChange: Function1<*, *>, showFilters: Boolean, listMode: ListMode, modifier: Modifier?,
    composer: Composer, changed: Int, default: Int,
) = bridge(composer) {
    // The casts are unchecked, so a function of the wrong type fails only when it is called.
    // onRefresh is wrapped so its result is dropped. changed and default are not read, and only a
    // null modifier falls back to Modifier.
    StationList(
        contentPadding, listState, refreshState, isRefreshing, state,
        onStationClick as (StationPreview) -> Unit, { onRefresh() }, onOnlyAvailableChange as (Boolean) -> Unit,
        onPlugSettingsChange as (PlugSettings) -> Unit, showFilters, listMode, modifier ?: Modifier,
    )
}

/** A callback of the previews: they react to nothing, so it does nothing with its value. */
class PreviewCallback(private val index: Int) : (Any?) -> Unit {
    /**
     * Returns Unit for any value, whatever index it was built with.
     */
    override fun invoke(value: Any?) = Unit
}

/** An action of the previews: it does nothing. */
class PreviewAction(private val index: Int) : () -> Unit {
    /**
     * Returns Unit without any effect, whatever index it holds.
     */
    override fun invoke() = Unit
}
