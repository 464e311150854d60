package app.navigation.routes

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import app.di.TestApp
import app.navigation.map.NavRouteMapGraph
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the running app: the profile's "Log out", confirmed in its dialog, signs the user out. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Waits for a clickable node that [matcher] finds and runs its click action. */
    private fun click(matcher: SemanticsMatcher) {
        val nodes = { compose.onAllNodes(hasClickAction() and matcher) }
        compose.framesUntil { nodes().fetchSemanticsNodes().isNotEmpty() }
        val action = nodes().fetchSemanticsNodes().last().config[SemanticsActions.OnClick].action!!
        scenario.onActivity { action() }
    }

    @Test
    fun confirmedLogoutRemovesTheAccount() {
        app.signIn()
        compose.launchAfterIntro().use {
            scenario = it
            click(hasContentDescription("Profile"))
            click(hasText("Log out"))
            click(hasText("Log out") and hasAnyAncestor(isDialog()))
            compose.framesUntil { app.accountManager.accounts.isEmpty() }
            // Signed out, the app goes back to the map, with the profile left behind (back does not return to it).
            compose.framesUntil {
                var onMap = false
                scenario.onActivity { a ->
                    val nav = a.navigator!!
                    onMap = nav.currentDestination?.parent?.hasRoute(NavRouteMapGraph::class) == true &&
                        nav.currentBackStack.value.none { it.destination.route.orEmpty().contains("NavRouteProfile") }
                }
                onMap
            }
        }
    }
}
