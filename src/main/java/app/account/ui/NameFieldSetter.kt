package app.account.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.profile.ProfileViewModel

/** Stores the trimmed input as first name when [field] is 0, otherwise as last name. */
class NameFieldSetter(
    val viewModel: ProfileViewModel,
    val field: Int
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        // Any field value other than 0, including negatives, sets the last name.
        when (field) {
            0 -> viewModel.firstName = value.copy(text = value.text.trim())
            else -> viewModel.lastName = value.copy(text = value.text.trim())
        }
    }
}
