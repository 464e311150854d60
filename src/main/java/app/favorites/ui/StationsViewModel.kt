package app.favorites.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.charging4.StationId
import app.favorites.FavoritesRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import stations.repository.StationRepository
import androidx.lifecycle.viewModelScope
import java.util.Optional
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.Success
import kotlin.coroutines.cancellation.CancellationException

class StationsViewModel(
    savedStateHandle: SavedStateHandle,
    val favoritesRepository: FavoritesRepository,
    val stationRepository: StationRepository,
) : ViewModel() {

    // Stations whose favorites are deleted by StationFetchLoop
    val stationsToRemove = MutableStateFlow<List<StationId>>(emptyList())

    /**
     * One extra buffer slot holds a single event for a slow collector instead of suspending the
     * emitter.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Emits nothing until all three sources have emitted once. mapLatest cancels a running preview
     * load when the favorite ids change.
     */
    val values = combine(
        favoritesRepository
            .favoriteIds
            .mapLatest { stationIds ->
                // Previews that cannot load (no network) leave the favourites with that error for their infos.
                runCatching { StationsByIdMapper(this, stationIds.mapTo(HashSet()) { StationId(it) })() }
                    .onFailure { if (it is CancellationException) throw it }
            },
        favoritesRepository.favorites,
        stationsToRemove,
    ) { stations, favorites, removed ->
        Triple(stations, favorites, removed)
    }

    // The favourites screen's view (FavoritesScreen.FavoritesRoute).

    /**
     * The favourites as the list shows them, without those marked for deletion; each with the
     * infos of its station preview (an empty Optional when the station has none, the previews'
     * error when they could not load). Loads anew on every [onStart].
     */
    val favorites: Flow<ImmutableList<FavoriteUI>> =
        events.onStart { emit(Unit) }
            .flatMapLatest { values }
            .map { (stations, favorites, removed) ->
                favorites.filter { it.stationId !in removed }.map { favorite ->
                    FavoriteUI(
                        favorite.stationId,
                        favorite.coordinates,
                        favorite.isRoaming,
                        favorite.addressInfo,
                        favorite.operatorName,
                        stations.fold({ Success(Optional.ofNullable(it[favorite.stationId].toStationInfo())) }, { ErrorWithValue(null, IoFailure(it)) }),
                    )
                }.toImmutableList()
            }

    /** The screen is shown again: the station previews load anew. */
    fun onStart() {
        events.tryEmit(Unit)
    }

    /** The screen is gone: the favourites marked for deletion are deleted for good. */
    fun onStop() {
        viewModelScope.launch { StationFetchLoop(this@StationsViewModel)() }
    }

    /** Hides the favourite of [stationId] until [onStop] deletes it or [undoDelete] brings it back. */
    fun markForDeletion(stationId: StationId) {
        stationsToRemove.value = stationsToRemove.value + stationId
    }

    /** Takes back [markForDeletion]. */
    fun undoDelete(stationId: StationId) {
        stationsToRemove.value = stationsToRemove.value - stationId
    }
}
