/*
 * Moshi-adapted data class holding an IBAN as a single string.
 */
package app.api.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IbanDto(val value: String)
