package app.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt
import app.ui.components.ScaffoldComponents
import app.ui.components.TopBarOptions
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.capitalizationOf
import app.ui.components.isDefault
import app.ui.components.keyboardTypeOf
import app.ui.components.packedColor

/*
 * Form controls of the login screen. Each is a plain composable; the compiled LoginScreen reaches
 * it through an entry of the same name on the component object it names (uiown's convention:
 * arguments in the compiled order, then composer, changed and the default mask).
 */

/** A one-line text field that autofill can fill: [contentType] tells it what the field holds. */
@Composable
fun AutofillTextInput(
    input: LoginInput,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    imeAction: ImeAction = ImeAction.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    contentType: ContentType? = null,
) {
    // The input's check (the e-mail's validation on the login form) marks the field while it fails.
    val error by produceState<String?>(null, input, input.value().text) { value = input.validator()(input.value()) }
    OutlinedTextField(
        value = input.value(),
        onValueChange = input.onValueChange,
        modifier = modifier.fillMaxWidth().semantics { if (contentType != null) this.contentType = contentType },
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon,
        isError = error != null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = imeAction),
    )
}

/** A one-line text field whose text is hidden unless [visible] (a password). */
@Composable
fun PasswordTextInput(
    input: LoginInput,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    visible: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    OutlinedTextField(
        value = input.value(),
        onValueChange = input.onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon,
        singleLine = true,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
        keyboardActions = keyboardActions,
    )
}

/** A text button that reads as a link. */
@Composable
fun TextLinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text)
    }
}

/** [ImeAction] from its value (0 none, 1 default, 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done). */
private fun imeActionValueOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Default
}

/** Compiled form of [AutofillTextInput]; slots 3, 4 and 6 (read-only, supporting and error text) are not used by the login form. */
fun MaterialComponentsKt.AutofillTextInput(
    input: LoginInput, label: String, modifier: Modifier?, readOnly: Boolean, supportingText: String?,
    placeholder: String?, errorText: String?, keyboardType: Int, capitalization: Int, imeAction: Int,
    leadingIcon: ((Composer, Int) -> Any?)?, trailingIcon: ((Composer, Int) -> Any?)?, contentType: ContentType?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    bridge(composer) {
        AutofillTextInput(
            input, label, modifier ?: Modifier, placeholder,
            keyboardTypeOf(keyboardType), capitalizationOf(capitalization), imeActionValueOf(imeAction),
            leadingIcon?.asComposable(), contentType,
        )
    }
}

/** Compiled form of [PasswordTextInput]; slots 3 and 5 (read-only, error) are not used by the login form. */
fun ComposeComponents.TextInput(
    input: LoginInput, modifier: Modifier?, label: String, readOnly: Boolean, placeholder: String?,
    isError: Boolean, visible: Boolean, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions,
    leadingIcon: ((Composer, Int) -> Any?)?, composer: Composer, changed: Int, default: Int,
) {
    bridge(composer) {
        PasswordTextInput(input, label, modifier ?: Modifier, placeholder, visible, keyboardOptions, keyboardActions, leadingIcon?.asComposable())
    }
}

/** Compiled form of [TextLinkButton]; colour, size and icon slots (4 to 6) keep the button's own. */
fun MaterialComponentsKt.TextLinkButton(
    text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, contentColor: Long, fontSize: Float,
    icon: Any?, composer: Composer, changed: Int, default: Int,
) {
    bridge(composer) {
        TextLinkButton(text, onClick, modifier ?: Modifier, if (default.isDefault(3)) true else enabled)
    }
}

/** Compiled form of app.ui.components.AppScaffold, in the order of the login scaffold's call. */
fun ScaffoldComponents.AppScaffold(
    bottomBar: ((Composer, Int) -> Any?)?, canScrollForward: () -> Any?, modifier: Modifier?, containerColor: Long,
    topBar: TopBarOptions?, toolbar: TopBarOptions?, content: (Composer, Int) -> Any?,
    composer: Composer, changed: Int, default: Int,
) {
    bridge(composer) {
        AppScaffold(
            modifier = modifier ?: Modifier,
            containerColor = packedColor(containerColor, default.isDefault(3)),
            topBar = topBar,
            toolbar = toolbar,
            bottomBar = bottomBar?.asComposable(),
            canScrollForward = { canScrollForward() as? Boolean ?: false },
            content = content.asComposable(),
        )
    }
}
