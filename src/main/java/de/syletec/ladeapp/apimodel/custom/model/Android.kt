/*
 * Moshi model holding one required string, minVersionCode, read from a JSON object.
 */
package de.syletec.ladeapp.apimodel.custom.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Android(
    @Json(name = "minVersionCode")
    val minVersionCode: String
)
