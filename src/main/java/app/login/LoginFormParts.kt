/*
 * Builds the login list item from two parts: a progress bar that animates in and out with the
 * loading flag, and a form column with the e-mail field, the password field and a button row. The
 * single submitButtonState flag gates both the log-in button and the keyboard's send action. While
 * it is false, neither of them can call onSubmit.
 */
package app.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R

// The login form as a list item (LoginItemContentLambda, LoginListContentLambda).

/** A thin progress bar while [isLoading]; nothing otherwise. */
@Composable
internal fun IsLoadingAnimation(isLoading: Boolean, modifier: Modifier = Modifier) {
    // AnimatedVisibility keeps the bar composed while its exit animation runs and only then
    // removes it.
    AnimatedVisibility(isLoading, modifier) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}

/**
 * E-mail and password fields, then cancel and log in; log in is enabled by [submitButtonState]
 * and also runs from the keyboard's send action in the password field.
 */
@Composable
internal fun LoginFormFields(
    emailField: LoginInput,
    passwordField: LoginInput,
    submitButtonState: Boolean,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is applied around the column. spacedBy puts 16 dp between its three children,
    // not around them.
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Combining the EmailAddress and Username content types lets autofill offer either one.
        // Next moves focus on to the password field.
        AutofillTextInput(
            emailField,
            stringResource(R.string.login_email),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            contentType = ContentType.EmailAddress + ContentType.Username,
        )
        // PasswordTextInput forces the keyboard type to Password through copy, so only the IME
        // action set here takes effect.
        PasswordTextInput(
            passwordField,
            stringResource(R.string.login_password),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { if (submitButtonState) onSubmit() }),
        )
        // With Alignment.End, spacedBy packs both buttons at the right edge with 8 dp between
        // them.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.close)) }
            Button(onClick = onSubmit, enabled = submitButtonState) { Text(stringResource(R.string.login_button)) }
        }
    }
}
