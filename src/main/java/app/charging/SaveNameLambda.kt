package app.charging

import app.user.DefaultUserRepository
import kotlinx.coroutines.CoroutineScope

class SaveNameLambda(private val owner: ChargingCardViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val name = owner.navArgs.name
		val userRepository = owner.userRepo as DefaultUserRepository
		// Persists the navigation name; the cast above fails for other repository types.
		userRepository.preferences.cardName = name
	}
}
