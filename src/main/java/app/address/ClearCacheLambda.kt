/*
 * Backs AddressViewModel.refresh by clearing the ProfileRepository's userState, so the view
 * model's userRepo must be a ProfileRepository.
 */
package app.address

import accountdata.ProfileRepository
import kotlinx.coroutines.CoroutineScope

class ClearCacheLambda(val viewModel: AddressViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val directRepo = viewModel.userRepo as ProfileRepository
        directRepo.userState.clear()
    }
}
