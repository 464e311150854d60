/*
 * Request body for cancelling a contract, holding an integer version and a termination type; both
 * are required in JSON.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.TerminationType

@JsonClass(generateAdapter = true)
data class CancelContractRequestDto(
    @Json(name = "version") val version: Int,
    @Json(name = "contractCancellationType") val contractCancellationType: TerminationType
)
