/*
 * Runs the app without signing in, so the user is a guest. It opens the charging graph for a
 * station that has no ad hoc charging and waits for it to say that charging is not possible. The
 * cards message must stay absent, since a guest has no cards to rule out.
 */
package app.charging.nav

import androidx.compose.ui.test.onAllNodesWithText
import app.di.TestApp
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the running app: a guest's station without ad hoc charging says charging is not possible (a guest has no cards). */
@RunWith(RobolectricTestRunner::class)
class GuestStationDetailTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun stationWithoutAdhocChargingSaysChargingIsNotPossible() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-ehrenfeld", null)) }
            compose.framesUntil { compose.onAllNodesWithText("Charging not possible").fetchSemanticsNodes().isNotEmpty() }
            // Checked only after the heading has shown, so an empty result is not just a screen
            // that has not rendered yet.
            assertTrue(compose.onAllNodesWithText("None of your charging cards can be used at this charge point.").fetchSemanticsNodes().isEmpty())
        }
    }
}
