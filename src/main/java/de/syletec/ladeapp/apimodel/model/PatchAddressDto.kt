/*
 * Carries a partial address update: street name, house number, city, zip code and country. Each is
 * nullable and null by default when not given.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CountryCode

@JsonClass(generateAdapter = true)
public data class PatchAddressDto(
  @param:Json(name = "streetName") public val streetName: String? = null,
  @param:Json(name = "houseNumber") public val houseNumber: String? = null,
  @param:Json(name = "city") public val city: String? = null,
  @param:Json(name = "zipCode") public val zipCode: String? = null,
  @param:Json(name = "country") public val country: CountryCode? = null
)
