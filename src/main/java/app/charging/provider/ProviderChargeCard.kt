package app.charging.provider

import app.charging4.ChargingCard
import app.charging4.Provider

data class ProviderChargeCard(
    val provider: Provider?,
    val chargingCard: ChargingCard,
) {
    /**
     * Fixed pairings: one and two share Provider.one, while three and four share Provider.two.
     */
    companion object {
        val one: ProviderChargeCard = ProviderChargeCard(Provider.one, ChargingCard.first)
        val two: ProviderChargeCard = ProviderChargeCard(Provider.one, ChargingCard.second)
        val three: ProviderChargeCard = ProviderChargeCard(Provider.two, ChargingCard.third)
        val four: ProviderChargeCard = ProviderChargeCard(Provider.two, ChargingCard.fourth)
    }
}
