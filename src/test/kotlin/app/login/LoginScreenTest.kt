package app.login

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.text.AnnotatedString
import app.di.TestApp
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
import stubs.backend.BackendStub
import user.GuestUser
import user.User

/** On the running app, from a guest's profile: a wrong password shows the app's error texts, not the exception's, the right one signs in; its forgotten-password link. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun loginScreenShowsItsHeaderAndItsForgottenPasswordLink() {
        compose.launchAfterIntro().use { scenario ->
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasAnyAncestor(hasScrollToIndexAction()) and SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config })
            // The header (ToggleAnimation) while the keyboard is hidden: title and text under the login picture.
            compose.framesUntil { compose.onAllNodes(hasText("Log in to start charging with your charging card.")).fetchSemanticsNodes().isNotEmpty() }
            // The form's "Forgot password?" link opens the backend page (LoginViewModel.backendUrl).
            compose.clickNode(scenario, hasText("Forgot password?"))
            var opened: Intent? = null
            compose.framesUntil { scenario.onActivity { opened = shadowOf(it).nextStartedActivity }; opened?.action == Intent.ACTION_VIEW }
            assertEquals("https://backend.example/", opened!!.dataString)
            assertTrue(opened!!.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        }
    }

    @Test
    fun wrongPasswordShowsTheAppsErrorDialogAndTheRightOneSignsIn() {
        compose.launchAfterIntro().use { scenario ->
            // A guest's profile offers the login as its first entry, an icon without text.
            compose.clickNode(scenario, hasContentDescription("Profile"))
            compose.clickNode(scenario, hasAnyAncestor(hasScrollToIndexAction()) and SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config })
            // The e-mail is marked on a definite mismatch only, not while it is typed (it was never marked).
            val emailMarked = { compose.onAllNodes(hasText("E-mail") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).fetchSemanticsNodes().isNotEmpty() }
            for ((label, text) in listOf("E-mail" to "max@@", "E-mail" to "max.mustermann@", "E-mail" to BackendStub.USER_EMAIL, "Password" to "wrong")) {
                val field = { compose.onAllNodes(hasSetTextAction() and hasText(label)).fetchSemanticsNodes() }
                compose.framesUntil { field().isNotEmpty() }
                val setText = field()[0].config[SemanticsActions.SetText].action!!
                scenario.onActivity { setText(AnnotatedString(text)) }
                if (text == "max@@") compose.framesUntil { emailMarked() }
                if (text == "max.mustermann@") compose.framesUntil { !emailMarked() }
            }
            compose.clickNode(scenario, hasText("Log in") and isEnabled())

            val dialogText = { text: String -> compose.onAllNodes(hasText(text) and hasAnyAncestor(isDialog())).fetchSemanticsNodes() }
            compose.framesUntil { dialogText("Could not save").isNotEmpty() }
            assertTrue(dialogText("Your changes could not be saved. Please try again.").isNotEmpty())
            assertTrue(compose.onAllNodes(hasText("HTTP", substring = true)).fetchSemanticsNodes().isEmpty())
            // The refused login leaves the guest signed out.
            assertEquals(GuestUser, app.session.readOnlyState.value)

            // The right password signs in (saving it finds no password manager) and goes back to the signed-in profile.
            compose.clickNode(scenario, hasText("OK") and hasAnyAncestor(isDialog()))
            val password = compose.onAllNodes(hasSetTextAction() and hasText("Password")).fetchSemanticsNodes()[0].config[SemanticsActions.SetText].action!!
            scenario.onActivity { password(AnnotatedString(BackendStub.USER_PASSWORD)) }
            compose.clickNode(scenario, hasText("Log in") and isEnabled())
            compose.framesUntil { var left = false; scenario.onActivity { left = it.navigator!!.currentDestination!!.route!!.endsWith("NavRouteProfile") }; left }
            assertEquals("Mustermann", (app.session.readOnlyState.value as User).lastName)
            val account = app.accountManager.getAccountsByType(app.session.currentAccount!!.type).single()
            assertEquals(BackendStub.USER_EMAIL, account.name)
            assertTrue(app.accountManager.getPassword(account).isNotEmpty())
        }
    }
}
