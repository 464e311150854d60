package app.navigation.routes

import app.charging.provider.ProviderChargeCard

/**
 * The callbacks of the profile screen's charging card section; only onChargingCardClick receives a
 * value, the tapped card.
 */
data class ChargingCardActions(
    val onChargingCardClick: (ProviderChargeCard) -> Unit,
    val onChargingCardsClick: () -> Unit,
    val onOrderCards: () -> Unit,
    val onRefresh: () -> Unit,
) {
    /** Same as [onOrderCards]. */
    val orderCards: () -> Unit
        get() = onOrderCards
}
