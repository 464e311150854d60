/*
 * Immutable Moshi model of a time span: an integer amount and its TimeUnit2, both required.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.TimeUnit2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class DurationDto(
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "unit")
    val unit: TimeUnit2,
)
