/*
 * Moshi-adapted data class holding a station identifier as one string.
 */
package app.api.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationIdDto(val value: String)
