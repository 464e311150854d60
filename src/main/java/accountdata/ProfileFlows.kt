package accountdata

import app.charging.provider.ProviderChargeCard
import app.charging4.ChargingCard
import app.charging4.UserAddress
import app.mapper.UserAddressMapper
import app.ui2.ChargingCardMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user's charging cards at the providers the profile has customers with; loads again when
 * those providers change. No providers means no cards and no request.
 */
internal fun CustomerStateFlow(repository: ProfileRepository): Flow<List<ChargingCard>> =
    repository.providers.map { providers ->
        if (providers.isEmpty()) {
            emptyList()
        } else {
            repository.api.getChargingCards(providers.map { it.providerId })
                .chargingCardList.map(ChargingCardMapper::toChargingCard)
        }
    }

/** The user's account addresses at those providers, in the same way as [CustomerStateFlow]. */
internal fun UserStateFlow(repository: ProfileRepository): Flow<List<UserAddress>> =
    repository.providers.map { providers ->
        if (providers.isEmpty()) {
            emptyList()
        } else {
            repository.api.getUserAddresses(providers.map { it.providerId })
                .addressList.map(UserAddressMapper::toDomain)
        }
    }

internal object ChargeCardsHandler {
    /**
     * The user's cards with the stored default card first; [defaultCardId] is empty when the user
     * (per-user preference of [userId]) has none.
     */
    fun merge(
        cards: List<ProviderChargeCard>,
        defaultCardId: String,
        @Suppress("UNUSED_PARAMETER") userId: String,
    ): List<ProviderChargeCard> =
        cards.sortedByDescending { defaultCardId.isNotEmpty() && it.chargingCard.id == defaultCardId }
}
