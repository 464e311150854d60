/*
 * Cluster request payload: area and zoomLevel are required, and filter may be omitted, in which
 * case it defaults to null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsClustersRequestDto(
    @Json(name = "area")
    val area: GeoAreaDto,
    @Json(name = "zoomLevel")
    val zoomLevel: Double,
    @Json(name = "filter")
    val filter: ChargePointFilterDto? = null,
)
