/*
 * Coroutine body that fills the profile form once: when isInitialized is unset, it loads the
 * current profile and copies it into profileState and the name and salutation fields.
 */
package app.profile

import androidx.compose.ui.text.input.TextFieldValue
import accountdata.ProfileRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the current profile once and fills the form fields from it.
 */
class ProfileLoadLambda(
    val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isInitialized) return
        val profile = (viewModel.userRepo as ProfileRepository).loadCurrentUserEntity()
        if (profile != null) {
            viewModel.profileState.value = profile
            viewModel.firstName = TextFieldValue(profile.firstName)
            viewModel.lastName = TextFieldValue(profile.lastName)
            viewModel.salutation = profile.salutation
        }
        // Set even when no profile was found, so later runs skip loading and do not retry.
        viewModel.isInitialized = true
    }
}
