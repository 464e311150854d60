package app.navigation.routes

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import app.api.enums.CountryCode
import app.api.enums.PaymentMethod
import app.api.enums.ZallaRoMode
import app.api3.ZallaRoApi
import app.charging.nav.NavRouteChargingStartUnauth
import app.di.TestApp
import app.support.NavRouteProfileSupportGraph
import de.syletec.ladeapp.apimodel.model.AdhocBillingDataDto
import de.syletec.ladeapp.apimodel.model.AdhocChargingConsentDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentDataDto
import de.syletec.ladeapp.apimodel.model.AdhocPaymentRequestDto
import de.syletec.ladeapp.apimodel.model.PaymentRedirectUrlsDto
import de.syletec.ladeapp.apimodel.model.StartAdhocZallaRoRequestDto
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the running app: the support opened from the profile lists the signed-in user's provider
 * contacts; the support opened from a guest's charge process shows its operator's contact.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSupportRouteTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun profileSupportShowsTheProvidersContact() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            // The profile support graph has no support arguments: its view model gets those of no operator.
            scenario.onActivity { it.navigator!!.navigate(NavRouteProfileSupportGraph) }
            compose.framesUntil { compose.onAllNodesWithText("kundenservice@swn.example").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun guestChargeSupportShowsTheOperatorsContact() {
        val api = app.component.zallaRoApi.get() as ZallaRoApi
        val id = runBlocking {
            val payment = AdhocPaymentDataDto(PaymentMethod.CREDIT_CARD, PaymentRedirectUrlsDto("ladeapp://ok", "ladeapp://cancel", "ladeapp://error"), "9410010000123456")
            val request = AdhocPaymentRequestDto("DE*SWN*E1001*1", "t-adhoc-swn", AdhocBillingDataDto("Muster", "erika@example.com", CountryCode.DE), payment)
            val id = api.startAdhocZallaRo(StartAdhocZallaRoRequestDto("test-installation", AdhocChargingConsentDto(true, true), request)).zallaRo.id
            // Each poll moves the process on a step: ready to connect, then charging.
            repeat(2) { api.getZallaRo(id, ZallaRoMode.ADHOC) }
            id
        }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargingStartUnauth(id)) }
            // Once the process is loaded its support is that of its operator (the station's BDEW id).
            compose.framesUntil { compose.onAllNodesWithText("Show details").fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, hasText("Contact support"))
            compose.framesUntil { compose.onAllNodesWithText("laden@swn.example").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
