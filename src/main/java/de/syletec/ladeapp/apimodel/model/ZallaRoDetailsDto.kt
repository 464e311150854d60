package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Details of a charging transaction
 */
@JsonClass(generateAdapter = true)
data class ZallaRoDetailsDto(
        @Json(name = "zallaRo")
        val zallaRo: ZallaRoDto,

        @Json(name = "chargeStation")
        val chargeStation: ChargeStationPreviewDto,

        @Json(name = "chargeStationAddress")
        val chargeStationAddress: AddressDto,

        @Json(name = "operator")
        val operator: OperatorDto,

        @Json(name = "provider")
        val provider: ProviderDto? = null,

        @Json(name = "appliedPricingBlock")
        val appliedPricingBlock: PricingBlockDto? = null,

        @Json(name = "contractBillingAddress")
        val contractBillingAddress: BillingAddressDto? = null,

        @Json(name = "adhocBillingAddress")
        val adhocBillingAddress: AdhocBillingDataDto? = null

)
