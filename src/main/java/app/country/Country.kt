/*
 * Pairs a country code with its localized display name and a flag emoji built from its ISO
 * letters; DEFAULT_FLAG holds the DE flag.
 */
package app.country

import app.charging4.Country as CountryCode
import app.locale.getDisplayCountry

data class Country(
    val code: CountryCode,
    val name: String,
    val flag: String
) {
    companion object {
        val DEFAULT_FLAG = "DE".toFlagEmoji()

        fun from(code: CountryCode): Country = Country(
            code,
            getDisplayCountry(code),
            code.isoCode.toFlagEmoji()
        )
    }
}
