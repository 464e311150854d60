/*
 * Checks that calling an IntroNavAction leaves the intro graph in two ways. With 1 the map
 * replaces the intro, so nothing is left beneath it. With 0 the login opens with the map beneath
 * it. Both ways record the intro as shown. Each test gets a fresh NavHostController over a
 * three-route Compose graph that starts at the intro, and reads the flag back through a new
 * IntroPreferences over the same "intro" preferences.
 */
package app.onboarding

import android.app.Application
import android.content.Context
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.navigation.map.NavRouteMapGraph
import intrograph.NavRouteIntroGraph
import login.NavRouteLoginGraph
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Leaving the intro for the map, or for the login above it; later starts skip the intro. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroNavActionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A function rather than a field, so the test's read goes through a separate IntroPreferences
     * from the one handed to the view model and sees only what was stored.
     */
    private fun preferences() = IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE))
    private val nav = NavHostController(context).apply {
        // The composable destinations need a ComposeNavigator registered before the graph is
        // assigned, or building the graph fails.
        navigatorProvider.addNavigator(ComposeNavigator())
        // Starting at the intro puts the intro entry on the back stack, which the action has to
        // leave.
        graph = createGraph(startDestination = NavRouteIntroGraph) {
            composable<NavRouteIntroGraph> {}
            composable<NavRouteMapGraph> {}
            composable<NavRouteLoginGraph> {}
        }
    }

    @Test
    fun leavingTheIntroOpensTheMapForGood() {
        // The trailing 1 takes the map path, and the trailing () invokes the action at once.
        IntroNavAction(IntroViewModel(preferences()), nav, 1)()

        assertTrue(nav.currentDestination!!.hasRoute<NavRouteMapGraph>())
        // No previous entry means the intro was popped, so back cannot return to it.
        assertNull(nav.previousBackStackEntry)
        assertTrue(preferences().isIntroShown)
    }

    @Test
    fun choosingLoginOpensItAboveTheMap() {
        IntroNavAction(IntroViewModel(preferences()), nav, 0)()

        assertTrue(nav.currentDestination!!.hasRoute<NavRouteLoginGraph>())
        // Back from the login lands on the map.
        assertTrue(nav.previousBackStackEntry!!.destination.hasRoute<NavRouteMapGraph>())
        assertTrue(preferences().isIntroShown)
    }
}
