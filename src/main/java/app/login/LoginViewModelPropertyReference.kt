/*
 * Builds bound mutable references to LoginViewModel.password and
 * CustomerFormViewModel.emailConfirmation, so callers can read and write those fields through the
 * reference.
 */
package app.login

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.reflect.KMutableProperty0
import app.checkout.CustomerFormViewModel

private fun passwordReference(viewModel: LoginViewModel): KMutableProperty0<TextFieldValue> =
    viewModel::password

private fun customerEmailConfirmationReference(viewModel: CustomerFormViewModel): KMutableProperty0<TextFieldValue> =
    viewModel::emailConfirmation
