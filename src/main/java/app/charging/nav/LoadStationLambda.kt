/*
 * Combines the profile repository's cards with its default card id, waits for the first state that
 * holds a value, and then hands each throttled update to SelectedCardSaveLambda. That step stores
 * the default card as the selection.
 */
package app.charging.nav

import accountdata.ProfileRepository
import app.charging.provider.UserRepository
import app.connection.ThrottledFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile

internal class LoadStationLambda(private val viewModel: StationDetailViewModel) {
    suspend fun invoke() {
        val repository = viewModel.sessionFlow.get() as ProfileRepository
        // The user's default card among the cards, as SelectedCardSaveLambda reads it (an Optional).
        val cards = combine(repository.chargeCardsWithTariffsFlow, repository.defaultChargingCardId) { cards, id ->
            FilterCardsLambda(0).invoke(cards, id.orEmpty())
        }
        // This drops leading states with a null value, such as Loading(null). Once one state
        // passes, all later ones pass too, so SelectedCardSaveLambda's non-null assertion holds.
        val result = cards.dropWhile { CardSelectionCheckLambda(it).check() }
        val throttled = ThrottledFlow(result, 5)
        throttled.collectLatest { SelectedCardSaveLambda(it, viewModel).invoke() }
    }
}
