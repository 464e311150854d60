package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CardStatusApi as ChargingCardStatus
import java.time.OffsetDateTime

/**
 * Data of a charging card
 *
 * @property id Id of charging card
 * @property customerId Id of customer
 * @property contractId Contract id
 * @property pelraDorName Name of pelraDor
 * @property status Status of charging card
 */
@JsonClass(generateAdapter = true)
data class ChargingCardDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "customerId")
    val customerId: String,

    @Json(name = "contractId")
    val contractId: String,

    @Json(name = "pelraDorName")
    val pelraDorName: String,

    @Json(name = "status")
    val status: ChargingCardStatus,

    @Json(name = "expiredCardUrl")
    val expiredCardUrl: String,

    @Json(name = "version")
    val version: Int,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "activatedAt")
    val activatedAt: OffsetDateTime? = null,
)
