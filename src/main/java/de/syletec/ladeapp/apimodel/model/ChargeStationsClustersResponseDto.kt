/*
 * Cluster query result holding two required, non-null lists: charge stations and clusters.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeStationsClustersResponseDto(
    @Json(name = "chargeStations")
    val chargeStations: List<ChargeStationForMapDto>,
    @Json(name = "clusters")
    val clusters: List<ClusterForMapDto>,
)
