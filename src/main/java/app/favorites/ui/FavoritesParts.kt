package app.favorites.ui

import android.Manifest
import android.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charge.ui.ChargingStateResources
import app.charging4.ChargePointCounts
import app.charging4.Coordinates
import app.charging4.Distance
import app.charging4.OpeningState
import app.charging4.StationId
import app.charging4.distanceBetween
import app.dispatch.DispatchTexts
import app.flow.LocationState
import app.location2.PermissionState
import app.location2.SettingsContract
import app.map3.TextLabelSupplier
import app.stationdetail.nav.NavRouteChargingGraph
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.ContentRenderer
import app.ui.components.asComposableOf
import app.ui.components.TopBarOptions
import app.ui2.CheckoutUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.Channel

/*
 * The pieces of the favourites screen (FavoritesScreen.kt).
 */

/** The station detail of [stationId] (the charging graph, no charge point picked yet). */
fun StationRoute(stationId: StationId): NavRouteChargingGraph = NavRouteChargingGraph(stationId.value, null)

/** The distance from these coordinates to [location]. */
fun Coordinates.distanceTo(location: Location): Distance =
    distanceBetween(this, CheckoutUtils.roundedCoordinates(location.latitude, location.longitude))

/**
 * The device location as the screen may use it: the coarse and fine permission, the launcher
 * that asks to switch location on and one location request (balanced power, every 10 s).
 */
@Composable
fun rememberLocationState(): LocationState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val coarse = rememberLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    val fine = rememberLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    val results = remember { Channel<ActivityResult>(Channel.CONFLATED) }
    val enableLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        results.trySend(it)
    }
    return remember(context, scope, coarse, fine, enableLauncher) {
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()
        LocationState(context, scope, coarse, fine, enableLauncher, results, request)
    }
}

/** The state of one location [permission], with the launcher of the app's system settings. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun rememberLocationPermission(permission: String): PermissionState {
    val state = com.google.accompanist.permissions.rememberPermissionState(permission)
    val showingSettingsInfo = remember { mutableStateOf(false) }
    val settingsLauncher = rememberLauncherForActivityResult(SettingsContract) {}
    return remember(state, settingsLauncher) { PermissionState(state, settingsLauncher, showingSettingsInfo) }
}

/**
 * A favourite station: [operator] and [address], whether it is open, how many charge points are
 * free ([chargePointCounts], as the map's marker badge writes them) and the [distance] from the
 * user while it is known. [roaming] shows no text: the app has none for it.
 */
@Composable
fun FavoriteStationDetails(
    operator: String,
    address: String,
    openingState: OpeningState?,
    chargePointCounts: ChargePointCounts?,
    roaming: Boolean,
    isFavorite: Boolean,
    distance: State<Distance?>,
    lazyItemScope: LazyItemScope,
) {
    val typography = ThemeUtils.typographyLocal.current
    val colors = ThemeUtils.colorLocal.current
    with(lazyItemScope) {
        Row(Modifier.fillParentMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(operator, style = typography.getTitleStyle())
                Text(address, style = typography.getBodyStyle(), color = colors.onSurfaceVariant)
                val facts = listOfNotNull(
                    openingState?.let { stringResource(ChargingStateResources.labelRes(it)) },
                    TextLabelSupplier(chargePointCounts, ThemeUtils.localizedResources.current.numberFormatter).invoke() as String?,
                    distance.value?.let { DispatchTexts.distanceText(it.kilometers) },
                )
                if (facts.isNotEmpty()) {
                    Text(facts.joinToString(" · "), style = typography.getSmallStyle(), color = colors.onSurfaceVariant)
                }
            }
            if (isFavorite) {
                Spacer(Modifier.width(8.dp))
                Icon(Icons.Filled.Favorite, null, tint = colors.favorite.color)
            }
        }
    }
}

/** A row that calls [onClick] when tapped and [onDelete] when swiped to the start. */
@Composable
fun SwipeToDeleteBox(onClick: () -> Unit, onDelete: () -> Unit, content: @Composable () -> Unit) {
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDelete()
            value == SwipeToDismissBoxValue.EndToStart
        },
    )
    SwipeToDismissBox(
        state,
        enableDismissFromStartToEnd = false,
        backgroundContent = ContentRenderer(Modifier, 0).asComposableOf<@Composable RowScope.() -> Unit>(),
    ) {
        Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) { content() }
    }
}

/** The favourites screen's frame: the top bar of [topBarOptions], [snackbarHost] and [content]. */
@Composable
fun FavoritesPane(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    topBarOptions: TopBarOptions,
    snackbarHost: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = { ComposeComponents.AppTopBar(topBarOptions) },
        snackbarHost = snackbarHost,
        containerColor = backgroundColor,
        content = content,
    )
}

/** The value this state holds, whatever the state. */
fun <T : Any> work.result.ScreenState<T>.valueOrNull(): T? = value
