/*
 * Pairs two required colour strings, primary and secondary, read and written by its generated
 * Moshi adapter.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ColorSchemeDto(
    @Json(name = "primary")
    val primary: String,
    @Json(name = "secondary")
    val secondary: String,
)
