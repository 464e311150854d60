/*
 * Describes a tariff preview by name and type, plus a required list of component previews; Moshi
 * maps each property to the JSON key of the same name.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.TariffType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffPreviewDto(
    @param:Json(name = "name") val name: String,
    @param:Json(name = "type") val type: TariffType,
    @param:Json(name = "componentsPreview") val componentsPreview: List<ComponentsPreviewDto>,
)
