package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.profile.EditScaffold
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt.FormTextField
import app.ui.components.bridge
import de.syletec.ladeapp.R

/*
 * Compiled-form entries of the profile edit screens for the Java restart lambda
 * app/compose/ActionBarContent: a screen with one text field, the phone number and the name.
 * Each saves from the top bar (onSave) once something changed and every field is valid; while
 * [saveEnabled] is false (a save is running) the save action stays disabled.
 */

/** The error text of [input]'s validator for its current value, null while valid. */
@Composable
private fun validationError(input: FormInput<String>): String? {
    val text = input.value()
    val error by produceState<String?>(null, input, text) { value = input.validator()(text) }
    return error
}

@Composable
private fun SingleFieldEditScreen(
    title: String,
    input: FormInput<String>,
    hasChanges: State<Boolean?>,
    navigateUp: () -> Unit,
    onSave: () -> Unit,
    saveEnabled: Boolean,
    keyboardType: KeyboardType,
    modifier: Modifier,
) {
    val error = validationError(input)
    EditScaffold(
        title = title,
        onSave = onSave,
        hasAnyError = !(hasChanges.value == true && error == null),
        navigateUp = navigateUp,
        topAppBarHasNoError = saveEnabled,
        modifier = modifier,
    ) {
        Column(Modifier.padding(16.dp)) {
            FormTextField(
                input = input,
                label = title,
                keyboardType = keyboardType,
                imeAction = ImeAction.Done,
                errorText = error,
            )
        }
    }
}

object InputFieldSection {

    /** A text edit screen titled [title], its one field over [input]. */
    @JvmStatic
    fun InputFieldContent(
        changed: Int, input: FormInput<String>, composer: Composer, hasChanges: State<Boolean?>, modifier: Modifier,
        title: String, navigateUp: () -> Unit, onSave: () -> Unit, saveEnabled: Boolean,
    ) = bridge(composer) {
        SingleFieldEditScreen(title, input, hasChanges, navigateUp, onSave, saveEnabled, KeyboardType.Text, modifier)
    }

    /** The name edit screen: first and last name, both must be valid to save. */
    @JvmStatic
    fun NameEditScreen(
        navigateUp: () -> Unit, onSave: () -> Unit, saveEnabled: Boolean, firstName: FormInput<String>,
        lastName: FormInput<String>, hasChanges: State<Boolean?>, modifier: Modifier, composer: Composer, changed: Int,
    ) = bridge(composer) {
        val firstNameError = validationError(firstName)
        val lastNameError = validationError(lastName)
        EditScaffold(
            title = stringResource(R.string.nav_title_edit_name),
            onSave = onSave,
            hasAnyError = !(hasChanges.value == true && firstNameError == null && lastNameError == null),
            navigateUp = navigateUp,
            topAppBarHasNoError = saveEnabled,
            modifier = modifier,
        ) {
            Column(Modifier.padding(16.dp)) {
                FormTextField(
                    input = firstName,
                    label = stringResource(R.string.form_first_name),
                    capitalization = KeyboardCapitalization.Words,
                    errorText = firstNameError,
                )
                FormTextField(
                    input = lastName,
                    label = stringResource(R.string.form_last_name),
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done,
                    errorText = lastNameError,
                )
            }
        }
    }
}

object PhoneNumberUtils2 {

    /** The phone number edit screen titled [title]. */
    @JvmStatic
    fun PhoneNumberContent(
        changed: Int, input: FormInput<String>, composer: Composer, hasChanges: State<Boolean?>, modifier: Modifier,
        title: String, navigateUp: () -> Unit, onSave: () -> Unit, saveEnabled: Boolean,
    ) = bridge(composer) {
        SingleFieldEditScreen(title, input, hasChanges, navigateUp, onSave, saveEnabled, KeyboardType.Phone, modifier)
    }
}
