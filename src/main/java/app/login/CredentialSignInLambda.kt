/*
 * Asks the credential manager for a saved password. When one comes back, it copies the id and
 * password into the view model's e-mail and password fields and submits the form. Lookup failures
 * are logged and reported rather than thrown, while coroutine cancellation still propagates.
 */
package app.login

import app.store.ErrorReporter
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Requests a saved password credential and, if one is returned, signs in with it.
 */
@Suppress("unused")
internal suspend fun credentialSignIn(appContext: Context, viewModel: LoginViewModel) {
    val credentialOption = GetPasswordOption()
    val credentialRequest = GetCredentialRequest(listOf(credentialOption))

    // Cancellation is caught and rethrown before the catch-all, so the calling coroutine still
    // stops when cancelled instead of reporting it as a lookup failure.
    val result = try {
        Result.success(CredentialManager.create(appContext).getCredential(appContext, credentialRequest))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result.onSuccess { response ->
        val credential = response.credential as? PasswordCredential
        if (credential != null) {
            viewModel.email = TextFieldValue(credential.id)
            viewModel.password = TextFieldValue(credential.password)
            // rememberMe is false here, so a successful sign-in does not store the credential
            // again.
            viewModel.submit(appContext, rememberMe = false)
        }
    }.onFailure { ex ->
        Timber.w(ex, "Looking up a saved credential failed")
        ErrorReporter.current().capture(ex)
    }
}
