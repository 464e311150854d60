package app.ui.state

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.charging.nav.NavRoutePaymentMethods
import addressform.unauth.NavRouteAddressListUnauth
import app.stationdetail.nav.NavRouteChargingGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.di.TestApp
import app.charging4.AdhocBillingData
import app.charging4.AdhocChargingConsent
import app.charging4.AdhocPaymentData
import app.charging4.AdhocPaymentRequest
import app.charging4.ChargePointId
import app.charging4.Country
import app.charging4.PaymentMethod
import app.charging4.TariffId
import app.data.getChargingSummaryUri
import app.deeplink.DeepLinks
import app.elvano.AdhocChargeStarter
import app.contractapi.ContractRepository
import app.payment.PaymentInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J42/J52 on the running app: a charge point chosen for a station leads a guest to its charging summary,
 * which names the payment method chosen for it; a payment that comes back failed stops the charge
 * started for it.
 */
@RunWith(RobolectricTestRunner::class)
class SelectionCoroutineTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    @Test
    fun chosenChargePointOfTheStationOpensItsGuestSummary() {
        compose.launchAfterIntro().use { scenario ->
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

    @Test
    fun guestChoosesAChargePointWithoutACardThenAddressAndPaymentMethodOpen() {
        val stored = PaymentInfoEntity("0b1d0000-0000-4000-8000-000000000001", null, PaymentMethod.CREDIT_CARD, "************1111")
        runBlocking(Dispatchers.IO) { (app.component.contractRepository.get() as ContractRepository).api.savePaymentInfo(stored) }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingGraph("st-koeln-dom", null)) }
            compose.framesUntil { compose.onAllNodesWithText("DE*SWN*E1001*1", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // An ad hoc charge needs no charging card.
            assertTrue(compose.onAllNodesWithText("Select a charging card").fetchSemanticsNodes().isEmpty())

            compose.onAllNodesWithText("DE*SWN*E1001*1", substring = true)[0].performClick()
            fun shows(route: kotlin.reflect.KClass<*>) = compose.framesUntil {
                var shown = false
                scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(route) }
                shown
            }
            fun click(text: String) {
                val button = { compose.onAllNodes(hasText(text) and hasClickAction()) }
                compose.framesUntil { button().fetchSemanticsNodes().isNotEmpty() }
                button()[0].performClick()
            }
            shows(NavRouteChargingSummaryUnauth::class)
            click("Choose a payment method")
            shows(NavRoutePaymentMethods::class)
            compose.framesUntil { compose.onAllNodesWithText("PayPal").fetchSemanticsNodes().isNotEmpty() }
            // The operator's stored method is chosen; the summary names it with its masked card number.
            compose.mainClock.advanceTimeBy(1_000)
            click("Save")
            shows(NavRouteChargingSummaryUnauth::class)
            // The way back animates; a touch before its end lands on the leaving screen.
            compose.mainClock.advanceTimeBy(1_000)
            compose.framesUntil { compose.onAllNodesWithText("Credit card ************1111").fetchSemanticsNodes().isNotEmpty() }
            click("Billing address")
            shows(NavRouteAddressListUnauth::class)
            compose.framesUntil { compose.onAllNodesWithText("New invoice address").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun failedPaymentStopsTheStartedChargeInTheBackground() {
        compose.launchAfterIntro().use { scenario ->
            val starter = app.component.adhocChargeStarter.get() as AdhocChargeStarter
            val id = runBlocking {
                val billing = AdhocBillingData("Muster", "erika@example.com", Country.DE, "Erika", null, null, null, null, null)
                val payment = AdhocPaymentData(PaymentMethod.PAYPAL, "ladeapp://ok", "ladeapp://cancel", "ladeapp://error", null, payoneUserId = null, recurring = false)
                starter.startAdhocCharge(AdhocChargingConsent(true, true), AdhocPaymentRequest(ChargePointId("DE*SWN*E1001*1"), TariffId("t-adhoc-swn"), billing, payment)).zallaRo.id.value
            }
            // The payment provider returns through the summary's deep link.
            val back = Intent(Intent.ACTION_VIEW, DeepLinks.getChargingSummaryUri("st-koeln-dom", "DE*SWN*E1001*1", "error"))
            scenario.onActivity { it.handleDeeplink(back, it.navigator!!) }
            compose.framesUntil { compose.onAllNodesWithText("Payment failed").fetchSemanticsNodes().isNotEmpty() }
            val stop = { WorkManager.getInstance(app.context).getWorkInfosForUniqueWork("stop_charge_process_$id").get() }
            compose.framesUntil { stop().isNotEmpty() }
            assertEquals(NetworkType.CONNECTED, stop().single().constraints.requiredNetworkType)
        }
    }
}
