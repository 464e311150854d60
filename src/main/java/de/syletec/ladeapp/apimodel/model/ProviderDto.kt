/*
 * Immutable holder for one provider record whose ten properties are all non-null; the @Json names
 * equal the property names, and @JsonClass(generateAdapter = true) makes Moshi use a generated
 * adapter instead of reflection.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderDto(
    @Json(name = "id") val id: kotlin.String,
    @Json(name = "bdewId") val bdewId: kotlin.String,
    @Json(name = "operatorBdewId") val operatorBdewId: kotlin.String,
    @Json(name = "name") val name: kotlin.String,
    @Json(name = "logo") val logo: de.syletec.ladeapp.apimodel.model.ImageDto,
    @Json(name = "brandingColors") val brandingColors: de.syletec.ladeapp.apimodel.model.ThemesDto,
    @Json(name = "contact") val contact: de.syletec.ladeapp.apimodel.model.CustomerContactDto,
    @Json(name = "address") val address: de.syletec.ladeapp.apimodel.model.AddressDto,
    @Json(name = "electricityResellEnabled") val electricityResellEnabled: kotlin.Boolean,
    @Json(name = "legalDocuments") val legalDocuments: de.syletec.ladeapp.apimodel.model.LegalDocumentsDto
)
