package app.ui.state

import android.content.Context
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.onboarding.IntroPreferences
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import org.junit.Assert.assertEquals
import app.di.TestApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J42/J52 on the running app: a charge point chosen for a station leads a guest to its charging summary. */
@RunWith(RobolectricTestRunner::class)
class SelectionCoroutineTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun chosenChargePointOfTheStationOpensItsGuestSummary() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE)).isIntroShown = true
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.framesUntil { var shown = false; scenario.onActivity { shown = it.navigator?.currentDestination != null }; shown }
            // The charge point (not the station) id is looked up among the station's charge points.
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", "DE*SWN*E1001*1")) }
            compose.framesUntil {
                var summary = false
                scenario.onActivity { summary = it.navigator!!.currentDestination!!.hasRoute(NavRouteChargingSummaryUnauth::class) }
                summary
            }
            scenario.onActivity {
                val arguments = it.navigator!!.currentBackStackEntry!!.arguments!!
                assertEquals("st-koeln-dom", arguments.getString("stationId"))
                assertEquals("DE*SWN*E1001*1", arguments.getString("chargePointId"))
            }
        }
    }
}
