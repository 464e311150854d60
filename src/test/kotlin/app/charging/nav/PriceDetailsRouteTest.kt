package app.charging.nav

import androidx.compose.ui.test.hasText
import androidx.navigation.NavDestination.Companion.hasRoute
import app.di.TestApp
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J43 on the running app: a charge point of the station's list opens its price details, headed by
 * the basic pricing.
 */
@RunWith(RobolectricTestRunner::class)
class PriceDetailsRouteTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun chargePointOpensItsPriceDetails() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", null)) }
            compose.clickNode(scenario, hasText("Show details"))
            compose.framesUntil {
                var shown = false
                scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(NavRoutePriceDetails::class) }
                shown
            }
            // The basic pricing heads the list: the charge point's maximum usage-time price.
            compose.framesUntil { compose.onAllNodes(hasText("Maximum usage-time price")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
