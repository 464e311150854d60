package app.list.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.map3.ActionHandlerLambda
import app.map3.GetSupportAction
import app.map3.HasLabel as MapAction
import app.map3.MapViewModel
import app.map3.ShareStationAction
import app.map3.StartChargingAction
import app.navsupport.NavRouteSupportGraph
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.R
import kotlinx.coroutines.launch

/**
 * The map screen's handler of station actions (branch 4 of the merged ListScreenContent):
 * support and start charging navigate, share opens the share sheet with the station's deep link,
 * every other action (favourites, refresh) runs in the map view model.
 */
internal class MapActionHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    private val mapVm: MapViewModel,
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
) : (MapAction) -> Unit {

    override fun invoke(action: MapAction) {
        when (action) {
            is GetSupportAction -> {
                // Support navigation is dropped unless the entry is at least STARTED.
                if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    navController.navigate(NavRouteSupportGraph(action.operator, null))
                }
            }
            is StartChargingAction -> navController.navigate(NavRouteChargingGraph(action.stationId.value, null))
            is ShareStationAction -> launcher.launch(shareIntent(action))
            // Runs in the view model's scope, which lives until the view model is cleared.
            else -> mapVm.viewModelScope.launch { ActionHandlerLambda(action, mapVm)(this) }
        }
    }

    /**
     * With stationId "42": <backendUrl path>/ladeapp-api/api/v1/deeplink/station?stationId=42. The
     * segments follow any path already in backendUrl, and the query value is encoded.
     */
    private fun shareIntent(action: ShareStationAction): Intent {
        val uri = Uri.parse(mapVm.backendUrl).buildUpon()
            .appendPath("ladeapp-api").appendPath("api").appendPath("v1")
            .appendPath("deeplink").appendPath("station")
            .appendQueryParameter("stationId", action.stationId.value)
            .build()
        return Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, uri.toString())
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_station_subject))
            type = "text/plain"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
