package app.address

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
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

/** J27/J28 on the running app: an address of the profile's address list opens its form. */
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

    @Test
    fun anAddressOpensItsForm() {
        app.signIn()
        compose.launchAfterIntro().use {
            scenario = it
            click(hasContentDescription("Profile"))
            click(hasText("Addresses"))
            waitForRoute("NavRouteAddressListAuth")
            click(hasText("Domkloster", substring = true))
            waitForRoute("NavRouteAddressFormAuth")
        }
    }
}
