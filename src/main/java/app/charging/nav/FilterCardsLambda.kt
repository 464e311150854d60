/*
 * Narrows a ScreenState of provider charge cards and keeps its kind: Success stays Success,
 * ErrorWithValue keeps its error, and Loading stays Loading. Mode 0 picks the one card whose id
 * equals the given id, wrapped in an Optional. Any other mode keeps the active cards plus the card
 * with that id. A null value in an error or loading state passes through as null.
 */
package app.charging.nav

import app.charging4.CardStatus
import app.charging.provider.ProviderChargeCard
import kotlinx.collections.immutable.toImmutableList
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import java.util.Optional

internal class FilterCardsLambda(private val mode: Int) {
    /**
     * Mode 0 goes to filterFirst and every other mode to filterAll; stationId is compared with
     * charging card ids, not with station ids.
     */
    suspend fun invoke(input: ScreenState<List<ProviderChargeCard>>, stationId: String): ScreenState<Any> {
        return when (mode) {
            0 -> filterFirst(input, stationId)
            else -> filterAll(input, stationId)
        }
    }

    /**
     * No match becomes Optional.empty, so a Success holding an empty Optional means the cards
     * loaded but none has that id.
     */
    private fun filterFirst(input: ScreenState<List<ProviderChargeCard>>, stationId: String): ScreenState<Optional<ProviderChargeCard>> {
        return when (input) {
            is Success -> Success(
                Optional.ofNullable(
                    input.value.find { it.chargingCard.id == stationId }
                )
            )

            is ErrorWithValue -> ErrorWithValue(
                input.value?.let { value ->
                    value.find { it.chargingCard.id == stationId }.let { Optional.ofNullable(it) }
                },
                input.error
            )

            is ChargesFlowCollector -> ChargesFlowCollector(
                input.value?.let { value ->
                    value.find { it.chargingCard.id == stationId }.let { Optional.ofNullable(it) }
                }
            )
        }
    }

    private fun filterAll(input: ScreenState<List<ProviderChargeCard>>, stationId: String): ScreenState<List<ProviderChargeCard>> {
        return when (input) {
            is Success -> Success(
                input.value.filter {
                    // A card stays if it is active or is the given one: with A active, B and C
                    // inactive, and id B, the result keeps A and B.
                    it.chargingCard.run { status == CardStatus.ACTIVE || id == stationId }
                }.toImmutableList()
            )

            is ErrorWithValue -> ErrorWithValue(
                input.value?.filter {
                    it.chargingCard.run { status == CardStatus.ACTIVE || id == stationId }
                }?.toImmutableList(),
                input.error
            )

            is ChargesFlowCollector -> ChargesFlowCollector(
                input.value?.filter {
                    it.chargingCard.run { status == CardStatus.ACTIVE || id == stationId }
                }?.toImmutableList()
            )
        }
    }
}
