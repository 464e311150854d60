package app.branding

import app.charging.provider.ProviderChargeCard
import app.charging.provider.UserRepository
import work.result.Success
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Maps the user's cards state to the provider of the selected card (what the branding follows):
 * loaded cards give an Optional of that provider, empty when no card is selected, no card matches
 * or the matching card has no provider; loading and error states pass through. The selected card
 * is the user's default charging card, read as it is at call time. [kind] is the compiled
 * caller's number.
 */
class SelectedCardProvider(
    val repository: UserRepository,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        if (state !is Success<*>) return state
        @Suppress("UNCHECKED_CAST")
        val cards = state.value as List<ProviderChargeCard>
        // The stored id's flow gives the current value first, so this returns at once.
        val id = runBlocking { repository.defaultChargingCardId.first() }
        val card = cards.firstOrNull { id != null && it.chargingCard.id == id }
        return Success(Optional.ofNullable(card?.provider))
    }
}
