package app.ui2

import app.api.enums.CountryCode
import app.charging4.Country

// Falls back to UNKNOWN_API_VALUE when no code matches, ignoring case.
fun Country.toCountryCode(): CountryCode =
    CountryCode.entries.firstOrNull { it.apiValue.equals(code, ignoreCase = true) }
        ?: CountryCode.UNKNOWN_API_VALUE

/**
 * Passes the entry's own apiValue spelling, so a code matched ignoring case in toCountryCode does
 * not keep its original case.
 */
fun CountryCode.toCountry(): Country = Country.fromCode(apiValue)
