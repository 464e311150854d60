/*
 * Checks on the test app that deleting the account with the right password ends the session, and
 * that the backend then refuses the same sign-in.
 */
package account.delete

import androidx.compose.ui.text.input.TextFieldValue
import app.di.TestApp
import app.network.errors.ClientError
import app.ui.components.ValidationState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.GuestUser

/** Deleting the account after confirming the password. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountViewModelTest {
    @get:Rule
    val app = TestApp()

    /**
     * Signs in, takes a new view model, sets the password and runs the delete, returning anything
     * thrown as a failed Result rather than failing inside the helper.
     */
    private fun delete(password: String): Result<Unit> {
        app.signIn()
        val delete = app.viewModel<DeleteAccountViewModel>()
        // Without a password the delete is not offered.
        assertFalse(delete.lazyField.value is ValidationState)
        delete.password = TextFieldValue(password)
        return runCatching { runBlocking { delete.deleteUser() } }
    }

    @Test
    fun deletedAccountEndsTheSessionAndCannotSignInAgain() {
        // Uses the backend stub's own password; getOrThrow fails the test if the delete threw.
        delete(stubs.backend.BackendStub.USER_PASSWORD).getOrThrow()

        assertEquals(GuestUser, app.session.readOnlyState.value)
        // A 401 ClientError from signing in again shows that the backend no longer accepts the
        // account.
        assertEquals(401, (runCatching { app.signIn() }.exceptionOrNull() as ClientError).statusCode)
    }
}
