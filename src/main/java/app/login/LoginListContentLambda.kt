/*
 * Adds one lazy-list item holding the loading animation above the login form, with the same layout
 * as the item-scope variant. Because it creates the item itself, each call adds another form.
 */
package app.login

import app.login.LoginInput
import app.login.LoginFormFields as LoginForm
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope

private fun LazyListScope.loginListContent(
    isLoading: Boolean,
    emailField: LoginInput,
    passwordField: LoginInput,
    enabled: Boolean,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    item {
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
}
