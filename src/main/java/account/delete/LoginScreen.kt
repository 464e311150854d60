/*
 * Builds the password-confirmed account deletion screen. LoginScreen remembers the coroutine
 * scope, loading flag and error state and wires the view model into a PasswordInput and callbacks.
 * AppBarScreen lays these out in a scroll container with a top bar, the password field as content
 * and the delete button as sticky bottom content. Tapping delete runs ActionRunner kind 0, which
 * launches submitCoroutine; that routine toggles the loading flag and sets the error state, which
 * FetchStateView shows as a dialog. The trailing overload takes a nullable modifier and view model
 * and forwards to the composable through bridge, using defaults for nulls.
 */
package account.delete

import de.syletec.ladeapp.R
import app.navigation.routes.LifecycleNavigationAction
import app.theme.ThemeUtils
import app.ui.ErrorState
import addressform.unauth.ScrollContainer
import account.delete.PasswordInput as FormInput
import app.ui.components.TopBarOptions
import app.ui2.StringResources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui.components.ValidationState
import app.ui.components.bridge
import app.ui2.DialogHost
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Owns the mutable screen state; the layout functions below only receive values and callbacks.
 */
@Composable
fun LoginScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    viewModel: DeleteAccountViewModel = hiltViewModel()
) {
    // Coroutines launched from this scope are cancelled when LoginScreen leaves composition, which
    // also cancels a running delete.
    val coroutineScope = rememberCoroutineScope()
    // Handed to ActionRunner as the MutableState itself, so submitCoroutine can flip it and
    // recompose the button as busy.
    val isLoading = remember { mutableStateOf(false) }
    val errorState = remember { ErrorState() }
    // Called on every composition, so an error set by the delete shows up as soon as it is stored.
    errorState.FetchStateView()

    // The remember keys rebuild a callback only when one of them changes; isLoading is not a key,
    // but it is remembered without keys and so stays the same object. onValueChange is a fresh
    // lambda on each composition and writes straight to viewModel.password.
    AppBarScreen(
        onNavigateUp = remember(backStackEntry, navController) { LifecycleNavigationAction(backStackEntry, navController, 17) },
        passwordInput = FormInput(
            value = remember(viewModel) { StateGetterLambda(viewModel, 0) },
            onValueChange = { viewModel.password = it },
            errorMessage = remember(viewModel) { StateGetterLambda(viewModel, 1) },
            isPassword = true
        ),
        isLoading = isLoading.value,
        modifier = modifier,
        onDelete = remember(backStackEntry, coroutineScope, viewModel, navController, errorState) { ActionRunner(backStackEntry, coroutineScope, errorState, isLoading, viewModel, navController, 0) }
    )
}

/**
 * Stateless layout; everything it shows comes from its parameters.
 */
@Composable
fun AppBarScreen(
    onNavigateUp: () -> Unit,
    passwordInput: FormInput,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onDelete: () -> Unit
) {
    // One colour serves both the page background and the top bar.
    val containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow
    // The list and the container share this state, so canScrollForward reflects the list's real
    // scroll position.
    val scrollState = rememberLazyListState()
    ScrollContainer(
        bottomStickyContent = { DeleteAccountActions(passwordInput, isLoading, onDelete) },
        canScrollForward = scrollState::canScrollForward,
        modifier = modifier,
        backgroundColor = containerColor,
        topBarOptions = TopBarOptions(
            title = StringResources.getStringResource(R.string.login_header1),
            containerColor = containerColor,
            onNavigateUp = onNavigateUp
        ),
        content = { DeleteAccountContent(scrollState, passwordInput) },
    )
}

/**
 * The password field of the delete screen: [value] gives the entered password, [errorMessage] its
 * check (ValidationState once a password is entered), [isPassword] hides the text.
 */
data class PasswordInput(
    val value: () -> Any?,
    val onValueChange: (TextFieldValue) -> Unit,
    val errorMessage: () -> Any?,
    val isPassword: Boolean,
) {
    /**
     * value must return a TextFieldValue; anything else, including null, throws when the field
     * reads its text.
     */
    val text: TextFieldValue get() = value() as TextFieldValue

    /**
     * True only when errorMessage returns a ValidationState instance; null or any other type
     * leaves the delete button disabled.
     */
    val isValid: Boolean get() = errorMessage() is ValidationState
}

/** Shows the error of the delete request as a dialog. */
@Composable
fun ErrorState.FetchStateView() = DialogHost(this)

/** The delete button under the form: enabled once a password is entered, busy while deleting. */
@Composable
fun DeleteAccountActions(passwordInput: FormInput, isLoading: Boolean, onDelete: () -> Unit) {
    // While loading is true the button shows progress; enabling depends only on the password
    // check, not on loading.
    PrimaryButton(
        title = stringResource(R.string.login_header1),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        onClick = onDelete,
        enabled = passwordInput.isValid,
        loading = isLoading,
    )
}

/** The password prompt: the account's password confirms the deletion. */
@Composable
fun DeleteAccountContent(listState: LazyListState, passwordInput: FormInput) {
    LazyColumn(state = listState, contentPadding = PaddingValues(16.dp)) {
        item {
            // With isPassword true the text is masked by PasswordVisualTransformation; Done is
            // shown on the keyboard, but no keyboard action is set for it.
            OutlinedTextField(
                value = passwordInput.text,
                onValueChange = passwordInput.onValueChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.fmPassword)) },
                visualTransformation = if (passwordInput.isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                singleLine = true,
            )
        }
    }
}

/** Compiled entry of [LoginScreen] for ComposableDispatcher (NavRouteDeleteAccountRoute). */
fun LoginScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier?,
    viewModel: DeleteAccountViewModel?,
    composer: Composer,
    changed: Int,
) = bridge(composer) { LoginScreen(navController, backStackEntry, modifier ?: Modifier, viewModel ?: hiltViewModel()) }
