package app.navigation.routes

import androidx.compose.ui.test.onAllNodesWithText
import app.di.TestApp
import app.support.NavRouteProfileSupportGraph
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J49 on the running app: the support opened from the profile lists the signed-in user's provider contacts. */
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
}
