/*
 * Holds an image reference whose imageUri is required, while thumbnailUri and tag default to null
 * when omitted.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ImageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDto(
    @Json(name = "imageUri") val imageUri: kotlin.String,
    @Json(name = "thumbnailUri") val thumbnailUri: kotlin.String? = null,
    @Json(name = "tag") val tag: ImageType? = null,
)
