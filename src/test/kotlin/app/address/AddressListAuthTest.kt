package app.address

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.test.core.app.ActivityScenario
import app.di.TestApp
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the running app: the profile's address list names each address's holder; an address
 * opens its form, whose refused save is shown with the app's error texts.
 */
@RunWith(RobolectricTestRunner::class)
class AddressListAuthTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun click(matcher: SemanticsMatcher) = compose.clickNode(scenario, matcher)

    /** Waits for the destination whose route ends in [name], then for its way in to end. */
    private fun waitForRoute(name: String) {
        compose.framesUntil {
            var route = ""
            scenario.onActivity { a -> route = a.navigator!!.currentDestination!!.route!! }
            route.substringBefore('/').substringBefore('?').endsWith(name)
        }
        compose.mainClock.advanceTimeBy(1_000)
    }

    /** Opens the signed-in user's address list from the profile. */
    private fun openAddressList() {
        click(hasContentDescription("Profile"))
        click(hasText("Addresses"))
        waitForRoute("NavRouteAddressListAuth")
    }

    /** Opens the listed address on [street] in its form. */
    private fun openAddressForm(street: String) {
        click(hasText(street, substring = true))
        waitForRoute("NavRouteAddressFormAuth")
    }

    @Test
    fun addressesAreNamedAndOneOpensItsForm() {
        app.signIn()
        compose.launchAfterIntro().use {
            scenario = it
            openAddressList()
            // Each row names whose address it is.
            compose.framesUntil { compose.onAllNodes(hasText("Max Mustermann")).fetchSemanticsNodes().size == 3 }
            openAddressForm("Domkloster")
        }
    }

    /** An address saved without a salutation is listed, and its form shows "Not specified", not the deprecated salutation's "Mx". */
    @Test
    fun anAddressWithoutSalutationIsListedAndOpens() {
        synchronized(app.backend.state) { app.backend.state.addresses.getValue("add70000-0000-4000-8000-000000000003").salutation = null }
        app.signIn()
        compose.launchAfterIntro().use {
            scenario = it
            openAddressList()
            openAddressForm("Aachener Straße")
            compose.framesUntil { compose.onAllNodes(hasText("Not specified")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aRefusedSaveIsShownWithTheAppsTexts() {
        app.signIn()
        compose.launchAfterIntro().use {
            scenario = it
            openAddressList()
            openAddressForm("Domkloster")
            val save = hasText("Continue") and hasClickAction()
            compose.framesUntil { compose.onAllNodes(save and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // Changed elsewhere meanwhile: the backend refuses the form's version.
            synchronized(app.backend.state) { app.backend.state.addresses.getValue("add70000-0000-4000-8000-000000000001").version++ }
            click(save)
            compose.framesUntil { compose.onAllNodes(hasText("Could not save")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
