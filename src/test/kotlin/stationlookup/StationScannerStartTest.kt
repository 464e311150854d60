/*
 * Launches the app, navigates to the scanner graph and waits until the scanner route is the
 * current destination. It then passes a charge point code straight to the screen's view model
 * instead of using the camera. Frames run until an entry on the charging graph appears in the back
 * stack, and its stationId and chargePointId arguments must name the station that owns that charge
 * point.
 */
package stationlookup

import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import app.di.TestApp
import app.scanner.NavRouteScannerGraph
import app.scanner.impl.NavRouteScanner
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the running app: a code the scanner screen reads opens its station with that charge point (camera permission not granted). */
@RunWith(RobolectricTestRunner::class)
class StationScannerStartTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun scannedChargePointCodeOpensItsStationWithThatChargePoint() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteScannerGraph) }
            compose.framesUntil { var shown = false; scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(NavRouteScanner::class) }; shown }
            // The screen's own view model, as hiltViewModel(backStackEntry) gives it.
            scenario.onActivity {
                val entry = it.navigator!!.currentBackStackEntry!!
                // ViewModelProvider keyed on the back stack entry with HiltViewModelFactory
                // returns the instance scoped to that entry, so the code reaches the same view
                // model the screen observes.
                ViewModelProvider(entry, HiltViewModelFactory(it, entry))[StationScannerViewModel::class.java].onCodeScanned("DE*SWN*E1001*1")
            }
            var station: Pair<String?, String?>? = null
            // Each pass searches the whole back stack rather than only the current destination, so
            // the charging graph is found even when one of its nested routes is on top.
            compose.framesUntil {
                var opened = false
                scenario.onActivity { activity ->
                    activity.navigator!!.currentBackStack.value.firstOrNull { it.destination.hasRoute(NavRouteChargingGraph::class) }?.let {
                        opened = true
                        station = it.arguments!!.getString("stationId") to it.arguments!!.getString("chargePointId")
                    }
                }
                opened
            }
            assertEquals("st-koeln-dom" to "DE*SWN*E1001*1", station)
        }
    }
}
