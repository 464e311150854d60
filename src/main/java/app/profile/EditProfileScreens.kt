/*
 * Each route builds the same wiring: a remembered busy flag, a dialog state hosted by DialogHost,
 * and a coroutine scope. These are handed, with the back stack entry, view model and controller,
 * to a save action chosen by its kind number. The fields read and write the view model directly,
 * so the view model holds the edited values. Each recomposition works out hasAnyError from the
 * view model's change and validation state, and back navigation goes through
 * LifecycleNavigationAction kind 0.
 */
package app.profile

import account.delete.ActionRunner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account.ui.NameFieldSetter
import app.account.ui.StartedLifecycleAction
import app.charging4.Salutation
import app.navigation.routes.LifecycleNavigationAction
import app.phone.PhoneViewModel
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt.FormTextField
import app.ui.components.ValidationState
import app.ui2.DialogHost
import app.ui2.labelRes
import app.ui2.rememberDialogState
import de.syletec.ladeapp.R

/*
 * The edit screens of "my data": name and salutation over ProfileViewModel (PATCH users/self), the
 * phone number of a customer over PhoneViewModel (PATCH users/customers/{id}). Each saves from the
 * top bar, shows a failure as a dialog and goes back once saved.
 */

/** Edit first and last name (NavRouteEditProfileNameRoute). */
@Composable
fun EditNameRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Shared with the save action; while it is true, the scaffold gets topAppBarHasNoError as
    // false.
    val isSaving = remember { mutableStateOf(false) }
    val errorState = rememberDialogState()
    // Puts errorState's dialog into the composition; the save action receives the same state to
    // report a failure.
    DialogHost(errorState)
    val scope = rememberCoroutineScope()
    // A field counts as valid only when its state value is a ValidationState instance; any other
    // value, null included, marks it invalid and shows field_error.
    val firstNameValid = viewModel.firstNameState.value is ValidationState
    val lastNameValid = viewModel.lastNameState.value is ValidationState
    // hasAnyError stays true unless the name changed and both fields are valid, so with
    // hasNameChanged null or false it is true even for two valid names. This save action is built
    // anew on each recomposition, whereas EditPhoneRoute remembers its action.
    EditScaffold(
        title = stringResource(R.string.nav_title_edit_name),
        // StartedLifecycleAction kind 0 saves, drops the cached bearer token, schedules a profile sync and goes back.
        onSave = StartedLifecycleAction(backStackEntry, scope, errorState, isSaving, viewModel, navController, 0),
        hasAnyError = !(viewModel.hasNameChanged.value == true && firstNameValid && lastNameValid),
        navigateUp = LifecycleNavigationAction(backStackEntry, navController, 0),
        topAppBarHasNoError = !isSaving.value,
        modifier = modifier,
    ) {
        Column(Modifier.padding(16.dp)) {
            // NameFieldSetter kind 0 writes the first name and kind 1 the last name; each typed
            // string is wrapped in a new TextFieldValue, so only the text reaches the view model.
            FormTextField(
                input = FormInput({ viewModel.firstName.text }, { NameFieldSetter(viewModel, 0)(TextFieldValue(it)) }),
                label = stringResource(R.string.form_first_name),
                capitalization = KeyboardCapitalization.Words,
                errorText = if (firstNameValid) null else stringResource(R.string.field_error),
            )
            // Asks for a Done key on the last field instead of the default.
            FormTextField(
                input = FormInput({ viewModel.lastName.text }, { NameFieldSetter(viewModel, 1)(TextFieldValue(it)) }),
                label = stringResource(R.string.form_last_name),
                capitalization = KeyboardCapitalization.Words,
                imeAction = androidx.compose.ui.text.input.ImeAction.Done,
                errorText = if (lastNameValid) null else stringResource(R.string.field_error),
            )
        }
    }
}

/** Edit the salutation (NavRouteEditSalutationRoute): one choice per salutation. */
@Composable
fun EditSalutationRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val isSaving = remember { mutableStateOf(false) }
    val errorState = rememberDialogState()
    DialogHost(errorState)
    val scope = rememberCoroutineScope()
    // A null hasSalutationChanged counts the same as false, so saving stays marked as an error
    // until the view model reports a change.
    EditScaffold(
        title = stringResource(R.string.form_salutation),
        onSave = StartedLifecycleAction(backStackEntry, scope, errorState, isSaving, viewModel, navController, 1),
        hasAnyError = viewModel.hasSalutationChanged.value != true,
        navigateUp = LifecycleNavigationAction(backStackEntry, navController, 0),
        topAppBarHasNoError = !isSaving.value,
        modifier = modifier,
    ) {
        Column {
            // One row per Salutation entry, in declaration order. The whole row is selectable and
            // the radio button takes no clicks itself, so a tap anywhere on the row assigns that
            // salutation, and the row equal to viewModel.salutation shows as selected.
            for (salutation in Salutation.entries) {
                app.ui.components.ListRow(
                    modifier = Modifier.selectable(
                        selected = viewModel.salutation == salutation,
                        onClick = { viewModel.salutation = salutation },
                    ),
                    leadingContent = { RadioButton(selected = viewModel.salutation == salutation, onClick = null) },
                    headlineContent = { Text(stringResource(salutation.labelRes)) },
                )
            }
        }
    }
}

/** Edit the phone number a customer has with its provider (NavRouteEditPhone). */
@Composable
fun EditPhoneRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    viewModel: PhoneViewModel = hiltViewModel(),
) {
    val isLoading = remember { mutableStateOf(false) }
    val errorState = rememberDialogState()
    DialogHost(errorState)
    val scope = rememberCoroutineScope()
    // The action is remembered on these five keys; isLoading needs no key because its remembered
    // state object keeps the same identity.
    EditScaffold(
        title = stringResource(R.string.checkout_phone),
        // ActionRunner kind 2 sends the number, schedules a profile sync and goes back.
        onSave = remember(backStackEntry, scope, errorState, viewModel, navController) {
            ActionRunner(backStackEntry, scope, errorState, isLoading, viewModel, navController, 2)
        },
        hasAnyError = viewModel.submitEnabled.value != true,
        navigateUp = LifecycleNavigationAction(backStackEntry, navController, 0),
        topAppBarHasNoError = !isLoading.value,
        modifier = modifier,
    ) {
        Column(Modifier.padding(16.dp)) {
            // No errorText is passed, so this field never shows an error; whether saving is
            // offered depends only on submitEnabled.
            FormTextField(
                input = FormInput({ viewModel.phoneNumber.text }, { viewModel.phoneNumber = TextFieldValue(it) }),
                label = stringResource(R.string.checkout_phone),
                keyboardType = KeyboardType.Phone,
                imeAction = androidx.compose.ui.text.input.ImeAction.Done,
            )
        }
    }
}
