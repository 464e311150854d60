package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.ErrorCode
import java.time.OffsetDateTime

/**
 * Fehlerformat mit Korrelations-ID.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponseDto(
    @Json(name = "timestamp") val timestamp: OffsetDateTime,
    @Json(name = "path") val path: String,
    @Json(name = "httpCode") val httpCode: Int,
    @Json(name = "message") val message: String,
    @Json(name = "traceId") val traceId: String,
    @Json(name = "errorCode") val errorCode: ErrorCode? = null
)
