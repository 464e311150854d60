package app.login

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.di.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import user.User

/** J5: signing in with e-mail and password. */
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
}
