package app.login

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.FormInput

/** A text field of the login form: its value and where changes go. */
typealias LoginInput = FormInput<TextFieldValue>
