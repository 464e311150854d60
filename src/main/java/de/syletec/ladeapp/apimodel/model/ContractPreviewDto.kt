package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.ContractStatus
import java.time.OffsetDateTime

/**
 * providerId, contractId, status and pelraDorName are required. Both dates and both
 * future-contract fields default to null and are read independently.
 */
@JsonClass(generateAdapter = true)
data class ContractPreviewDto(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "contractId") val contractId: String,
    @Json(name = "status") val status: ContractStatus,
    @Json(name = "pelraDorName") val pelraDorName: String,
    @Json(name = "startedDateTime") val startedDateTime: OffsetDateTime? = null,
    @Json(name = "endDateTime") val endDateTime: OffsetDateTime? = null,
    @Json(name = "futurePelraDor") @Deprecated("") val futurePelraDor: FutureContractDto? = null,
    @Json(name = "futureContract") val futureContract: FutureContractDto? = null

) {

}
