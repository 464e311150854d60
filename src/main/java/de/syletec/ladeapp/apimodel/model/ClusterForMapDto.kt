package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cluster for the map
 *
 * @property id id of the cluster
 * @property count number of entries in the cluster
 * @property markerLocation location of the cluster marker
 * @property markerBounds bounds of the cluster marker
 */
@JsonClass(generateAdapter = true)
public data class ClusterForMapDto(
    /** id of the cluster */
    @Json(name = "id")
    val id: String,
    /** number of entries in the cluster */
    @Json(name = "count")
    val count: Int,
    /** location of the cluster marker */
    @Json(name = "markerLocation")
    val markerLocation: GeoCoordinatesDto,
    /** bounds of the cluster marker */
    @Json(name = "markerBounds")
    val markerBounds: GeoAreaDto? = null,
)
