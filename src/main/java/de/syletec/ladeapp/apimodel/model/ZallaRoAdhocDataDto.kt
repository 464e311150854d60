package de.syletec.ladeapp.apimodel.model

import app.api.enums.CountryCode
import app.api.enums.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Specific data needed to process a charging transaction in ad-hoc mode
 */
@JsonClass(generateAdapter = true)
data class ZallaRoAdhocDataDto(

    @Json(name = "tariffId")
    val tariffId: String? = null,

    @Json(name = "lastName")
    val lastName: String? = null,

    @Json(name = "firstName")
    val firstName: String? = null,

    @Json(name = "country")
    val country: CountryCode? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "acceptedTermsAndConditionsDateTime")
    val acceptedTermsAndConditionsDateTime: OffsetDateTime? = null,

    @Json(name = "acceptedDataPolicyDateTime")
    val acceptedDataPolicyDateTime: OffsetDateTime? = null,

    @Json(name = "maskedCreditCard")
    val maskedCreditCard: String? = null,

    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethod? = null,

    @Json(name = "txId")
    val txId: Long? = null,

    @Json(name = "reference")
    val reference: String? = null

)
