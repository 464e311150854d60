/*
 * Fills a lazy-list item with a column that stacks the loading animation above the login form. The
 * two inputs, the enabled flag (passed as the submit button state) and the submit and cancel
 * callbacks go straight through.
 */
package app.login

import app.login.LoginInput
import app.login.LoginFormFields as LoginForm
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.loginItemContent(
    isLoading: Boolean,
    emailField: LoginInput,
    passwordField: LoginInput,
    enabled: Boolean,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    Column {
        IsLoadingAnimation(isLoading = isLoading)
        LoginForm(
            emailField = emailField,
            passwordField = passwordField,
            submitButtonState = enabled,
            onSubmit = onSubmit,
            onCancel = onCancel,
        )
    }
}
