/*
 * Describes one ZallaRo record as Moshi maps it. It has four required fields: id, type, status and
 * createdDateTime. All other fields are optional references, texts and timestamps that default to
 * null when their keys are absent.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.ZallaRoMode
import app.api.enums.ZallaRoStatusApi
import java.time.OffsetDateTime

/**
 * generateAdapter = true makes Moshi's code generator emit a ZallaRoDtoJsonAdapter. moshi.adapter
 * finds it when the details adapter requests ZallaRoDto.
 */
@JsonClass(
    generateAdapter = true,
)
data class ZallaRoDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: ZallaRoMode,
    @Json(name = "status")
    val status: ZallaRoStatusApi,
    @Json(name = "createdDateTime")
    val createdDateTime: OffsetDateTime,
    @Json(name = "directId")
    val directId: String? = null,
    @Json(name = "evseId")
    val evseId: String? = null,
    @Json(name = "operatorBdewId")
    val operatorBdewId: String? = null,
    @Json(name = "contractData")
    val contractData: ZallaRoContractDataDto? = null,
    @Json(name = "adhocData")
    val adhocData: ZallaRoAdhocDataDto? = null,
    @Json(name = "liveData")
    val liveData: ZallaRoLiveDataDto? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "timeToLive")
    val timeToLive: OffsetDateTime? = null,
    @Json(name = "chargingInitiatedDateTime")
    val chargingInitiatedDateTime: OffsetDateTime? = null,
    @Json(name = "chargingFinishedDateTime")
    val chargingFinishedDateTime: OffsetDateTime? = null,
)
