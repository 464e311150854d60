/*
 * Wraps the contract previews of a response in one required, non-null list.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetContractsResponseDto(
    @Json(name = "contracts")
    val contracts: List<ContractPreviewDto>
)
