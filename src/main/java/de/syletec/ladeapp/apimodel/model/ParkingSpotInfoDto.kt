/*
 * Describes a parking spot's restriction types, floor level and spot number. Every property is
 * nullable and defaults to null when absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.RestrictionType

@JsonClass(generateAdapter = true)
public data class ParkingSpotInfoDto(
  @param:Json(name = "restrictionTypeList") public val restrictionTypeList: List<RestrictionType>? = null,
  @param:Json(name = "floorLevel") public val floorLevel: String? = null,
  @param:Json(name = "parkingSpotNumber") public val parkingSpotNumber: String? = null
)
