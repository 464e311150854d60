/*
 * Data for creating a customer, from which Moshi generates a JSON adapter.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.CustomerType2

/**
 * Only type and marketingConsent have no defaults, so they are the ones that must be present when
 * reading. contactPhoneNumber is the replacement named by the deprecation of contact.
 */
@JsonClass(generateAdapter = true)
data class CreateCustomerDto(
    /**
     * Type of customer
     *
     */
    @Json(name="type") val type: CustomerType2,
    @Json(name="marketingConsent") val marketingConsent: Boolean,
    @Json(name="contact") @Deprecated(
        message = "This property is deprecated and will be removed early 2026 at the API!",
        replaceWith = ReplaceWith(expression = "this.contactPhoneNumber"))
    val contact: ContactInfoDto? = null,
    @Json(name="contactPhoneNumber") val contactPhoneNumber: String? = null,
    /**
     * Name of the company
     *
     */
    @Json(name="companyName") val companyName: String? = null
)
