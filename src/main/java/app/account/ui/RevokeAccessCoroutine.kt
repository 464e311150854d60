/*
 * Saves the profile's first name, last name and salutation through the user repository. Only if
 * that succeeds does it discard the cached bearer token, schedule a profile sync and leave the
 * current screen. A loading flag covers the request, and failures go to the error handler instead
 * of propagating.
 */
package app.account.ui

import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.runtime.MutableState
import app.charging.provider.UserRepository
import androidx.navigation.NavController
import app.profile.ProfileViewModel
import app.ui.ErrorState
import java.util.concurrent.CancellationException

internal class RevokeAccessCoroutine(
    errorHandler: ErrorState,
    loadingState: MutableState<Boolean>,
    request: ProfileViewModel,
    navController: NavController
) {

    private val errorHandler: ErrorState
    private val loadingState: MutableState<Boolean>
    private val request: ProfileViewModel
    private val navController: NavController

    init {
        this.errorHandler = errorHandler
        this.loadingState = loadingState
        this.request = request
        this.navController = navController
    }

    public suspend fun revokeAccess() {
        val userRepo: UserRepository = request.userRepo
        // Raised before the suspending patch call so the UI can show progress while it waits.
        loadingState.value = true

        val req = try {
            userRepo.patchUser(
                request.getFirstName().annotatedString.text,
                request.getLastName().annotatedString.text,
                request.getSalutation(),
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the surrounding coroutine stops normally rather than
            // showing up as a user-facing error.
            if (e is CancellationException) throw e
            errorHandler.onError(e)
            null
        }

        // A null result means the patch failed and was already reported, so the token, sync and
        // navigation steps are skipped and the user stays on this screen.
        req?.let {
            val session = request.session
            val accountManager: AccountManager = session.accountTokenFetcher.accountManager
            val account: Account = session.currentAccount
            // Drop the cached bearer token so the next request fetches a fresh one
            accountManager.invalidateAuthToken(account.type, accountManager.peekAuthToken(account, "bearer"))
            userRepo.scheduleProfileSync()
            navController.popBackStack()
        }

        // Reached after success or after a handled failure, so progress ends either way.
        loadingState.value = false
    }
}
