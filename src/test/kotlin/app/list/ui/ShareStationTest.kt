package app.list.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.charging4.StationId
import app.di.TestApp
import app.map3.MapViewModel
import app.map3.ShareStationAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J45: sharing a station from the map sends its backend link to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareStationTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun shareSendsTheStationsBackendLink() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "map") { composable("map") {} }
        }
        val launcher = activity.activityResultRegistry.register("share", ActivityResultContracts.StartActivityForResult()) {}
        val onMapAction = MapActionHandler(activity, navController, app.viewModel<MapViewModel>("stationId" to null), activity, launcher)

        onMapAction(ShareStationAction(StationId("42")))

        val sent = shadowOf(app.context).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        assertEquals("Charge station", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(
            "https://backend.example/ladeapp-api/api/v1/deeplink/station?stationId=42",
            sent.getStringExtra(Intent.EXTRA_TEXT),
        )
    }
}
