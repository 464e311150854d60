/*
 * Pairs one payment status value with the offset timestamp of its change; the annotation lets
 * Moshi use a dedicated adapter class.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentStatusKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class StatusHistoryDto(
    @param:Json(name = "status") val status: PaymentStatusKind,
    @param:Json(name = "changeDateTime") val changeDateTime: OffsetDateTime,
)
