package account.delete

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import app.di.TestApp
import app.navigation.routes.NavRouteDeleteAccountRoute
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the running app: a refused password shows the app's error dialog (DialogHost), not the exception's text. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountScreenTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun wrongPasswordShowsTheAppsErrorDialog() {
        app.signIn()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteDeleteAccountRoute.INSTANCE) }
            compose.framesUntil { var shown = false; scenario.onActivity { shown = it.navigator!!.currentDestination!!.hasRoute(NavRouteDeleteAccountRoute::class) }; shown }
            val field = { compose.onAllNodes(hasSetTextAction() and hasText("Password")).fetchSemanticsNodes() }
            val delete = { compose.onAllNodes(hasText("Delete account") and hasClickAction() and isEnabled()).fetchSemanticsNodes() }
            // Typed until the delete button takes it (the screen may still be coming in).
            compose.framesUntil {
                field().firstOrNull()?.config?.get(SemanticsActions.SetText)?.action?.let { setText -> scenario.onActivity { setText(AnnotatedString("wrong")) } }
                delete().isNotEmpty()
            }
            val click = delete()[0].config[SemanticsActions.OnClick].action!!
            scenario.onActivity { click() }

            // The screen's error state is a load error state (ErrorState()), hence the load texts.
            val dialogText = { text: String -> compose.onAllNodes(hasText(text) and hasAnyAncestor(isDialog())).fetchSemanticsNodes() }
            compose.framesUntil { dialogText("Could not load data").isNotEmpty() }
            // The refused delete keeps the screen (only a done delete leaves the profile).
            scenario.onActivity { assertTrue(it.navigator!!.currentDestination!!.hasRoute(NavRouteDeleteAccountRoute::class)) }
            assertTrue(dialogText("The data could not be loaded. Please try again.").isNotEmpty())
            assertTrue(compose.onAllNodes(hasText("HTTP", substring = true) or hasText("403", substring = true)).fetchSemanticsNodes().isEmpty())
            assertTrue(app.session.loggedIn)
        }
    }
}
