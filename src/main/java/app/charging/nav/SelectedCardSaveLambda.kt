/*
 * Saves the card held in an Optional-valued ScreenState under "selected_card", but only when a
 * card is present and selectedCard still holds its initial empty value.
 */
package app.charging.nav

import app.charging.provider.ProviderChargeCard
import work.result.ScreenState
import java.util.Optional

internal class SelectedCardSaveLambda(private val value: Any?, private val viewModel: StationDetailViewModel) {
    fun invoke() {
        // The !! throws if the state holds no value; LoadStationLambda drops such states before
        // this is called.
        val selected = ((value as ScreenState<*>).value!! as Optional<ProviderChargeCard>).orElse(null)
        val id = selected?.chargingCard?.id
        if (id != null && viewModel.selectedCard.value == "")
            viewModel.savedStateHandle["selected_card"] = id
    }
}
