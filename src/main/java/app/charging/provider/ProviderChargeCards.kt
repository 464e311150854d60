package app.charging.provider

import app.charging4.ChargingCard
import app.charging4.Profile

/** Each charging card with the provider of the customer it belongs to (null when not found). */
fun ProviderChargeCards(profile: Profile, cards: List<ChargingCard>): List<ProviderChargeCard> =
    cards.map { card ->
        ProviderChargeCard(profile.customers.firstOrNull { it.id == card.customerId }?.provider, card)
    }
