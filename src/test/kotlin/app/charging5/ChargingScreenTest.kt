package app.charging5

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.api.enums.CountryCode
import app.api.enums.PaymentMethod
import app.api.enums.ZallaRoMode
import app.api.workerParameters
import app.api3.ZallaRoApi
import app.di.TestApp
import app.minodor.NavRouteMinoDorGraph
import de.syletec.ladeapp.apimodel.model.AdhocBillingDataDto
import de.syletec.ladeapp.apimodel.model.AdhocChargingConsentDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentDataDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentRequestDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.StartAdhocZallaRoRequestDto
import de.syletec.ladeapp.apimodel.model.StartContractZallaRoRequestDto
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.zallaro.impl.auth.StopZallaRoAuthWorker
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal
import user.User

/**
 * On the running app: a guest's running charge on its status screen shows its charging time, energy and cost so far,
 * opens its details (its station) and stops; a failed load of its details shows the load error and loads again; its support
 * names its operator; a failed stop is said and sent again; a signed-in user's stop is handed to the stop worker.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingScreenTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    private fun click(matcher: SemanticsMatcher) {
        compose.framesUntil { compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher and hasClickAction())[0].performClick()
    }

    /** A guest's charge at the Dom station, polled on until it runs. */
    private fun runningGuestCharge(): String {
        val api = app.component.zallaRoApi.get() as ZallaRoApi
        return runBlocking {
            val payment = AdhocPaymentDataDto(PaymentMethod.CREDIT_CARD, PaymentRedirectUrlsDto("ladeapp://ok", "ladeapp://cancel", "ladeapp://error"), "9410010000123456")
            val billing = AdhocBillingDataDto("Muster", "erika@example.com", CountryCode.DE)
            val request = AdhocPaymentRequestDto("DE*SWN*E1001*1", "t-adhoc-swn", billing, payment)
            val id = api.startAdhocZallaRo(StartAdhocZallaRoRequestDto("test-installation", AdhocChargingConsentDto(true, true), request)).zallaRo.id
            // Each poll moves the process on a step: ready to connect, then charging.
            repeat(2) { api.getZallaRo(id, ZallaRoMode.ADHOC) }
            id
        }
    }

    @Test
    fun runningChargeOpensItsDetailsAndStops() {
        val id = runningGuestCharge()
        // Without its station the stand-in adds no energy to the 12.500 kWh it reports.
        val station = synchronized(app.backend.state) {
            app.backend.state.processes.getValue(id).consumedKwh = BigDecimal("12.500")
            app.backend.state.processes.getValue(id).initiated = app.backend.state.processes.getValue(id).initiated!!.minusMinutes(5)
            app.backend.state.stations.remove("st-koeln-dom")!!
        }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteMinoDorGraph(id)) }
            // The charging time since the start five minutes back, as hours:minutes:seconds, still so once the ticks have written it (not 00:00:00).
            val elapsed = SemanticsMatcher("charging time") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("00:0[5-9]:\\d\\d").matches(it.text) } }
            compose.framesUntil { compose.onAllNodes(elapsed).fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(compose.onAllNodes(elapsed).fetchSemanticsNodes().isNotEmpty())
            // The cost so far, under its label.
            compose.framesUntil { compose.onAllNodes(hasText("€", substring = true) and hasAnySibling(hasText("Cost"))).fetchSemanticsNodes().isNotEmpty() }
            // The energy so far, under its label, as the app's energy formatter writes it.
            compose.framesUntil { compose.onAllNodes(hasText("12.5 kWh") and hasAnySibling(hasText("Energy charged"))).fetchSemanticsNodes().isNotEmpty() }
            synchronized(app.backend.state) { app.backend.state.stations["st-koeln-dom"] = station }
            click(hasText("Show details"))
            compose.framesUntil {
                var details = false
                scenario.onActivity { details = it.navigator!!.currentDestination!!.hasRoute(MinoDorDetailsRoute::class) }
                details
            }
            // The details list the charge's station (the first commit's charge-details list).
            compose.framesUntil { compose.onAllNodes(hasText("Parkhaus Dom")).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { it.navigator!!.popBackStack() }
            // The way back animates; a touch before its end lands on the leaving screen.
            compose.mainClock.advanceTimeBy(1_000)
            click(hasText("Stop"))
            click(hasText("Stop") and hasAnyAncestor(isDialog()))
            compose.framesUntil { app.backend.state.processes.getValue(id).status == "FINISHED" }
        }
    }

    @Test
    fun failedDetailsLoadShowsTheLoadErrorAndLoadsAgain() {
        val id = runningGuestCharge()
        // The stand-in fails the details while the charge's station is gone.
        val station = synchronized(app.backend.state) { app.backend.state.stations.remove("st-koeln-dom")!! }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteMinoDorGraph(id)) }
            click(hasText("Show details"))
            // The details load on the main looper; their failure shows the app's load error and its retry button.
            val shown = { matcher: SemanticsMatcher -> compose.framesUntil { ShadowLooper.idleMainLooper(); compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() } }
            shown(hasText("Could not load data") and hasAnySibling(hasText("The data could not be loaded. Please try again.")))
            synchronized(app.backend.state) { app.backend.state.stations["st-koeln-dom"] = station }
            click(hasText("Try again"))
            shown(hasText("Trankgasse 7", substring = true))
        }
    }

    @Test
    fun supportOfAGuestsChargeNamesItsOperator() {
        val id = runningGuestCharge()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteMinoDorGraph(id)) }
            compose.clickNode(scenario, hasText("Contact support"))
            // A guest has no provider: the charge's operator is whom to ask.
            compose.framesUntil { compose.onAllNodes(hasText("Operated by Stadtwerke Nordheim")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun failedStopIsSaidAndSentAgain() {
        val id = runningGuestCharge()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteMinoDorGraph(id)) }
            click(hasText("Stop"))
            // The stand-in does not know the process for a moment: the stop fails.
            val process = synchronized(app.backend.state) { app.backend.state.processes.remove(id)!! }
            click(hasText("Stop") and hasAnyAncestor(isDialog()))
            compose.framesUntil { compose.onAllNodes(hasText("Charging could not be stopped.", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            synchronized(app.backend.state) { app.backend.state.processes[id] = process }
            click(hasText("Try again") and hasAnyAncestor(isDialog()))
            compose.framesUntil { process.status == "FINISHED" }
        }
    }

    @Test
    fun signedInUsersStopIsHandedToTheStopWorker() {
        app.signIn()
        val userId = (app.session.readOnlyState.value as User).id
        val api = app.component.getAuthState().zallaRoRepo()
        val id = runBlocking {
            val id = api.startContractZallaRo(StartContractZallaRoRequestDto("ca7d0000-0000-4000-8000-000000000002", "DE*SWN*E1001*1")).id
            repeat(2) { api.getZallaRo(id, ZallaRoMode.CONTRACT) }
            id
        }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteMinoDorGraph(id)) }
            click(hasText("Stop"))
            click(hasText("Stop") and hasAnyAncestor(isDialog()))
            // The stop runs as the user's unique work for this process, when a network is there.
            val stop = { WorkManager.getInstance(app.context).getWorkInfosForUniqueWork("stop_charge_process_$id").get() }
            compose.framesUntil { stop().isNotEmpty() }
            val work: WorkInfo = stop().single()
            assertTrue("user:$userId" in work.tags && work.constraints.requiredNetworkType == NetworkType.CONNECTED)
            // Its run, as the app's WorkManager builds the worker (Robolectric reports no network to it).
            val worker = app.context.workManagerConfiguration.workerFactory.createWorker(
                app.context, StopZallaRoAuthWorker::class.java.name, workerParameters(workDataOf("charge_process_id" to id)),
            ) as StopZallaRoAuthWorker
            assertEquals(Result.success(), runBlocking { worker.doWork() })
            assertEquals("FINISHED", app.backend.state.processes.getValue(id).status)
        }
    }
}
