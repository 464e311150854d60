package app.charging.provider

import app.charging4.ChargingCard
import app.charging4.Provider

data class ProviderChargeCard(
    val provider: Provider?,
    val chargingCard: ChargingCard,
) {
    /**
     * Fixed pairings: one and two share the first sample provider, three and four the second.
     */
    companion object {
        val one: ProviderChargeCard = ProviderChargeCard(Provider.LAZY_ONE.value, ChargingCard.MOCK)
        val two: ProviderChargeCard = ProviderChargeCard(Provider.LAZY_ONE.value, ChargingCard.MOCK2)
        val three: ProviderChargeCard = ProviderChargeCard(Provider.LAZY_TWO.value, ChargingCard.TERMINATED_PRIVATE_NUMBER_PRIVATE_EXPIRATION_MOCK)
        val four: ProviderChargeCard = ProviderChargeCard(Provider.LAZY_TWO.value, ChargingCard.TERMINATED_OTHER_NUMBER_OTHER_EXPIRATION_MOCK)
    }
}
