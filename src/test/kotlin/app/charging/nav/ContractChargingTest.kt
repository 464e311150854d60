package app.charging.nav

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import app.di.TestApp
import app.charging5.MinoDorRoute
import app.navsupport.NavRouteSupportGraph
import app.navigation.routes.NavRouteChargingCardDetails
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.ChargingCard
import stubs.backend.StubState
import java.util.concurrent.TimeUnit

/**
 * On the running app: a signed-in user's default card is preselected on the contract summary, and the card picked instead is charged with;
 * a start that failed is tried again, also one the backend refused; a start waiting for the vehicle is cancelled
 * and the charging graph left (the plug illustration and the plug-in notice shown); a charge point the station does not have and a missing card choice are named as such;
 * the charge point screen's card row opens the card picker; the contract summary shows its charge point in the charge point card; the start's support names the charge point's operator; a failed load of the cards is tried again on the
 * station's screen.
 */
@RunWith(RobolectricTestRunner::class)
class ContractChargingTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun defaultCardIsPreselectedAndThePickedCardStartsTheContractCharge() {
        app.signIn()
        val cardId = "ca7d0000-0000-4000-8000-000000000002"
        compose.launchAfterIntro().use { scenario ->
            fun click(text: String) {
                val button = { compose.onAllNodes(hasText(text) and hasClickAction()) }
                compose.framesUntil { button().fetchSemanticsNodes().isNotEmpty() }
                // The last match: a dialog's button comes after the screen's.
                val action = button().fetchSemanticsNodes().last().config[SemanticsActions.OnClick].action!!
                scenario.onActivity { action() }
            }
            fun shows(route: kotlin.reflect.KClass<*>) = compose.framesUntil {
                var shown = false
                scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(route) }
                shown
            }
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingCardDetails(cardId)) }
            click("Set as default")
            compose.framesUntil { compose.onAllNodesWithText("Set as default card?").fetchSemanticsNodes().isNotEmpty() }
            click("Set as default")
            compose.framesUntil { compose.onAllNodesWithText("This is your default card.").fetchSemanticsNodes().isNotEmpty() }

            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", "DE*SWN*E1001*1")) }
            shows(NavRouteChargingSummaryAuth::class)
            // The default card is preselected on the summary.
            compose.framesUntil { compose.onAllNodesWithText(cardId).fetchSemanticsNodes().isNotEmpty() }
            // The card selection hands the picked card (not the preselected one) back to the summary.
            click("Select a charging card")
            shows(NavRouteChargeCardSelection::class)
            // The cards stand under their provider's header.
            compose.framesUntil { compose.onAllNodesWithText("ENERGIE SÜDTAL").fetchSemanticsNodes().isNotEmpty() }
            click(StubState.CARD_ID)
            shows(NavRouteChargingSummaryAuth::class)
            compose.framesUntil { compose.onAllNodesWithText(StubState.CARD_ID).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText(cardId).fetchSemanticsNodes().isEmpty() }
            click("Start charging")
            shows(NavRouteChargingStartAuth::class)
            compose.framesUntil {
                synchronized(app.backend.state) {
                    app.backend.state.processes.values.any { it.type == "CONTRACT" && it.cardId == StubState.CARD_ID && it.evseId == "DE*SWN*E1001*1" }
                }
            }
            // The process is polled every few seconds until it runs (the looper's clock moves on meanwhile).
            // Its details button stands by its support button: the charge points' cards below have their own.
            val details = hasText("Show details") and hasAnySibling(hasText("Contact support"))
            compose.framesUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                compose.onAllNodes(details).fetchSemanticsNodes().isNotEmpty()
            }
            // The energy so far, under its label.
            compose.framesUntil { compose.onAllNodes(hasText("kWh", substring = true) and hasAnySibling(hasText("Energy charged"))).fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, details)
            shows(MinoDorRoute::class)
        }
    }

    @Test
    fun summaryShowsTheChargePointInItsCard() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", "DE*SWN*E1001*1")) }
            compose.framesUntil {
                var shown = false
                scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(NavRouteChargingSummaryAuth::class) }
                shown
            }
            // The charge point's card: its EVSE id beside its plug type and maximum power.
            val card = hasText("DE*SWN*E1001*1") and hasAnySibling(hasText("Type 2")) and hasAnySibling(hasText("max.", substring = true))
            compose.framesUntil { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun failedStartIsTriedAgain() {
        app.signIn()
        val occupied = "DE*SWN*E1001*2"
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingStartAuth(occupied, "ca7d0000-0000-4000-8000-000000000002")) }
            // The charge point is taken: the start fails. Once it is free, trying again starts the same process.
            val onStart = { text: String -> hasText(text) and hasAnySibling(hasText("Contact support")) }
            compose.framesUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                compose.onAllNodes(onStart("Try again")).fetchSemanticsNodes().isNotEmpty()
            }
            synchronized(app.backend.state) {
                app.backend.state.stations.getValue("st-koeln-dom").points.single { it.evseId == occupied }.occupied = false
            }
            compose.clickNode(scenario, onStart("Try again"))
            compose.framesUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                compose.onAllNodes(onStart("Show details")).fetchSemanticsNodes().isNotEmpty()
            }
            assertEquals("STARTED", synchronized(app.backend.state) { app.backend.state.processes.values.single().status })
        }
    }

    @Test
    fun refusedStartRequestIsSentAgain() {
        app.signIn()
        val cardId = "ca7d0000-0000-4000-8000-000000000002"
        val card = { app.backend.state.cards.getValue(cardId) }
        synchronized(app.backend.state) { card().status = "BLOCKED" }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingStartAuth("DE*SWN*E1001*1", cardId)) }
            // The backend refuses the start (no process is made); once the card is active again, trying again starts it.
            val onStart = { text: String -> hasText(text) and hasAnySibling(hasText("Contact support")) }
            compose.framesUntil { compose.onAllNodes(onStart("Try again")).fetchSemanticsNodes().isNotEmpty() }
            synchronized(app.backend.state) { card().status = "ACTIVE" }
            compose.clickNode(scenario, onStart("Try again"))
            compose.framesUntil {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                compose.onAllNodes(onStart("Show details")).fetchSemanticsNodes().isNotEmpty()
            }
            assertEquals(cardId, synchronized(app.backend.state) { app.backend.state.processes.values.single().cardId })
        }
    }

    @Test
    fun startWaitingForTheVehicleIsCancelled() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            val cancel = startWaitingForTheVehicle(scenario)
            // The plug-in notice in its short form once the charge point is ready.
            compose.framesUntil { compose.onAllNodesWithText("Plug in your vehicle.").fetchSemanticsNodes().isNotEmpty() }
            // Above it the plug illustration with its caption (ChargeDialogs.showError).
            assertEquals(1, compose.onAllNodesWithText("Connect your vehicle to the charge point.").fetchSemanticsNodes().size)
            compose.clickNode(scenario, cancel)
            // The process is stopped, then the charging graph is left.
            compose.framesUntil {
                var left = false
                scenario.onActivity { left = it.navigator!!.currentDestination!!.hierarchy.none { d -> d.hasRoute(NavRouteChargingGraph::class) } }
                left
            }
            assertEquals("FINISHED", synchronized(app.backend.state) { app.backend.state.processes.values.single().status })
        }
    }

    @Test
    fun startsSupportNamesTheChargePointsOperator() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            startWaitingForTheVehicle(scenario)
            compose.clickNode(scenario, hasText("Contact support"))
            compose.framesUntil { compose.onAllNodesWithText("Operated by Stadtwerke Nordheim").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** Starts a charge with the user's card at a free charge point and waits for its Cancel; returns that button's matcher. */
    private fun startWaitingForTheVehicle(scenario: ActivityScenario<MainActivity>): SemanticsMatcher {
        scenario.onActivity { it.navigator!!.navigate(NavRouteChargingStartAuth("DE*SWN*E1001*1", "ca7d0000-0000-4000-8000-000000000002")) }
        val cancel = hasText("Cancel") and hasAnySibling(hasText("Contact support"))
        compose.framesUntil {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            compose.onAllNodes(cancel).fetchSemanticsNodes().isNotEmpty()
        }
        return cancel
    }

    @Test
    fun chargePointNotAtTheStationAndNoSelectedCardAreSaid() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            // A charge point the station does not have (a link from elsewhere) is reported over the station's charge points.
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", "DE*SWN*E9999*1")) }
            compose.framesUntil { compose.onAllNodesWithText("Charge point not found").fetchSemanticsNodes().isNotEmpty() }
            // The user has cards, none of them chosen yet (no default card).
            compose.framesUntil { compose.onAllNodesWithText("No charging card selected").fetchSemanticsNodes().isNotEmpty() }
            // The charging card's row opens the card picker (it opened the support).
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasText("Select a charging card"))
            compose.framesUntil {
                var picker = false
                scenario.onActivity { picker = it.navigator!!.currentDestination!!.hasRoute(NavRouteChargeCardSelection::class) }
                picker
            }
        }
    }

    @Test
    fun cardOfABlockedCustomerCannotStartCharging() {
        app.signIn()
        synchronized(app.backend.state) { app.backend.state.customers.getValue(app.backend.state.cards.getValue(StubState.CARD_ID).customerId).status = "BLOCKED" }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", "DE*SWN*E1001*1")) }
            // A screen takes clicks once its cards are loaded and its way in has ended.
            compose.framesUntil { compose.onAllNodesWithText("No charging card selected").fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasText("Select a charging card"))
            compose.framesUntil { compose.onAllNodesWithText("ENERGIE SÜDTAL").fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasText(StubState.CARD_ID))
            // Back on the summary with the card, the station reads as not possible to charge at: its start is off.
            val start = hasText("Start charging") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Disabled)
            compose.framesUntil {
                var summary = false
                scenario.onActivity { summary = it.navigator!!.currentDestination!!.hasRoute(NavRouteChargingSummaryAuth::class) }
                summary && compose.onAllNodes(hasText(StubState.CARD_ID) and hasAnySibling(hasText("Contact support"))).fetchSemanticsNodes().isNotEmpty() &&
                    compose.onAllNodes(start).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun failedCardLoadIsTriedAgain() {
        app.signIn()
        // A card of a contract the backend doesn't know makes the cards request fail.
        synchronized(app.backend.state) {
            app.backend.state.cards["broken"] = ChargingCard("broken", app.backend.state.cards.getValue(StubState.CARD_ID).customerId, "missing", "ACTIVE", null, null)
        }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", "DE*SWN*E9999*1")) }
            // The failure shows the app's load error (title and message) with its retry button.
            compose.framesUntil { compose.onAllNodes(hasText("Could not load data") and hasAnySibling(hasText("The data could not be loaded. Please try again."))).fetchSemanticsNodes().isNotEmpty() }
            synchronized(app.backend.state) { app.backend.state.cards.remove("broken") }
            // Trying again loads the cards again on this screen (it does not open the support).
            compose.clickNode(scenario, hasText("Try again"))
            compose.framesUntil { compose.onAllNodesWithText("No charging card selected").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { assertFalse(it.navigator!!.currentDestination!!.hierarchy.any { d -> d.hasRoute(NavRouteSupportGraph::class) }) }
        }
    }
}
