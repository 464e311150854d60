/*
 * Builds the favorites screen. FavoritesRoute collects the view model's favorites and forwards
 * lifecycle start and stop. FavoritesContent lays the favorites out in a swipeable list with a
 * snackbar, and StationFavoriteItem renders each entry with its distance from the user. A swipe
 * calls markForDeletion at once, and the snackbar action calls undoDelete with the same id.
 */
package app.favorites.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import de.syletec.ladeapp.R
import app.charging4.StationId
import app.charging4.StationPreview
import app.flow.LocationState
import app.theme.LocalAppColors
import app.theme.background
import app.favorites.ui.StationsViewModel as FavoritesViewModel
import app.favorites.ui.StationInfos as StationInfo
import app.favorites.ui.FavoritesPane as NestedScrollPane
import app.favorites.ui.FavoriteStationDetails as StationDetails
import app.browser.SnackbarHostState
import addressform.unauth.SnackbarHostContent as ContentActionSnackbar
import addressform.unauth.formTopBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun StationFavoriteItem(
    station: FavoriteUI,
    locationState: LocationState,
    lazyItemScope: LazyItemScope,
    modifier: Modifier = Modifier
) {
    // Null while infos are not loaded, and also when they are loaded with an empty Optional.
    val openingState = station.infos.valueOrNull()?.orElse(null)?.openingState
    val chargePointCounts = station.infos.valueOrNull()?.orElse(null)?.chargePointCounts
    val coordinates = station.coordinates
    // derivedStateOf makes this item recompose only when the permission boolean actually changes.
    // Keying on locationState rebuilds it when a different state object is passed.
    val hasLocationPermission by remember(locationState) {
        derivedStateOf { locationState.hasLocationPermission.value }
    }
    // The user's location is only observed while it may be used
    val userLocation = if (hasLocationPermission) {
        locationState.locationFlow.collectAsState(initial = null)
    } else {
        null
    }
    // Null without permission or until the first location arrives. For example, userLocation null
    // gives a null distance.
    val distance = remember(coordinates, userLocation) {
        derivedStateOf { userLocation?.value?.let { coordinates.distanceTo(it) } }
    }
    // isFavorite is fixed to true because every entry here is a FavoriteUI from the favorites
    // list.
    StationDetails(
        operator = station.operatorName,
        address = station.addressInfo,
        openingState = openingState,
        chargePointCounts = chargePointCounts,
        roaming = station.roaming,
        isFavorite = true,
        distance = distance,
        lazyItemScope = lazyItemScope
    )
}

@Composable
fun FavoritesRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: FavoritesViewModel = hiltViewModel()
) {
    // Starts from an empty list so the screen renders before the first emission. Collection pauses
    // while the lifecycle is below STARTED.
    val favoritesState = viewModel.favorites.collectAsStateWithLifecycle(persistentListOf())
    LifecycleEventEffect(Lifecycle.Event.ON_START) { viewModel.onStart() }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { viewModel.onStop() }
    val locationState = rememberLocationState()
    FavoritesContent(
        favorites = favoritesState.value,
        locationState = locationState,
        onFavoriteClick = { favorite: FavoriteUI ->
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                navController.navigate(StationRoute(favorite.stationId))
            }
        },
        onNavigateUp = {
            if (backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
                navController.navigateUp()
            }
        },
        onDelete = viewModel::markForDeletion,
        undoDelete = viewModel::undoDelete
    )
}

@Composable
fun FavoritesContent(
    favorites: ImmutableList<FavoriteUI>,
    locationState: LocationState,
    onFavoriteClick: (FavoriteUI) -> Unit,
    onNavigateUp: () -> Unit,
    onDelete: (StationId) -> Unit,
    undoDelete: (StationId) -> Unit,
    modifier: Modifier = Modifier
) {
    val background = LocalAppColors.current.background
    val message = stringResource(2131952221)
    val actionLabel = stringResource(2131952123)
    // remember without keys creates the state once, so the message and label read on the first
    // composition stay in use.
    val snackbarState = remember { SnackbarHostState(message, actionLabel) }
    val title = stringResource(R.string.favorites_title)

    val topBarOptions = formTopBar(
        title = title,
        backgroundColor = background,
        onNavigateUp = onNavigateUp
    )

    NestedScrollPane(
        modifier = modifier,
        backgroundColor = background,
        topBarOptions = topBarOptions,
        snackbarHost = { ContentActionSnackbar(snackbarState) },
        content = { innerPadding ->
            val deleteFavorite = FavoriteActionHandler(
                { onDelete(it as StationId) },
                snackbarState,
                { undoDelete(it as StationId) },
                0
            )
            LazyColumn(contentPadding = innerPadding) {
                items(favorites) { favorite ->
                    SwipeToDeleteBox(
                        onClick = { onFavoriteClick(favorite) },
                        onDelete = { deleteFavorite(favorite) }
                    ) {
                        StationFavoriteItem(favorite, locationState, this@items)
                    }
                }
            }
        }
    )
}

/**
 * A null preview gives null. Otherwise the opening state, charge point counts, reduced price and
 * live status are copied into a StationInfo in that order.
 */
fun StationPreview?.toStationInfo(): StationInfo? {
    if (this == null) {
        return null
    }
    return StationInfo(openingState, chargePointCounts, reducedPrice, liveStatus)
}
