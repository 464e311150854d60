/*
 * Computes one profile-form value per index: validation of the two names, whether name or
 * salutation differ from the loaded profile, or plain reads of the fields and their validation
 * states.
 */
package app.profile

import app.ui.common.CommonUi
import app.ui.components.ContentSlot as ValidationResult

/**
 * Values derived from [ProfileViewModel]; [index] selects which one is computed.
 */
class ProfileStateGetter(
    val viewModel: ProfileViewModel,
    val index: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> CommonUi.validateText(viewModel.firstName)
        1 -> CommonUi.validateTextLength(viewModel.lastName, 2, 50)
        2 -> {
            val profile = viewModel.profileState.value
            // False while no profile is loaded; otherwise true if either name's text differs from
            // the loaded one.
            profile != null &&
                (profile.firstName != viewModel.firstName.text || profile.lastName != viewModel.lastName.text)
        }
        3 -> {
            val profile = viewModel.profileState.value
            // With no profile this compares null with the salutation, so any set salutation counts
            // as changed.
            profile?.salutation != viewModel.salutation
        }
        4 -> viewModel.firstName
        5 -> viewModel.firstNameState.value as ValidationResult
        6 -> viewModel.lastName
        7 -> viewModel.lastNameState.value as ValidationResult
        else -> viewModel.salutation
    }
}
