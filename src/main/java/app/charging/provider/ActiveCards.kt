package app.charging.provider

import app.charging4.CardStatus

/** The cards of [cards] that can be used for charging (status ACTIVE). */
fun activeCards(cards: List<ProviderChargeCard>): List<ProviderChargeCard> =
    cards.filter { it.chargingCard.status == CardStatus.ACTIVE }
