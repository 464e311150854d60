package app.ui3

import account.delete.ActionRunner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.CompanyProfileViewModel
import app.profile.EditScaffold
import app.ui.rememberDiscardGuard
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt.FormTextField
import app.ui.components.ValidationState
import app.ui2.DialogHost
import app.ui2.rememberDialogState
import de.syletec.ladeapp.R

/**
 * Edits the company name of the customer the route names. Save is offered while the name is changed,
 * not blank and nothing is being saved; saving patches the customer and goes back, a failure shows the
 * error. Leaving with unsaved changes asks first whether to discard them; that only acts while this
 * entry is the resumed destination.
 */
@Composable
internal fun CompanyEditRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    viewModel: CompanyProfileViewModel = hiltViewModel(),
) {
    val errorState = rememberDialogState()
    DialogHost(errorState)

    val scope = rememberCoroutineScope()
    val isSaving = remember { mutableStateOf(false) }

    // ProfileValueSupplier's change check: the text differs from the loaded name.
    @Suppress("UNCHECKED_CAST")
    val hasChanges = viewModel.hasChanges as State<Boolean>
    val discardGuard = rememberDiscardGuard(
        navController = navController,
        hasChanges = hasChanges,
        title = stringResource(R.string.dialog_discard_changes_title),
        text = stringResource(R.string.dialog_discard_changes_message),
        discardText = stringResource(R.string.btn_discard),
    )
    val isResumed = { backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED }

    EditScaffold(
        title = stringResource(R.string.form_company_name),
        // The first commit's save (ActionRunner kind 1): while this entry is started it saves, then goes back.
        onSave = remember(backStackEntry, scope, errorState, viewModel, navController) {
            ActionRunner(backStackEntry, scope, errorState, isSaving, viewModel, navController, 1)
        },
        hasAnyError = viewModel.uiState.value !is ValidationState || !hasChanges.value,
        navigateUp = { if (isResumed()) discardGuard.requestBack() },
        topAppBarHasNoError = !isSaving.value,
        modifier = modifier,
    ) {
        Column(Modifier.padding(16.dp)) {
            FormTextField(
                input = FormInput({ viewModel.companyName.text }, { viewModel.companyName = TextFieldValue(it) }),
                label = stringResource(R.string.company_name_field),
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
            )
        }
    }
}
