package app.charging.nav

import accountdata.ProfileRepository
import app.charging.provider.UserRepository
import app.connection.ThrottledFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile

internal class LoadStationLambda(private val viewModel: StationDetailViewModel) {
    suspend fun invoke() {
        val cards = (viewModel.sessionFlow.get() as ProfileRepository).chargeCardsWithTariffsFlow
        // Emissions are skipped until the cards state first carries a value.
        val result = cards.dropWhile { CardSelectionCheckLambda(it).check() }
        val throttled = ThrottledFlow(result, 5)
        // collectLatest cancels a pending save when a newer emission arrives.
        throttled.collectLatest { SelectedCardSaveLambda(it, viewModel).invoke() }
    }
}
