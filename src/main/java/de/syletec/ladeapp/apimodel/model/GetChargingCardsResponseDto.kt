/*
 * Wraps the ChargingCardDto list carried under the JSON key chargingCardList.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetChargingCardsResponseDto(
    @Json(name = "chargingCardList")
    val chargingCardList: List<ChargingCardDto>
)
