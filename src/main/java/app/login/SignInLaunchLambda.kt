/*
 * Submits the login with rememberMe true, so a successful sign-in also stores the credential.
 */
package app.login

import android.content.Context

private suspend fun launchSignIn(viewModel: LoginViewModel, appContext: Context) {
    viewModel.submit(appContext, true)
}
