/*
 * Stores userId as a string in the ProfileRepository's userAddressStorage.id; the view model's
 * userRepo must be a ProfileRepository, or the cast throws.
 */
package app.address

import accountdata.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class SaveUserIdCopyLambda(
    val viewModel: AddressViewModel,
    val userId: UUID
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val directRepo = viewModel.userRepo as ProfileRepository
        directRepo.userAddressStorage.id = userId.toString()
    }
}
