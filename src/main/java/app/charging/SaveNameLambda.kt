package app.charging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveNameLambda(private val owner: ChargingCardViewModel) : suspend (CoroutineScope) -> Unit {

	/** The form the compiled launch site builds it in, with the (unused) completion. */
	constructor(owner: ChargingCardViewModel, completion: Continuation<*>?) : this(owner)

	override suspend fun invoke(scope: CoroutineScope) {
		// Saves the card's new name (its description) with the card's version.
		owner.saveCharging()
	}
}
