/*
 * Holds the login form state and runs the sign-in. E-mail and password live in saved state, and
 * derived states wrap them as form inputs, validations and the enabled flag. submit ignores calls
 * while loading, logs in through the session and syncs the profile, optionally stores the
 * credential, then publishes the outcome in errorState before clearing the loading flag.
 */
package app.login

import app.ui.components.ValidationState

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialException
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import app.di.ComponentProvider
import app.charging.provider.UserRepository
import app.store.ErrorReporter
import app.ui.components.FormInput
import timber.log.Timber
import user.Session
import user.UserCredentials
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    private val session: Session,
    private val tokenProvider: ComponentProvider,
) : ViewModel() {

    val backendUrl = "https://backend.example/"

    /**
     * Set while a submit coroutine runs; submit also reads it to drop repeat calls.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    /**
     * Null until the first submit finishes, then holds the success or failure of the most recent
     * attempt.
     */
    private val _errorState = MutableStateFlow<Result<Unit>?>(null)
    val errorState: StateFlow<Result<Unit>?> = _errorState.asStateFlow()
    val rememberMe: Boolean = false

    /**
     * Saved with TextFieldValue.Saver, so both the text and the selection survive recreation of
     * the view model.
     */
    var email by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    private val emailField by derivedStateOf { FormInput({ email }, { email = it }) }

    var password by savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    private val passwordField by derivedStateOf { FormInput({ password }, { password = it }) }

    private val submitButtonState by derivedStateOf { FormSubmitButtonState(::submit) }

    /** Whether the form starts with test credentials filled in; off in this build. */
    val prefillTestCredentials: Boolean = false

    /** The e-mail field's validation, following [email]. */
    val emailValidation = derivedStateOf { LoginStateLambda(this, 5)() }

    /** The password field's validation, following [password]. */
    val passwordValidation = derivedStateOf { LoginStateLambda(this, 7)() }

    /** Whether both fields are valid, so the form may be sent. */
    val isLoginEnabled = derivedStateOf { LoginStateLambda(this, 8)() is ValidationState.Valid }

    private suspend fun signIn() {
        val userCredentials = UserCredentials(
            username = email.text.trim(),
            password = password.text.trim()
        )
        session.login(userCredentials)
        (tokenProvider.get() as UserRepository)
            .syncProfile()
    }

    /**
     * Stores the entered e-mail and password with the credential manager.
     */
    private suspend fun submitLogin(context: Context) {
        // Only CreateCredentialException is caught. It is logged and reported, and it leaves the
        // login result unchanged.
        try {
            CredentialManager.create(context)
                .createCredential(context, CreatePasswordRequest(email.text.trim(), password.text.trim()))
        } catch (e: CreateCredentialException) {
            Timber.w(e, "Saving the credential failed")
            ErrorReporter.current().capture(e)
        }
    }

    fun submit(context: Context, rememberMe: Boolean) {
        // Returns at once while an earlier submit is still loading.
        if (_isLoading.value) return
        viewModelScope.launch {
            _isLoading.value = true
            val result = try {
                Result.success(signIn())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The credential is stored only after a successful sign-in and only when rememberMe is
            // true.
            result.onSuccess {
                if (rememberMe) {
                    submitLogin(context)
                }
            }
            // The result is emitted before the loading flag clears, so observers see the outcome
            // while isLoading is still true.
            _errorState.emit(result)
            _isLoading.value = false
        }
    }
}
