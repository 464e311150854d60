package app.stations.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging.ContentLambda2
import app.charging4.Coordinates
import app.charging4.StationPreview
import app.login.LazyItemKeys
import app.map3.StationActionHandler
import app.stations.search.ContentTypeMapper
import app.stations.search.ItemKeyMapper
import app.stations.search.StationListItems
import app.stations.search.StationListItemsWithFooter
import app.stations.search.StationListsState
import app.stations.search.StationRow
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.components.ListCard
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState

/** How many nearby stations show until the list is expanded. */
private const val COLLAPSED_COUNT = 5

/** How many nearby stations the list takes at most. */
private const val NEARBY_LIMIT = 10

/** How many favourite stations the sheet shows before the card to all of them. */
private const val FAVORITES_COUNT = 15

/**
 * The overview of the map's station sheet: the stations near the user (at most [NEARBY_LIMIT], the
 * first [COLLAPSED_COUNT] until [showAll] is set by the expand button), the stations viewed last,
 * then the favourite stations. While the nearby list loads or is empty, a line says so; a failed
 * load shows the app's error card with its retry.
 */
fun LazyListScope.stationOverviewItems(
    overviewState: ScreenState<List<StationPreview>>,
    stationListsState: StationListsState,
    onNavigateToFavorites: () -> Unit,
    stations: State<List<StationPreview>>,
    showAll: MutableState<Boolean>,
    onStationSelected: (String, Coordinates) -> Unit,
    mapUiState: StationActionHandler,
) {
    item(key = "nearby-title", contentType = "title") { SectionTitle(R.string.stations_nearby) }
    val all = stations.value.take(NEARBY_LIMIT)
    if (all.isEmpty()) {
        item(key = "nearby-state", contentType = "message") {
            when (overviewState) {
                is Loading -> Text(stringResource(R.string.nearby_loading), Modifier.padding(16.dp))
                is ErrorWithValue -> ErrorContent(overviewState.error.throwable, { stationListsState.refresh() }, ErrorViewType.CARD, Modifier.padding(horizontal = 16.dp))
                else -> Text(stringResource(R.string.nearby_empty), Modifier.padding(16.dp))
            }
        }
    } else {
        // One row past the shown stations is the footer that expands or collapses the list.
        val hasMore = all.size > COLLAPSED_COUNT
        val visibleCount = if (showAll.value || !hasMore) all.size else COLLAPSED_COUNT
        items(
            if (hasMore) visibleCount + 1 else visibleCount,
            ItemKeyMapper(visibleCount, 0, all, LazyItemKeys(10)) as (Int) -> Any,
            ContentTypeMapper(visibleCount, 0, all),
        ) { index ->
            StationListItems(index, visibleCount, 16.dp, hasMore, { showAll.value = !showAll.value }, all, showAll.value, onStationSelected, mapUiState)
        }
    }
    // A null or empty list of recently viewed stations leaves out the section with its title.
    val recent = stationListsState.recentStations.value
    if (!recent.isNullOrEmpty()) {
        item(key = "recent-title", contentType = "title") { SectionTitle(R.string.stations_recent) }
        stationRows("recent-", recent, true, onStationSelected, mapUiState)
    }
    // The favourites heading always stands: under it the favourite stations nearest the map's
    // area (the first [FAVORITES_COUNT], then a card to all of them), or the empty card.
    item(key = "favorites-title", contentType = "title") { SectionTitle(R.string.stations_favorites) }
    val favorites = stationListsState.favoriteStations.value.orEmpty()
    if (favorites.isEmpty()) {
        item(key = "empty-favorites", contentType = "InfoCardEmpty") { ContentLambda2(23)(this, currentComposer, 0) }
    } else {
        val hasMore = favorites.size > FAVORITES_COUNT
        val visibleCount = if (hasMore) FAVORITES_COUNT else favorites.size
        items(
            if (hasMore) visibleCount + 1 else visibleCount,
            ItemKeyMapper(visibleCount, 1, favorites, LazyItemKeys(12)) as (Int) -> Any,
            ContentTypeMapper(visibleCount, 1, favorites),
        ) { index ->
            StationListItemsWithFooter(index, visibleCount, 16.dp, hasMore, onNavigateToFavorites, favorites, onStationSelected, mapUiState)
        }
    }
}

@Composable
private fun SectionTitle(title: Int) {
    Text(stringResource(title), Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp))
}

/** One card per station of [shown] (keys: [keyPrefix] and the station id); a tap selects the station. */
private fun LazyListScope.stationRows(
    keyPrefix: String,
    shown: List<StationPreview>,
    closesList: Boolean,
    onStationSelected: (String, Coordinates) -> Unit,
    mapUiState: StationActionHandler,
) {
    items(
        count = shown.size,
        key = { keyPrefix + shown[it].stationId.value },
        contentType = { "MapStationListItem" },
    ) { index ->
        val station = shown[index]
        ListCard(
            Modifier.padding(horizontal = 16.dp).animateItem(),
            { onStationSelected(station.stationId.value, station.coordinates) },
            index == 0,
            index == shown.size - 1 && closesList,
        ) {
            StationRow(station, mapUiState, PaddingValues(0.dp))
        }
    }
}
