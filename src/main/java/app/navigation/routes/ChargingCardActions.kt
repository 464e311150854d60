package app.navigation.routes

import app.charging.provider.ProviderChargeCard
import app.charging4.Provider

/**
 * The callbacks of the profile screen's charging card section; onChargingCardClick receives the
 * tapped card, orderCards the provider to order a card from.
 */
data class ChargingCardActions(
    val onChargingCardClick: (ProviderChargeCard) -> Unit,
    val onChargingCardsClick: () -> Unit,
    val orderCards: (Provider) -> Unit,
    val onRefresh: () -> Unit,
) {
    /** Same as [orderCards]. */
    val onOrderCards: (Provider) -> Unit
        get() = orderCards

    companion object {
        /** The same actions, with the order callback named onOrderCards. */
        operator fun invoke(
            onChargingCardClick: (ProviderChargeCard) -> Unit,
            onChargingCardsClick: () -> Unit,
            onOrderCards: (Provider) -> Unit,
            onRefresh: () -> Unit,
        ) = ChargingCardActions(onChargingCardClick, onChargingCardsClick, orderCards = onOrderCards, onRefresh = onRefresh)
    }
}
