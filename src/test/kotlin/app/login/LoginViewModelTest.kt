package app.login

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.di.TestApp
import app.network.errors.ClientError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import user.GuestUser
import user.User

/** J5: signing in with e-mail and password. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val app = TestApp()

    @After
    fun stop() = app.close()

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
}
