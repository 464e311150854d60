/*
 * Syncs the user's profile when the session reports logged in; a failing sync is swallowed by
 * runCatching.
 */
package app.activity

import accountdata.ProfileRepository
import app.auth.SessionManager

class ForceUpdateCheckCoroutine(
    val viewModel: StartViewModel,
) {

    suspend fun run() {
        if ((viewModel.session as SessionManager).loggedIn) {
            runCatching { (viewModel.authRepo.get() as ProfileRepository).syncProfile() }
        }
    }
}
