package app.navigation.routes

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import de.syletec.ladeapp.features.start.MainActivity
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.backend.StubState
import user.User
import java.time.Duration

/** On the running app: the start map's avatar opens the profile, and each of its entries opens its screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileRouteTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    /** Opens the profile from the start map and, for each entry, clicks it and waits for the screen whose route ends as given. */
    private fun entriesOpen(vararg entries: Pair<String, String>) {
        compose.launchAfterIntro().use { scenario ->
            // The start map's search bar carries the profile avatar.
            val avatar = { compose.onAllNodes(hasContentDescription("Profile") and hasClickAction()) }
            compose.framesUntil { avatar().fetchSemanticsNodes().isNotEmpty() }
            val openProfile = avatar().fetchSemanticsNodes()[0].config[SemanticsActions.OnClick].action!!
            scenario.onActivity { openProfile() }
            for ((label, route) in entries) {
                val entry = { compose.onAllNodes(hasText(label) and hasClickAction()) }
                compose.framesUntil { entry().fetchSemanticsNodes().isNotEmpty() }
                // The entry's own click action: a touch would first wait for the screen to settle.
                val click = entry().fetchSemanticsNodes()[0].config[SemanticsActions.OnClick].action!!
                scenario.onActivity { click() }
                compose.framesUntil {
                    var shown = false
                    scenario.onActivity { shown = it.navigator!!.currentDestination!!.route!!.substringBefore('/').substringBefore('?').endsWith(route) }
                    shown
                }
                // The screen loads what it shows (and the profile syncs again) before it is left.
                compose.mainClock.advanceTimeBy(1_000)
                scenario.onActivity { it.navigator!!.popBackStack(NavRouteProfileRoute.INSTANCE, inclusive = false) }
                // The way back animates; the next entry is looked up once it has ended.
                compose.mainClock.advanceTimeBy(1_000)
            }
        }
    }

    @Test
    fun signedInEntriesOpenTheAccountScreens() {
        app.signIn()
        entriesOpen(
            "My data" to "NavRouteEditProfile", "Addresses" to "NavRouteAddressListAuth",
            "Appearance" to "NavRoutePresentation", "Support" to "NavRouteProfileSupport",
            "Favourites" to "NavRouteFavorites", "Contracts" to "NavRouteContracts",
            "Transactions" to "NavRouteTransactionsAuth", "Invoices" to "NavRouteInvoice",
            "My providers" to "NavRouteProviders", "App info" to "NavRouteAppInfo",
            // The charging cards card (its first card's name) opens the card list.
            "Mein Auto" to "NavRouteChargingCards",
        )
    }

    /** The stored default card is marked "Selected" on the profile, and the charging cards card opens the list on it. */
    @Test
    fun defaultCardIsMarkedAndTheCardListOpensOnIt() {
        app.signIn()
        val cardId = "ca7d0000-0000-4000-8000-000000000002"
        runBlocking { app.userRepository.setDefaultChargingCard(cardId) }
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            val marked = hasText("Selected") and hasAnySibling(hasText("Firmenwagen"))
            compose.framesUntil { compose.onAllNodes(marked, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, hasText("Firmenwagen"))
            // The list's head shows the card shown, with its id (the profile shows the card's name only).
            compose.framesUntil { compose.onAllNodes(hasText(cardId)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The seeded user's document still to accept is shown on the profile (the documents were collected and dropped). */
    @Test
    fun documentToAcceptIsShown() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.framesUntil { compose.onAllNodes(hasText("TERMS_OF_SERVICE not yet accepted")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A profile entry's screen goes back by the top bar's up button, which says so (it had no description). */
    @Test
    fun appInfoGoesBackByItsUpButton() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            val route = { var route = ""; scenario.onActivity { route = it.navigator!!.currentDestination!!.route.orEmpty() }; route }
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("App info"))
            compose.framesUntil { route().contains("NavRouteAppInfo") }
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasContentDescription("Navigate up"))
            compose.framesUntil { !route().contains("NavRouteAppInfo") }
        }
    }

    /** Charging cards that cannot load show the app's load-error text (it showed the exception's text). */
    @Test
    fun chargingCardsThatCannotLoadShowTheLoadError() {
        app.signInThenLoseBackend()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.framesUntil { compose.onAllNodes(hasText("Could not load data")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** "My data" opens a business customer's company name, whose Save waits for a change. */
    @Test
    fun companyNameSaveWaitsForAChange() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            val type = openMyDataField(scenario, "Company name", "Mustermann Logistik GmbH")
            val save = { enabled: Boolean -> compose.onAllNodes(hasText("Save") and if (enabled) isEnabled() else isNotEnabled()) }
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(save(false).fetchSemanticsNodes().isNotEmpty())

            scenario.onActivity { type(AnnotatedString("Mustermann Logistik AG")) }
            compose.framesUntil { save(true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /**
     * A name typed with spaces around it is kept trimmed (it was saved with them); Save drops the cached token of the old name,
     * and the next screens load signed in with new tokens from the account authenticator, also after the token ran out.
     */
    @Test
    fun typedNameIsTrimmed() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            val type = openMyDataField(scenario, "Max Mustermann", "Max")
            scenario.onActivity { type(AnnotatedString(" Moritz ")) }
            compose.framesUntil { compose.onAllNodes(hasSetTextAction() and hasText("Moritz")).fetchSemanticsNodes().isNotEmpty() }

            val account = app.session.currentAccount!!
            val token = { app.accountManager.peekAuthToken(account, "bearer") }
            val oldToken = token()!!
            val oldRefreshToken = app.accountManager.getPassword(account)
            saveAndGoBack(scenario)
            assertEquals("Moritz", synchronized(app.backend.state) { app.backend.state.users.getValue(StubState.USER_ID).firstName })
            // Save dropped the old name's token; the profile, gone back to, loads signed in with a new one from the account authenticator.
            compose.mainClock.advanceTimeBy(1_000)
            compose.clickNode(scenario, hasContentDescription("Navigate up"))
            compose.framesUntil { token() != null }
            val newToken = token()!!
            assertNotEquals(oldToken, newToken)
            assertNotEquals(oldRefreshToken, app.accountManager.getPassword(account))
            // Once the backend's access token has run out, "My data" still loads signed in (the new name), with the next token.
            app.backend.advanceClock(Duration.ofSeconds(BackendStub.ACCESS_TOKEN_SECONDS + 1L))
            compose.clickNode(scenario, hasText("My data"))
            // The stored name may show before the screen's request has been answered with the next token.
            compose.framesUntil { token().let { it != null && it != newToken } && compose.onAllNodes(hasText("Moritz Mustermann")).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(app.session.readOnlyState.value is User)
        }
    }

    /**
     * "My data"'s salutation row opens the salutations on the stored one; the one picked is saved (PATCH users/self)
     * and the screen goes back ("My data" shows it once the background sync has stored it).
     */
    @Test
    fun pickedSalutationIsSaved() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasText("My data"))
            compose.clickNode(scenario, hasText("Salutation"))
            // A pick before the screen has loaded the stored salutation would be overwritten by it.
            compose.framesUntil { compose.onAllNodes(hasText("Mr") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
            compose.clickNode(scenario, hasText("Mx"))
            saveAndGoBack(scenario)
            assertEquals("MX", synchronized(app.backend.state) { app.backend.state.users.getValue(StubState.USER_ID).salutation })
        }
    }

    /**
     * "My data"'s phone row of the private customer opens its number, whose Save waits for a change; the number
     * typed with spaces around it is saved trimmed (PATCH users/customers/{id}) and the screen goes back.
     */
    @Test
    fun typedPhoneNumberIsSavedTrimmed() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            val type = openMyDataField(scenario, "+49 170 5550123", "+49 170 5550123")
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(compose.onAllNodes(hasText("Save") and isNotEnabled()).fetchSemanticsNodes().isNotEmpty())

            scenario.onActivity { type(AnnotatedString(" +49 170 1234567 ")) }
            saveAndGoBack(scenario)
            val customer = "c0570000-0000-4000-8000-000000000001"
            assertEquals("+49 170 1234567", synchronized(app.backend.state) { app.backend.state.customers.getValue(customer).phoneNumber })
        }
    }

    /**
     * Clicks the edit screen's Save once it is enabled and waits until "My data" shows again. From the click until
     * the save's answer has come, the screen's resumes stay held and go on here: one let go meanwhile would leave
     * the screen's way back to the network's thread.
     */
    private fun saveAndGoBack(scenario: ActivityScenario<MainActivity>) {
        val save = hasClickAction() and (hasText("Save") and isEnabled()).let { it or hasAnyDescendant(it) }
        compose.framesUntil { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        val myData = {
            var shown = false
            scenario.onActivity { shown = it.navigator!!.currentDestination!!.route!!.substringBefore('/').substringBefore('?').endsWith("NavRouteEditProfile") }
            shown
        }
        compose.holdingResumes {
            scenario.onActivity { compose.onAllNodes(save).fetchSemanticsNodes().last().config[SemanticsActions.OnClick].action!!() }
            val end = System.currentTimeMillis() + 30_000
            while (!myData() && System.currentTimeMillis() < end) { compose.resumeHeld(); Thread.sleep(10) }
        }
        assertTrue(myData())
    }

    /** Opens the "My data" entry [row] from the profile and gives the text setter of its field showing [value]. */
    private fun openMyDataField(scenario: ActivityScenario<MainActivity>, row: String, value: String): (AnnotatedString) -> Boolean {
        compose.clickNode(scenario, hasContentDescription("Profile"))
        compose.clickNode(scenario, hasText("My data"))
        compose.clickNode(scenario, hasText(row))
        val field = hasSetTextAction() and hasText(value)
        compose.framesUntil { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodes(field).fetchSemanticsNodes()[0].config[SemanticsActions.SetText].action!!
    }

    @Test
    fun guestEntriesOpenTheLocalAddressesAndTheAdHocHistory() {
        entriesOpen("Invoice addresses" to "NavRouteAddressListUnauth", "Ad hoc charging history" to "NavRouteTransactionsUnauth")
    }
}
