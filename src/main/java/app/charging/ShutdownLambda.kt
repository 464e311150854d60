/*
 * Clears the session store of the owner's user repository; the cast fails unless userRepo is a
 * DefaultUserRepository.
 */
package app.charging

import accountdata.ProfileRepository as DefaultUserRepository
import kotlinx.coroutines.CoroutineScope

class ShutdownLambda(private val owner: ChargingCardViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		(owner.userRepo as DefaultUserRepository).sessionStore.clear()
	}
}
