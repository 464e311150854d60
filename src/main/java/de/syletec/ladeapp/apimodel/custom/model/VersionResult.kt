/*
 * Wraps the single required android value, read from and written as a JSON object.
 */
package de.syletec.ladeapp.apimodel.custom.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionResult (
    @Json(name = "android")
    val android: Android
)
