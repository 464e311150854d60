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
                StationsByIdMapper(this, stationIds.mapTo(HashSet()) { StationId(it) })()
            },
        favoritesRepository.favorites,
        stationsToRemove,
    ) { stations, favorites, removed ->
        Triple(stations, favorites, removed)
    }

}
