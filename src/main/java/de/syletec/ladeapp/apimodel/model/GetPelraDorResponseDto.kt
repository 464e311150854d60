/*
 * Holds one decoded response object with twelve required values, among them prices, durations and
 * lists, and three optional ones that default to null when the JSON omits them. Each JSON key
 * equals its property name.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.PaymentMethod
import app.api.enums.TerminationDateRule

/**
 * generateAdapter = true makes Moshi use GetPelraDorResponseDtoJsonAdapter from this package. Its
 * reflective constructor lookup repeats these parameter types in this exact order, so adding,
 * removing or reordering a parameter needs the same change there.
 */
@JsonClass(generateAdapter = true)
data class GetPelraDorResponseDto
(
    @param:Json(name = "id")
    val id: String,

    @param:Json(name = "pelraDorName")
    val pelraDorName: String,

    @param:Json(name = "setupFeeGross")
    val setupFeeGross: PriceDto,

    @param:Json(name = "monthlyFeeList")
    val monthlyFeeList: List<MonthlyFeeDto>,

    @param:Json(name = "maxCountOfCards")
    val maxCountOfCards: Int,

    @param:Json(name = "cardOrderFee")
    val cardOrderFee: PriceDto,

    @param:Json(name = "monthlyCardBaseFee")
    val monthlyCardBaseFee: PriceDto,

    @param:Json(name = "furtherContractInformationUrl")
    val furtherContractInformationUrl: String,

    @param:Json(name = "initialDuration")
    val initialDuration: DurationDto,

    @param:Json(name = "cancellationNoticePeriod")
    val cancellationNoticePeriod: DurationDto,

    @param:Json(name = "cancellationTime")
    val cancellationTime: TerminationDateRule,

    @param:Json(name = "paymentMethodList")
    val paymentMethodList: List<PaymentMethod>,

    @param:Json(name = "additionalInformation")
    val additionalInformation: String? = null,

    @param:Json(name = "automaticRenewalDuration")
    val automaticRenewalDuration: DurationDto? = null,

    @param:Json(name = "futurePelraDor")
    val futurePelraDor: FuturePelraDorDto? = null
) {

}
