/*
 * Checks when the login form allows sending, using a local helper. The helper sets both fields on
 * one view model and reads the enabled flag straight back. The cases run from empty input to a
 * full pair.
 */
package app.login

import androidx.compose.ui.text.input.TextFieldValue
import app.di.TestApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The login form's sending is enabled for a whole address and a password. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun sendingIsEnabledOnlyForAWholeAddressAndAPassword() {
        val login = app.viewModel<LoginViewModel>()
        // Every call overwrites both fields on the same view model, so no earlier case leaks into
        // the next.
        fun enabled(email: String, password: String): Boolean {
            login.email = TextFieldValue(email)
            login.password = TextFieldValue(password)
            return login.isLoginEnabled.value
        }

        assertFalse(enabled("", ""))
        assertFalse(enabled("max.mustermann@", "geheim"))
        // A blank password keeps sending disabled even with a whole address.
        assertFalse(enabled(BackendStub.USER_EMAIL, " "))
        assertTrue(enabled(BackendStub.USER_EMAIL, "geheim"))
    }
}
