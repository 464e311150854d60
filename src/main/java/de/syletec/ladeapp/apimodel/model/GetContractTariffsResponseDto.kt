/*
 * Holds a response's basic contract tariff together with a list of specific tariffs; both fields
 * are required and non-null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetContractTariffsResponseDto(
    @Json(name = "basicTariff")
    val basicTariff: ContractTariffDto,
    @Json(name = "specificTariffs")
    val specificTariffs: List<ContractTariffDto>
)
