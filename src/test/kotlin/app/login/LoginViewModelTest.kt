package app.login

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.browser.CustomTabLauncher
import app.di.TestApp
import app.network.errors.ClientError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import user.GuestUser
import user.User

/** J5: signing in with e-mail and password; J6: the forgotten-password page. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val app = TestApp()

    private fun submit(password: String): LoginViewModel {
        val login = app.viewModel<LoginViewModel>()
        login.email = TextFieldValue(" ${BackendStub.USER_EMAIL} ")
        login.password = TextFieldValue(password)
        login.submit(app.context, rememberMe = false)
        assertTrue(idleUntil { login.errorState.value != null })
        assertFalse(login.isLoading.value)
        return login
    }

    @Test
    fun signInStoresTheAccountAndOpensTheUsersSession() {
        assertTrue(submit(BackendStub.USER_PASSWORD).errorState.value!!.isSuccess)

        assertEquals("Mustermann", (app.session.readOnlyState.value as User).lastName)
        val account = app.accountManager.getAccountsByType(app.session.currentAccount!!.type).single()
        assertEquals(BackendStub.USER_EMAIL, account.name)
        assertTrue(app.accountManager.getPassword(account).isNotEmpty())
    }

    @Test
    fun wrongPasswordIsShownAndTheGuestStays() {
        val error = submit("wrong").errorState.value!!.exceptionOrNull()

        assertEquals(401, (error as ClientError).statusCode)
        assertEquals(GuestUser, app.session.readOnlyState.value)
    }

    @Test
    fun sendingIsEnabledOnlyForAWholeAddressAndAPassword() {
        val login = app.viewModel<LoginViewModel>()
        fun enabled(email: String, password: String): Boolean {
            login.email = TextFieldValue(email)
            login.password = TextFieldValue(password)
            return login.isLoginEnabled.value
        }

        assertFalse(enabled("", ""))
        assertFalse(enabled("max.mustermann@", "geheim"))
        assertFalse(enabled(BackendStub.USER_EMAIL, " "))
        assertTrue(enabled(BackendStub.USER_EMAIL, "geheim"))
    }

    @Test
    fun forgotPasswordOpensTheBackendPageInACustomTab() {
        val login = app.viewModel<LoginViewModel>()

        ForgotPasswordAction(14, CustomTabLauncher(app.context), login)()

        val opened = shadowOf(app.context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(login.backendUrl), opened.data)
        assertTrue(opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }
}
