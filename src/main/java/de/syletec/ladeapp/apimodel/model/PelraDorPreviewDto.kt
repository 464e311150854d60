package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.PaymentMethod
import app.api.enums.Visibility

/**
 * Properties without defaults must be present and non-null in the JSON or parsing fails.
 * additionalInformation and futurePelraDor may be missing or null. The adapter looks up the
 * constructor by this parameter order.
 */
@JsonClass(generateAdapter = true)
data class PelraDorPreviewDto(
    @Json(name = "id") val id: String,
    @Json(name = "pelraDorName") val pelraDorName: String,
    @Json(name = "publishType") val publishType: Visibility,
    @Json(name = "setupFeeGross") val setupFeeGross: PriceDto,
    @Json(name = "monthlyFeeList") val monthlyFeeList: List<MonthlyFeeDto>,
    @Json(name = "cardOrderFee") val cardOrderFee: PriceDto,
    @Json(name = "monthlyCardBaseFee") val monthlyCardBaseFee: PriceDto,
    @Json(name = "tariffsPreview") val tariffsPreview: List<TariffPreviewDto>,
    @Json(name = "paymentMethodList") val paymentMethodList: List<PaymentMethod>,
    @Json(name = "maxCountOfCards") val maxCountOfCards: Int,
    @Json(name = "additionalInformation") val additionalInformation: String? = null,
    @Json(name = "futurePelraDor") val futurePelraDor: FuturePelraDorDto? = null

)
