package app.charging5

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import app.api.enums.CountryCode
import app.api.enums.PaymentMethod
import app.api.enums.ZallaRoMode
import app.api3.ZallaRoApi
import app.di.TestApp
import app.minodor.NavRouteMinoDorGraph
import de.syletec.ladeapp.apimodel.model.AdhocBillingDataDto
import de.syletec.ladeapp.apimodel.model.AdhocChargingConsentDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentDataDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentRequestDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.StartAdhocZallaRoRequestDto
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J54/J55 on the running app: a guest's running charge on its status screen opens its details and stops. */
@RunWith(RobolectricTestRunner::class)
class ChargingScreenTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun runningChargeOpensItsDetailsAndStops() {
        val api = app.component.zallaRoApi.get() as ZallaRoApi
        val id = runBlocking {
            val payment = AdhocPaymentDataDto(PaymentMethod.CREDIT_CARD, PaymentRedirectUrlsDto("ladeapp://ok", "ladeapp://cancel", "ladeapp://error"), "9410010000123456")
            val billing = AdhocBillingDataDto("Muster", "erika@example.com", CountryCode.DE)
            val request = AdhocPaymentRequestDto("DE*SWN*E1001*1", "t-adhoc-swn", billing, payment)
            val id = api.startAdhocZallaRo(StartAdhocZallaRoRequestDto("test-installation", AdhocChargingConsentDto(true, true), request)).zallaRo.id
            // Each poll moves the process on a step: ready to connect, then charging.
            repeat(2) { api.getZallaRo(id, ZallaRoMode.ADHOC) }
            id
        }
        fun click(matcher: SemanticsMatcher) {
            compose.framesUntil { compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(matcher and hasClickAction())[0].performClick()
        }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteMinoDorGraph(id)) }
            click(hasText("Show details"))
            compose.framesUntil {
                var details = false
                scenario.onActivity { details = it.navigator!!.currentDestination!!.hasRoute(MinoDorDetailsRoute::class) }
                details
            }
            scenario.onActivity { it.navigator!!.popBackStack() }
            // The way back animates; a touch before its end lands on the leaving screen.
            compose.mainClock.advanceTimeBy(1_000)
            click(hasText("Stop"))
            click(hasText("Stop") and hasAnyAncestor(isDialog()))
            compose.framesUntil { app.backend.state.processes.getValue(id).status == "FINISHED" }
        }
    }
}
