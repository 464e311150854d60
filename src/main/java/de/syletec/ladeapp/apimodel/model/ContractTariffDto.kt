/*
 * Holds a named contract tariff and its list of components; both fields are required.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractTariffDto(
    @Json(name = "components")
    val components: List<ContractTariffComponentDto>,

    @Json(name = "tariffName")
    val tariffName: String
)
