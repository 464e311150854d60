/*
 * Pairs the light and dark colour schemes; both are required and neither may be null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemesDto(

    @Json(name = "light")
    val light: ColorSchemeDto,

    @Json(name = "dark")
    val dark: ColorSchemeDto
)
