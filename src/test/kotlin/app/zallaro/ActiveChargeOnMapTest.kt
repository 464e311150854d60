package app.zallaro

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.lifecycle.Lifecycle
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.ChargeProcess
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit

/** On the running app: a charge the signed-in user started elsewhere shows on the map once it charges (also while the map asks again), whose button opens its status;
 * the map asks again at once when the app is shown again (a charge ended meanwhile goes). */
@RunWith(RobolectricTestRunner::class)
class ActiveChargeOnMapTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    // The map's icon buttons: the active charge adds one (the last).
    private fun buttons() = compose.onAllNodes(SemanticsMatcher("icon button") {
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config &&
            SemanticsProperties.ContentDescription !in it.config
    }).fetchSemanticsNodes()

    // A second on the map, on the looper's clock too.
    private fun waitASecond() = repeat(12) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.mainClock.advanceTimeByFrame() }

    /** A charge of the signed-in user, started elsewhere. */
    private fun startChargeElsewhere(id: String, status: String = "STARTED") = synchronized(app.backend.state) {
        val state = app.backend.state
        val tariff = state.offers.getValue("0ffe0000-0000-4000-8000-000000000001").tariffFor("DESWN")
        state.processes[id] = ChargeProcess(
            id, "CONTRACT", "DE*SWN*E1001*1", "st-koeln-dom", "DESWN",
            OffsetDateTime.now(), tariff, "AC", status, userId = "05e40000-0000-4000-8000-000000000001",
            cardId = "ca7d0000-0000-4000-8000-000000000001", providerId = "9a7e0000-0000-4000-8000-000000000001",
        )
    }

    @Test
    fun runningChargeOfTheUserOpensFromTheMap() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            // A few seconds on the map: its first look for active charges has passed.
            repeat(5) { waitASecond() }
            val before = buttons().size
            startChargeElsewhere("c4a60000-0000-4000-8000-000000000001")
            // The map asks for the user's active charges every few seconds.
            compose.framesUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); buttons().size > before }
            // It stays while the map asks again.
            repeat(120) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.mainClock.advanceTimeByFrame()
                assertEquals(before + 1, buttons().size)
            }
            val open = buttons().last().config[SemanticsActions.OnClick].action!!
            scenario.onActivity { open() }
            compose.framesUntil {
                var route = ""
                scenario.onActivity { route = it.navigator!!.currentDestination!!.route!! }
                route.substringBefore('/').endsWith("NavRouteMinoDor")
            }
        }
    }

    @Test
    fun chargeWaitingForTheVehicleShowsOnceItCharges() {
        app.signIn()
        compose.launchAfterIntro().use {
            repeat(5) { waitASecond() }
            val before = buttons().size
            val id = "c4a60000-0000-4000-8000-000000000003"
            startChargeElsewhere(id, "READY_TO_CONNECT")
            // The map asks every ten seconds: a charge not yet charging gets no button.
            repeat(25) { waitASecond() }
            assertEquals(before, buttons().size)
            synchronized(app.backend.state) { app.backend.state.processes.getValue(id).status = "STARTED" }
            compose.framesUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); buttons().size == before + 1 }
        }
    }

    @Test
    fun mapAsksAgainWhenTheAppIsShownAgain() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            repeat(5) { waitASecond() }
            val before = buttons().size
            // From here the looper's clock stands still: the map's next look (10 s on) never comes.
            val id = "c4a60000-0000-4000-8000-000000000002"
            startChargeElsewhere(id)
            // Back in the app, the map asks at once: the charge shows, and once it has ended it goes.
            fun leaveAndComeBack() {
                scenario.moveToState(Lifecycle.State.STARTED)
                scenario.moveToState(Lifecycle.State.RESUMED)
            }
            leaveAndComeBack()
            compose.framesUntil { buttons().size == before + 1 }
            synchronized(app.backend.state) { app.backend.state.processes.getValue(id).status = "FINISHED" }
            leaveAndComeBack()
            compose.framesUntil { buttons().size == before }
        }
    }
}
