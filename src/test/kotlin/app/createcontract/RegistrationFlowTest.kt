package app.createcontract

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.api.idleUntil
import app.contract.ui.PelraDorDetailsViewModel
import app.contract.ui.retry
import app.di.TestApp
import app.invoice.compose.PelraDorViewModel
import app.onboarding.screens.ContractCreationViewModel
import app.ui2.retry
import app.ui.components.ValidationErrorState
import app.ui.components.ValidationIncomplete
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import work.result.ErrorWithValue
import work.result.Success
import java.time.Duration

/**
 * On the running app, step by step as a user goes: the contract is created
 * by the backend stand-in, which sends a direct debit contract straight to the app's success link;
 * that link is handed back to the app as the browser would. A card is checked by the card form
 * first.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationFlowTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun route(): String {
        var route = ""
        scenario.onActivity { route = it.navigator?.currentDestination?.route.orEmpty() }
        return route.substringBefore('/')
    }

    private fun await(what: String, done: () -> Boolean) {
        try {
            // Time passes on the main looper too: the provider search waits out its debounce there.
            compose.framesUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }
        } catch (e: IllegalStateException) {
            throw AssertionError("$what: not reached on ${route()}", e)
        }
    }

    private fun shows(route: String) = await(route) { route().endsWith(route) }

    /** Clicks once the screen has come in, as a user does (the provider list drops taps until its entry is started). */
    private fun click(matcher: SemanticsMatcher) {
        val nodes = { compose.onAllNodes(matcher and hasClickAction() and isEnabled()).fetchSemanticsNodes() }
        await(matcher.description) {
            var resumed = false
            scenario.onActivity { resumed = it.navigator?.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED }
            resumed && nodes().isNotEmpty()
        }
        val click = nodes()[0].config[SemanticsActions.OnClick].action!!
        scenario.onActivity { click() }
        compose.mainClock.advanceTimeBy(500)
    }

    private fun click(text: String) = click(hasText(text))

    /** From the map to the add-contract flow: Profile, Contracts, Add contract. */
    private fun openAddContract() {
        click(hasContentDescription("Profile"))
        click("Contracts")
        click(hasContentDescription("Add contract"))
    }

    private fun click(role: Role) = click(SemanticsMatcher.expectValue(SemanticsProperties.Role, role))

    private fun type(label: String, text: String) {
        val field = { compose.onAllNodes(hasSetTextAction() and hasText(label, substring = true)).fetchSemanticsNodes() }
        await(label) { field().isNotEmpty() }
        val set = field().last().config[SemanticsActions.SetText].action!!
        scenario.onActivity { set(AnnotatedString(text)) }
        compose.mainClock.advanceTimeByFrame()
    }

    /** The open shipping address form keeps a typed street over a stop of the app; then back to the summary. */
    private fun typedStreetStaysOverAStop() {
        type("Street", "Ringstraße")
        scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        compose.mainClock.advanceTimeBy(500)
        assertTrue(compose.onAllNodes(hasSetTextAction() and hasText("Ringstraße")).fetchSemanticsNodes().isNotEmpty())
        scenario.onActivity { it.navigator!!.navigateUp() }
        await("summary again") { route().contains("Summary") }
    }

    private fun personalData(email: String) {
        shows("NavRoutePersonalData")
        click(Role.DropdownList)
        click("Mr")
        type("First name", "Erika")
        type("Last name", "Musterfrau")
        // A definite mismatch marks the e-mail, an address still being typed does not (it was marked too).
        val emailMarked = { compose.onAllNodes(hasText("E-mail", substring = true) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty() }
        type("E-mail", "erika@@")
        await("wrong e-mail marked") { emailMarked() }
        type("E-mail", "erika@")
        await("e-mail being typed") { !emailMarked() }
        type("E-mail", email)
        type("Repeat e-mail", email)
        val open = { compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        await("step open") { open() }
        // A repeat that differs holds the step.
        type("Repeat e-mail", "x$email")
        await("repeat differs") { !open() }
        type("Repeat e-mail", email)
        await("step open again") { open() }
        // A last name of one letter holds the step, as the first commit's check of 2 to 50 letters says (it was taken).
        type("Last name", "M")
        await("short last name") { !open() }
        type("Last name", "Musterfrau")
        click("Continue")
    }

    /** A billing address of the form (salutation to city), then on. */
    private fun address() {
        // The salutation menu lists the salutations' names (it listed the enum's MRS).
        click(Role.DropdownList)
        click("Mrs")
        type("Street", "Hauptstraße")
        type("House number", "5")
        type("Postal code", "50667")
        type("City", "Köln")
        click("Continue")
    }

    private fun ibanMarked() = compose.onAllNodes(hasText("IBAN", substring = true) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Direct debit: a wrong IBAN is marked and holds the step, a valid one is not marked and goes
     * on with its mandate (a valid IBAN was marked while the mandate was off, a wrong one taken
     * once it was on); then [onSummary], the summary's terms ([accept]) and the order through its [order] button.
     */
    private fun directDebitAndOrder(order: String, accept: () -> Unit, onSummary: () -> Unit = {}) {
        click("SEPA direct debit")
        type("IBAN", "DE12AB")
        await("wrong IBAN marked") { ibanMarked() }
        type("IBAN", "DE89370400440532013000")
        await("valid IBAN") { !ibanMarked() }
        click(Role.Switch)
        type("IBAN", "DE12AB")
        await("wrong IBAN marked with the mandate") { ibanMarked() }
        assertTrue(compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isEmpty())
        type("IBAN", "DE89370400440532013000")
        click("Continue")
        await("summary") { route().contains("Summary") }
        onSummary()
        accept()
        click(order)
    }

    /** The registration summary's terms, and the payment provider's data processing the provider's new terms ask for. */
    private fun acceptTerms() {
        click(Role.Checkbox)
        click(hasText("payment provider processes my data", substring = true))
    }

    /** A new user from the intro through the registration's steps up to its payment method. */
    private fun registerUpToPayment() {
        click("Continue")
        click("Register")
        click("Create account")
        shows("NavRouteProvider")
        click("Stadtwerke Nordheim")
        shows("NavRouteContractSelection")
        // The offer's card shows its tariffs and notes, as the first commit's offers screen (it showed the name alone).
        await("offer card") { listOf("Basis", "Monatlich kündbar.", "Further contract information").all { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
        click("Select contract")
        shows("NavRoutePersonalData")
        // The step counts as the first commit's personal data form does it (it showed "3 of 7").
        await("step") { compose.onAllNodes(hasText("Step 3 of 7")).fetchSemanticsNodes().isNotEmpty() }
        personalData("erika@example.com")
        shows("NavRouteBillingAddress")
        // The step's top bar names the address (the bar left its headline out).
        await("headline") { compose.onAllNodes(hasText("Billing address")).fetchSemanticsNodes().isNotEmpty() }
        // The address's country shows by its name (it showed the enum's "DE").
        await("country") { compose.onAllNodes(hasText("Germany")).fetchSemanticsNodes().isNotEmpty() }
        address()
        shows("NavRouteOrderCards")
        // The offer's maximum holds the count, as the first commit's count section says (any number was taken).
        type("Number of charging cards", "4")
        await("maximum") { compose.onAllNodes(hasText("At most 3 items allowed")).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isEmpty() }
        type("Number of charging cards", "2")
        click("Continue")
        shows("NavRoutePaymentMethodSelection")
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /** The link the app opened in the browser, given back to the app. */
    private fun returnFromBrowser(link: String) {
        var opened: Intent? = null
        await("browser") { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened?.action == Intent.ACTION_VIEW }
        assertEquals(link, opened!!.data.toString())
        scenario.onActivity { it.handleDeeplink(Intent(Intent.ACTION_VIEW, opened!!.data), it.navigator!!) }
    }

    /** A payment that failed returns through the registration confirmation's deep link, which says so. */
    @Test
    fun failedPaymentReturnsToAConfirmationThatSaysSo() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            scenario.onActivity { it.handleDeeplink(Intent(Intent.ACTION_VIEW, Uri.parse("ladeapp-prod://registration/confirmation/paymenterror")), it.navigator!!) }
            await("payment failed") { compose.onAllNodes(hasText("Payment failed")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun newUserRegistersFromTheIntroWithDirectDebit() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            registerUpToPayment()
            // The registration's summary is the first commit's (its button continues).
            directDebitAndOrder("Continue", ::acceptTerms) {
                // Changed from the summary, the payment step shows the method chosen, with its IBAN.
                compose.clickNode(scenario, hasText("SEPA direct debit"))
                shows("NavRoutePaymentMethodSelectionEdit")
                // Its way in over, the step shows what it holds.
                compose.mainClock.advanceTimeBy(1_000)
                await("IBAN") { compose.onAllNodes(hasSetTextAction() and hasText("DE89370400440532013000")).fetchSemanticsNodes().isNotEmpty() }
                scenario.onActivity { it.navigator!!.navigateUp() }
                await("summary again") { route().contains("Summary") }
                // Changed from the summary, the personal data show the customer type kept (a business customer showed as private).
                click("erika@example.com")
                click("Business customer")
                type("Company name", "Muster GmbH")
                click("Continue")
                await("summary after the personal data") { route().contains("Summary") }
                click("erika@example.com")
                await("business customer") { compose.onAllNodes(hasSetTextAction() and hasText("Muster GmbH")).fetchSemanticsNodes().isNotEmpty() }
                click("Private customer")
                click("Continue")
                await("summary after the private customer") { route().contains("Summary") }
                // A shipping address changed from the summary keeps what is typed over a stop of the app (the stored one came back).
                click("Shipping address")
                click(Role.DropdownList)
                click("Mrs")
                listOf("First name" to "Erika", "Last name" to "Musterfrau", "Street" to "Domstraße",
                    "House number" to "1", "Postal code" to "50667", "City" to "Köln").forEach { (label, text) -> type(label, text) }
                click("Continue")
                await("summary with the shipping address") { route().contains("Summary") }
                click("Shipping address")
                typedStreetStaysOverAStop()
            }
            val state = app.backend.state
            await("new user's contract") { synchronized(state) { state.contracts.values.any { state.users[it.userId]?.email == "erika@example.com" } } }
            val contract = synchronized(state) { state.contracts.values.single { state.users[it.userId]?.email == "erika@example.com" } }
            assertEquals("0ffe0000-0000-4000-8000-000000000001" to "SEPA", contract.offerId to contract.paymentMethod)
            // The cards ordered on the order-cards step.
            assertEquals(2, contract.countOfOrderedCards)
            // Accepting the terms is no consent to marketing (the terms box was sent as the newsletter consent).
            assertEquals(false, synchronized(state) { state.customers.getValue(contract.customerId).marketingConsent })
            returnFromBrowser("ladeapp-prod://registration/confirmation/success")
            shows("NavRouteRegistrationConfirmation")
            // The contract's success message, not the charge's.
            await("thanks") { listOf("Thank you!", "Your contract was created.").all { compose.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() } }
        }
    }

    /** An offer's further information showed its tariffs alone (then a monthly fee as the fee's class and its terms without their names), and the details' tariff link led back to the details; Try again on tariffs that failed to load reloaded the offer alone. */
    @Test
    fun offerDetailsShowTheWholeOfferAndOpenItsTariffs() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            // The intro is the first commit's intro page (a written one showed "Welcome" alone).
            await("intro") { compose.onAllNodes(hasText("Find charge stations near you")).fetchSemanticsNodes().isNotEmpty() }
            listOf("Continue", "Register", "Create account", "Stadtwerke Nordheim", "Further contract information").forEach(::click)
            shows("NavRouteContractDetails")
            await("whole offer") { listOf("Contract information", "Monthly fees", "From month 1").all { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
            // The tariff link closes the offer's third section.
            val toSection = compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Monthly fees"))).fetchSemanticsNodes()[0].config[SemanticsActions.ScrollToIndex].action!!
            val offers = synchronized(app.backend.state) { LinkedHashMap(app.backend.state.offers).also { app.backend.state.offers.clear() } }
            scenario.onActivity { toSection(2) }
            await("terms") { listOf("Initial term", "Cancellation period").all { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
            click("Tariff details")
            shows("NavRouteOfferTariffs")
            await("error") { compose.onAllNodes(hasText("Try again")).fetchSemanticsNodes().isNotEmpty() }
            synchronized(app.backend.state) { app.backend.state.offers.putAll(offers) }
            click("Try again")
            await("tariffs") { compose.onAllNodes(hasText("Heimnetz Nordheim")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The typed text goes to the backend's provider search, and the list shows what it returns. */
    @Test
    fun providerSearchNarrowsTheProviders() {
        fun shown(name: String) = compose.onAllNodes(hasText(name)).fetchSemanticsNodes().isNotEmpty()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            listOf("Continue", "Register", "Create account").forEach(::click)
            shows("NavRouteProvider")
            await("providers") { shown("Stadtwerke Nordheim") && shown("Energie Südtal") }
            type("Search", "Südtal")
            await("found") { !shown("Stadtwerke Nordheim") && shown("Energie Südtal") }
        }
    }

    /** The summary never took the card form's answer: no contract was created. */
    @Test
    fun newUserRegistersAndPaysByCreditCard() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.use {
            registerUpToPayment()
            click("Credit card")
            // The card's terms hold the step until accepted.
            assertTrue(compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isEmpty())
            click(Role.Switch)
            click("Continue")
            await("summary") { route().contains("Summary") }
            acceptTerms()
            // The summary asks for the newsletter too (it had no box for it).
            click(hasText("news and offers", substring = true))
            // Continue opens the card form, whose page posts its check result.
            fun checkCard(result: String) {
                click("Continue")
                var page: WebView? = null
                await("card form") { scenario.onActivity { page = it.window.decorView.webView() }; page != null }
                // The summary leaves the screen under the card form; its consents stay (they came back unticked).
                compose.mainClock.advanceTimeBy(1_000)
                val bridge = shadowOf(page).getJavascriptInterface("Android")
                bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, result)
            }
            // A card the provider refuses brings its message back to the summary.
            checkCard("""{"status":"INVALID","errorMessage":"Card refused"}""")
            await("refused") { compose.onAllNodes(hasText("Card refused")).fetchSemanticsNodes().isNotEmpty() }
            click("OK")
            checkCard("""{"status":"VALID","pseudocardpan":"9410010000012345","truncatedcardpan":"411111XXXXXX1111","cardexpiredate":"3012"}""")
            val state = app.backend.state
            await("new user's contract") { synchronized(state) { state.contracts.values.any { state.users[it.userId]?.email == "erika@example.com" } } }
            val contract = synchronized(state) { state.contracts.values.single { state.users[it.userId]?.email == "erika@example.com" } }
            assertEquals("Kreditkarte 411111XXXXXX1111", contract.paymentDescription)
            assertEquals(true, synchronized(state) { state.customers.getValue(contract.customerId).marketingConsent })
        }
    }

    /**
     * The provider list took no tap on a provider the user is a customer of already, and the
     * offer took the user to the personal data form as if new to the provider. A billing address of
     * its own was kept only as typed, not stored with the provider, so the summary showed none and
     * could not create the contract; edited from the summary, it was again kept only as typed and
     * never reached the contract (so was a shipping address typed there: the contract kept the one
     * picked before). The user, a business customer of the provider, was taken as a private one:
     * the forms asked for no company.
     */
    @Test
    fun signedInCustomerAddsAContractWithDirectDebit() {
        app.signIn()
        scenario = compose.launchAfterIntro()
        scenario.use {
            openAddContract()
            shows("NavRouteAddContractContractProvider")
            click("Energie Südtal")
            click("Select contract")
            // A customer of the provider goes past the personal data (it was sent to an empty form).
            shows("NavRouteAddContractBillingAddress")
            click("Shipping address")
            click(hasText("Hohenzollernring", substring = true))
            click(Role.Checkbox)
            type("First name", "Erika")
            type("Last name", "Musterfrau")
            type("Company name", "Muster GmbH")
            address()
            shows("NavRouteAddContractPaymentMethodSelection")
            // The payment step counts itself (it kept the address step's number, 4).
            await("step") { compose.onAllNodes(hasText("5 of 7")).fetchSemanticsNodes().isNotEmpty() }
            val before = synchronized(app.backend.state) { app.backend.state.contracts.keys.toSet() }
            directDebitAndOrder("Create contract", { click(Role.Checkbox) }) {
                // The terms are the first commit's terms section, with its privacy policy line (a written consent text stood there).
                await("terms") { compose.onAllNodes(hasText("Read our privacy policy:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
                compose.clickNode(scenario, hasText("Billing address", substring = true))
                shows("NavRouteEditAddress")
                type("Street", "Ringstraße")
                type("VAT ID", "DE123456789")
                compose.clickNode(scenario, hasText("Continue"))
                await("summary again") { route().contains("Summary") }
                compose.clickNode(scenario, hasText("Shipping address", substring = true))
                shows("NavRouteEditAddress")
                click(Role.DropdownList)
                click("Mrs")
                listOf("First name" to "Erika", "Last name" to "Musterfrau", "Street" to "Domstraße",
                    "House number" to "1", "Postal code" to "50667", "City" to "Köln").forEach { (label, text) -> type(label, text) }
                compose.clickNode(scenario, hasText("Continue"))
                await("summary with the shipping address") { route().contains("Summary") }
                // Changed again, what is typed stays over a stop of the app (the stored address came back).
                click(hasText("Shipping address", substring = true))
                typedStreetStaysOverAStop()
                compose.clickNode(scenario, hasText("SEPA direct debit"))
                shows("NavRouteAddContractPaymentMethodSelectionEdit")
                compose.mainClock.advanceTimeBy(1_000)
                await("IBAN") { compose.onAllNodes(hasSetTextAction() and hasText("DE89370400440532013000")).fetchSemanticsNodes().isNotEmpty() }
                scenario.onActivity { it.navigator!!.navigateUp() }
                await("summary again") { route().contains("Summary") }
            }
            await("added contract") { synchronized(app.backend.state) { app.backend.state.contracts.size > before.size } }
            val contract = synchronized(app.backend.state) { app.backend.state.contracts.values.single { it.id !in before } }
            assertEquals("0ffe0000-0000-4000-8000-000000000003" to "c0570000-0000-4000-8000-000000000002", contract.offerId to contract.customerId)
            val billing = synchronized(app.backend.state) { app.backend.state.addresses.getValue(contract.billingAddressId) }
            assertEquals("Ringstraße" to "Muster GmbH", billing.address.street to billing.companyName)
            assertEquals("Domstraße", synchronized(app.backend.state) { app.backend.state.addresses.getValue(contract.shippingAddressId).address.street })
            returnFromBrowser("ladeapp-prod://addcontract/confirmation/success")
            shows("NavRouteAddContractConfirmation")
            click("Done")
            shows("NavRouteContracts")
        }
    }

    /**
     * A customer of the provider sends the cards to the picked shipping address, which bills too (the box's default), and pays by card:
     * the summary's two consents stay ticked over a card the provider refuses (they came back unticked).
     */
    @Test
    fun signedInCustomersConsentsStayOverARefusedCard() {
        app.signIn()
        scenario = compose.launchAfterIntro()
        scenario.use {
            openAddContract()
            click("Stadtwerke Nordheim")
            click("Select contract")
            shows("NavRouteAddContractBillingAddress")
            click("Shipping address")
            click(hasText("Domkloster", substring = true))
            click("Continue")
            shows("NavRouteAddContractPaymentMethodSelection")
            click("Credit card")
            click(Role.Switch)
            click("Continue")
            await("summary") { route().contains("Summary") }
            acceptTerms()
            click("Create contract")
            var page: WebView? = null
            await("card form") { scenario.onActivity { page = it.window.decorView.webView() }; page != null }
            // The summary leaves the screen under the card form, whose page refuses the card.
            compose.mainClock.advanceTimeBy(1_000)
            val bridge = shadowOf(page).getJavascriptInterface("Android")
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, """{"status":"INVALID","errorMessage":"Card refused"}""")
            await("refused") { compose.onAllNodes(hasText("Card refused")).fetchSemanticsNodes().isNotEmpty() }
            click("OK")
            await("consents") { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On)).fetchSemanticsNodes().size == 2 }
        }
    }

    /**
     * The code a provider gave finds its private offer, which the flow takes; a code the backend refuses is worded as the
     * first commit's load error, not as the exception.
     */
    @Test
    fun signedInCustomerTakesAPrivateOfferByItsCode() {
        app.signIn()
        scenario = compose.launchAfterIntro()
        scenario.use {
            openAddContract()
            click("Energie Südtal")
            // The code field follows the provider's offers.
            await("offers") { compose.onAllNodes(hasText("Südtal Laden")).fetchSemanticsNodes().isNotEmpty() }
            val scroll = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.ScrollToIndex)).fetchSemanticsNodes().last()
            scenario.onActivity { scroll.config[SemanticsActions.ScrollToIndex].action!!(2) }
            type("Code", "WRONG")
            click("Confirm")
            await("error") { compose.onAllNodes(hasText("The data could not be loaded. Please try again.")).fetchSemanticsNodes().isNotEmpty() }
            type("Code", "FLOTTE-2025")
            click("Confirm")
            shows("NavRouteAddContractBillingAddress")
        }
    }

    /**
     * A signed-in user new to the provider: after the contract the cached bearer token was kept
     * and no profile sync asked for, so the contracts list then failed on the provider missing from
     * the profile. (Robolectric's account manager renews no dropped token, so the user is signed out after.)
     */
    @Test
    fun signedInUserNewToTheProviderAddsAContract() {
        val esd = "c0570000-0000-4000-8000-000000000002"
        synchronized(app.backend.state) {
            app.backend.state.customers.remove(esd)
            app.backend.state.contracts.values.removeAll { it.customerId == esd }
        }
        app.signIn()
        val account = app.session.currentAccount!!
        scenario = compose.launchAfterIntro()
        scenario.use {
            openAddContract()
            click("Energie Südtal")
            click("Select contract")
            shows("NavRoutePersonalData")
            // The profile's data fill the form.
            await("personal data") { compose.onAllNodes(hasSetTextAction() and hasText("max.mustermann@example.com")).fetchSemanticsNodes().size == 2 }
            click(Role.DropdownList)
            click("Mr")
            click("Continue")
            shows("NavRouteAddContractBillingAddress")
            // With the cards to the billing address (the box's default), the step asks for it (it hid the form and Continue did nothing).
            compose.mainClock.advanceTimeBy(1_000)
            type("First name", "Max")
            type("Last name", "Mustermann")
            address()
            // The summary is the first commit's, as the registration's: the offer, its terms and consents (it showed neither).
            directDebitAndOrder("Continue", ::acceptTerms) {
                await("offer") { compose.onAllNodes(hasText("Südtal Laden")).fetchSemanticsNodes().isNotEmpty() }
                // Changed from the summary, the personal data keep the customer type and company (the form came back empty, as a private customer).
                click(hasText("max.mustermann@example.com", substring = true))
                click("Business customer")
                type("Company name", "Muster GmbH")
                click("Continue")
                await("summary after the personal data") { route().contains("Summary") }
                click(hasText("max.mustermann@example.com", substring = true))
                await("business customer") { compose.onAllNodes(hasSetTextAction() and hasText("Muster GmbH")).fetchSemanticsNodes().isNotEmpty() }
                click("Private customer")
                click("Continue")
                await("summary again") { route().contains("Summary") }
            }
            await("contract") { synchronized(app.backend.state) { app.backend.state.contracts.values.any { it.customerId != esd && it.providerId == "9a7e0000-0000-4000-8000-000000000002" } } }
            await("token dropped") { app.accountManager.peekAuthToken(account, "bearer") == null }
        }
    }

    /** The offer of the details screen loads again on retry after a failed load. */
    @Test
    fun aFailedOfferLoadsAgainOnRetryOfTheDetails() {
        val details = app.viewModel<PelraDorDetailsViewModel>("pelraDorId" to failingOffer())
        retriesAfterAFailedLoad(details.offerDetailsState) { details.retry() }
    }

    /** The offer of the registration's summary loads again on retry after a failed load. */
    @Test
    fun aFailedOfferLoadsAgainOnRetryOfTheSummary() {
        val summary = app.viewModel<ContractCreationViewModel>("pelraDorId" to failingOffer())
        retriesAfterAFailedLoad(summary.offerDetails) { summary.retry() }
    }

    /** A partly typed IBAN is incomplete; one that can't become an IBAN is invalid. */
    @Test
    fun aPartlyTypedIbanIsIncompleteAndAnImpossibleOneInvalid() {
        val payment = app.viewModel<PelraDorViewModel>("pelraDorId" to offerId)
        payment.ibanState = TextFieldValue("DE")
        assertEquals(ValidationIncomplete, payment.ibanValidationState)
        payment.ibanState = TextFieldValue("D1")
        assertEquals(ValidationErrorState, payment.ibanValidationState)
    }

    private val offerId = "0ffe0000-0000-4000-8000-000000000001"
    private val removed = synchronized(app.backend.state) { app.backend.state.offers.getValue(offerId) }

    private fun failingOffer(): String {
        synchronized(app.backend.state) { app.backend.state.offers.remove(offerId) }
        return offerId
    }

    private fun retriesAfterAFailedLoad(state: StateFlow<*>, retry: () -> Unit) {
        app.scope.launch { state.collect {} }
        assertTrue(idleUntil { state.value is ErrorWithValue<*> })
        synchronized(app.backend.state) { app.backend.state.offers[offerId] = removed }
        retry()
        assertTrue(idleUntil(10_000) { state.value is Success<*> })
    }
}
