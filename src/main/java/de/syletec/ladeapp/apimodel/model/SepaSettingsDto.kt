/*
 * Holds an account holder's first and last name, an IbanDto and an optional bic for SEPA settings.
 * The secondary constructor wraps a raw IBAN string in IbanDto and leaves bic null.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.IbanDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SepaSettingsDto(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "iban") val iban: IbanDto,
    @Json(name = "bic") val bic: String? = null
) {
    /** The SEPA mandate of the account holder [holderFirstName] [holderLastname] for [iban]. */
    constructor(holderFirstName: String, holderLastname: String, iban: String) :
        this(holderFirstName, holderLastname, IbanDto(iban))
}
