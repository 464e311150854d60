/*
 * Response with a required zallaRo and redirectUrl, plus a payoneUserId that defaults to null when
 * absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartAdhocZallaRoResponseDto(
    @Json(name = "zallaRo") val zallaRo: ZallaRoDto,
    @Json(name = "redirectUrl") val redirectUrl: String,
    @Json(name = "payoneUserId") val payoneUserId: Long? = null
)
