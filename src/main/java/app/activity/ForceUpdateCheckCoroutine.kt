package app.activity

import app.user.UserRepositoryImpl
import user.impl.SessionImpl

class ForceUpdateCheckCoroutine(
    val viewModel: StartViewModel,
) {

    suspend fun run() {
        // Sync runs only for a logged-in session; otherwise this does nothing.
        if ((viewModel.session as SessionImpl).loggedIn) {
            (viewModel.authRepo.get() as UserRepositoryImpl).sync()
        }
    }
}
