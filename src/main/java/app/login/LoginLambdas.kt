@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.login

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.updateChangedFlags
import app.browser.CustomTabLauncher
import app.ui.ErrorState
import app.ui.components.bridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/*
 * The small lambdas of the login screen (LoginScreen.kt), in the form its compiled composables
 * create and remember them.
 */

/** Leading icon of the e-mail field, a (composer, changed) slot. */
class EmailFieldIcon(val kind: Int, val marker: Byte = 0) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = bridge(composer) { Icon(Icons.Outlined.Email, null) }
}

/** Leading icon of the password field, a (composer, changed) slot. */
class PasswordFieldIcon(val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = bridge(composer) { Icon(Icons.Outlined.Lock, null) }
}

/** IME action of the password field: sends the form when it may be sent. */
class KeyboardActionLambda(val kind: Int, val onSubmit: () -> Unit, val enabled: Boolean) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (enabled) {
            onSubmit()
        }
    }
}

/** A click action that runs [action]; [kind] only tells the call sites apart. */
class InvokeAction(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/** Runs once when the screen opens: offers a saved password credential and signs in with it. */
class LoginInitEffect(
    val context: Context,
    completion: Continuation<*>?,
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = credentialSignIn(context, viewModel)
}

/**
 * Runs for each sign-in result: a success leaves the login screen (only while it is at least
 * started), a failure is handed to the error state, whose dialog shows the app's texts for it.
 */
class LoginResultEffect(
    val messageState: ErrorState,
    val result: State<Result<Unit>?>,
    val backStackEntry: NavBackStackEntry,
    val navController: NavController,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null means no sign-in has finished yet.
        val value = result.value ?: return
        value.onSuccess {
            if (backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                navController.navigateUp()
            }
        }
        value.onFailure(messageState::setError)
    }
}

/** The log-in button: signs in (and saves the credential) while the screen is at least started. */
class LoginClickAction(
    val backStackEntry: NavBackStackEntry,
    val scope: CoroutineScope,
    val viewModel: LoginViewModel,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            scope.launch { viewModel.submit(context, true) }
        }
    }
}

/** "Forgot password?": opens the backend's web page, where the password can be reset. */
class ForgotPasswordAction(val kind: Int, val launcher: CustomTabLauncher, val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() = launcher.openCustomTab(viewModel.backendUrl)
}

/** Restart of LoginScreen with the same arguments. */
class LoginScreenRestart(
    val navController: NavController,
    val backStackEntry: NavBackStackEntry,
    val viewModel: LoginViewModel?,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        LoginScreen(navController, backStackEntry, viewModel, composer, updateChangedFlags(changed or 1))
}

/** canScrollForward of the login scaffold: the form is never scrolled away. */
class LoginScaffoldAction(val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}

/**
 * Content of the login scaffold: the form in a list that follows the keyboard; while the keyboard
 * is shown the list keeps the form's end in view.
 */
class LoginFormContent(
    val scrollState: LazyListState,
    val isImeVisible: Boolean,
    val emailInput: LoginInput,
    val passwordInput: LoginInput,
    val enabled: Boolean,
    val onLogin: () -> Unit,
    val onForgotPassword: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = bridge(composer) {
        LaunchedEffect(isImeVisible) {
            if (isImeVisible) {
                scrollState.animateScrollToItem(0, Int.MAX_VALUE / 2)
            }
        }
        LazyColumn(Modifier.imePadding(), state = scrollState) {
            // The header (ToggleAnimation: the login picture, title and text) shows while the
            // keyboard is hidden; the top bar takes the title while it is shown.
            item { ToggleAnimation(0, currentComposer, isImeVisible) }
            item {
                LoginForm(emailInput, passwordInput, enabled, onLogin, onForgotPassword, currentComposer, 0)
            }
        }
    }
}
