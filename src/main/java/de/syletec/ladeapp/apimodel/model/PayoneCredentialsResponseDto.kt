/*
 * Immutable data class holding the nine values of a credentials response, each mapped by Moshi
 * from the JSON key of the same name.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the companion PayoneCredentialsResponseDtoJsonAdapter
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class PayoneCredentialsResponseDto(
    @Json(name = "aid") val aid: Int,
    @Json(name = "encoding") val encoding: String,
    @Json(name = "mid") val mid: Int,
    @Json(name = "mode") val mode: String,
    @Json(name = "portalid") val portalid: Int,
    @Json(name = "request") val request: String,
    @Json(name = "responsetype") val responsetype: String,
    @Json(name = "storecarddata") val storecarddata: String,
    @Json(name = "hash") val hash: String,
)
