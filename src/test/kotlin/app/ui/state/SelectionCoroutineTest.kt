package app.ui.state

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.charging.nav.NavRouteChargingSummaryUnauth
import app.charging.nav.NavRoutePaymentMethods
import app.charging.nav.NavRouteChargingStartUnauth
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
import addressform.unauth.addInvoice
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.state.ToggleableState
import app.charging4.Address
import app.invoice2.InvoiceRepository
import app.invoice3.InvoiceAddress
import app.ui2.toDtoModel
import de.syletec.ladeapp.features.start.clickNode
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.payment.screen.LceContent
import app.theme.ThemeUtils
import work.result.ErrorWithValue
import work.result.IoFailure
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the running app: a charge point chosen for a station leads a guest to its charging summary (its card),
 * which names the payment method chosen for it (the methods name the operator's reservation amount); a
 * payment that comes back failed stops the charge started for it; the start waits for the terms and the pre-payment
 * reservation, a new credit card is checked on the card form before the charge starts with it, and the charge, cancelled while it waits for the vehicle, is
 * stopped and left.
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
            // The summary shows the charge point in its card: its EVSE id beside its plug type.
            compose.framesUntil { compose.onAllNodes(hasText("DE*SWN*E1001*1") and hasAnySibling(hasText("Type 2"))).fetchSemanticsNodes().isNotEmpty() }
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
            // The pre-payment consent names the operator's reservation amount.
            compose.framesUntil { compose.onAllNodesWithText("50.00 is reserved before charging", substring = true).fetchSemanticsNodes().isNotEmpty() }
            click("Choose a payment method")
            shows(NavRoutePaymentMethods::class)
            compose.framesUntil { compose.onAllNodesWithText("PayPal").fetchSemanticsNodes().isNotEmpty() }
            // The saving's legal text names the operator's reservation amount.
            compose.framesUntil { compose.onAllNodesWithText("50.00 is reserved", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // The operator's stored method is chosen; the summary names it with its masked card number.
            compose.mainClock.advanceTimeBy(1_000)
            click("Save")
            shows(NavRouteChargingSummaryUnauth::class)
            // The way back animates; a touch before its end lands on the leaving screen.
            compose.mainClock.advanceTimeBy(1_000)
            compose.framesUntil { compose.onAllNodesWithText("Credit card ************1111").fetchSemanticsNodes().isNotEmpty() }
            click("Billing address")
            shows(NavRouteAddressListUnauth::class)
            compose.framesUntil { compose.onAllNodesWithText("Add address").fetchSemanticsNodes().isNotEmpty() }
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

    @Test
    fun guestPaysWithANewCreditCardCheckedOnTheCardForm() {
        val address = InvoiceAddress(UUID.randomUUID(), "Erika", "Gast", false, null, null, "erika@example.com", Address("Domkloster 4", "", "Köln", "50667", Country.DE), true)
        runBlocking { (app.component.invoiceRepository.get() as InvoiceRepository).localStore.addInvoice(address.toDtoModel()) }
        fun View.webView(): WebView? =
            this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingSummaryUnauth("st-koeln-dom", "DE*SWN*E1001*1")) }
            compose.framesUntil { compose.onAllNodesWithText("Erika Gast", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasText("Choose a payment method"))
            compose.framesUntil { compose.onAllNodesWithText("PayPal").fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasText("Credit card"))
            // The card is to be saved for the operator's later charges.
            compose.clickNode(scenario, SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState))
            compose.framesUntil { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On)).fetchSemanticsNodes().isNotEmpty() }
            val save = { compose.onAllNodes(hasText("Save") and hasClickAction()).fetchSemanticsNodes().filter { SemanticsProperties.Disabled !in it.config } }
            compose.framesUntil { save().isNotEmpty() }
            scenario.onActivity { save()[0].config[SemanticsActions.OnClick].action!!() }
            compose.framesUntil { compose.onAllNodesWithText("Credit card").fetchSemanticsNodes().size == 1 && compose.onAllNodesWithText("PayPal").fetchSemanticsNodes().isEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            // The terms and the pre-payment reservation are accepted.
            for (consent in compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState)).fetchSemanticsNodes()) {
                scenario.onActivity { consent.config[SemanticsActions.OnClick].action!!() }
            }
            val start = { compose.onAllNodes(hasText("Start charging") and hasClickAction()).fetchSemanticsNodes().filter { SemanticsProperties.Disabled !in it.config } }
            compose.framesUntil { start().isNotEmpty() }
            // With the terms (the first check box) or the pre-payment reservation (the second) taken back, charging cannot start.
            for (index in 0..1) {
                val consent = { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState)).fetchSemanticsNodes()[index].config[SemanticsActions.OnClick].action!! }
                scenario.onActivity { consent()() }
                compose.framesUntil { start().isEmpty() }
                scenario.onActivity { consent()() }
                compose.framesUntil { start().isNotEmpty() }
            }
            scenario.onActivity { start()[0].config[SemanticsActions.OnClick].action!!() }

            // The card form opens; its page's answer comes back to the summary, which starts with the checked card.
            var page: WebView? = null
            compose.framesUntil { scenario.onActivity { page = it.window.decorView.webView() }; page != null }
            val bridge = shadowOf(page).getJavascriptInterface("Android")
            bridge.javaClass.getMethod("postMessage", String::class.java)
                .invoke(bridge, """{"status":"VALID","pseudocardpan":"9410010000012345","truncatedcardpan":"411111XXXXXX1111","cardexpiredate":"3012"}""")
            var payment: Intent? = null
            // (The map asks for permissions meanwhile.)
            compose.framesUntil { scenario.onActivity { payment = shadowOf(it).nextStartedActivity?.takeIf { i -> i.action == Intent.ACTION_VIEW } ?: payment }; payment != null }
            // The provider's page opens in the app's Custom Tab (it went to a plain browser).
            assertTrue(payment!!.hasExtra(CustomTabsIntent.EXTRA_SESSION))
            // The started charge saved the card for its operator.
            val saved = runBlocking(Dispatchers.IO) { (app.component.contractRepository.get() as ContractRepository).fetchContract("0b1d0000-0000-4000-8000-000000000001") }
            assertEquals("411111XXXXXX1111", saved?.maskedCreditCardNumber)
            // The provider approved the checked card at once; its return opens the charge process.
            assertTrue(payment!!.data.toString().endsWith("/success"))
            scenario.onActivity { it.handleDeeplink(payment!!, it.navigator!!) }
            compose.framesUntil {
                var started = false
                scenario.onActivity { started = it.navigator!!.currentDestination!!.hasRoute(NavRouteChargingStartUnauth::class) }
                started
            }
            // While it waits for the vehicle it asks to plug in (the plug illustration's caption and the notice), and it is cancelled: the backend stops it and the charging graph is left.
            compose.framesUntil { compose.onAllNodes(hasText("Plug in your vehicle.")).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1, compose.onAllNodesWithText("Connect your vehicle to the charge point.").fetchSemanticsNodes().size)
            compose.clickNode(scenario, hasText("Cancel") and hasAnySibling(hasText("Contact support")))
            compose.framesUntil {
                var left = false
                scenario.onActivity { left = it.navigator!!.currentDestination!!.hierarchy.none { d -> d.hasRoute(NavRouteChargingGraph::class) } }
                left
            }
            assertEquals("FINISHED", synchronized(app.backend.state) { app.backend.state.processes.values.single().status })
        }
    }

    /** The payment methods that failed to load show the app's error texts (ErrorContent) with a retry. */
    @Test
    fun paymentMethodsThatFailedToLoadShowTheAppsErrorTextsWithARetry() {
        var retried = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeUtils.themeContent { LceContent(ErrorWithValue<Any>(null, IoFailure(RuntimeException())), { retried++ }) {} } }
        compose.framesUntil { compose.onAllNodesWithText("The data could not be loaded. Please try again.").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Try again") and hasClickAction()).fetchSemanticsNodes()[0].config[SemanticsActions.OnClick].action!!()
        assertEquals(1, retried)
    }
}
