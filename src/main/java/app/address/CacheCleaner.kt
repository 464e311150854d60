/*
 * Suspending callback that clears the user state of the owner's userRepository, cast to
 * ProfileRepository.
 */
package app.address

import accountdata.ProfileRepository
import kotlinx.coroutines.CoroutineScope

class CacheCleaner(val owner: AddressEditViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.userRepository as ProfileRepository).userState.clear()
    }
}
