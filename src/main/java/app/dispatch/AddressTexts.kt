package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.charging4.Country
import app.format.AddressFormatter
import app.theme.LocalFormatters

/*
 * AddressFormatter's composable texts as compiled callers call them, with the composer last:
 * each runs the composable through the bridge of the project guide and returns its text.
 */

/** The one-line address (street and house number, postal code and city) of the app's formatter. */
fun AddressFormatter.Companion.formatFullAddress(
    streetName: String, houseNumber: String, zipCode: String, city: String, composer: Composer,
): String {
    val block: @Composable () -> String = {
        LocalFormatters.current.addressFormatter.formatFullAddress(streetName, houseNumber, zipCode, city)
    }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> String)(composer, 0)
}

/** [AddressFormatter.Companion.formatPostalAddress] (name, company, street and country lines). */
fun AddressFormatter.formatPostalAddress(
    countryCode: Country, state: String?, province: String?, lastName: String?, firstName: String?,
    streetName: String?, houseNumber: String?, company: String?, composer: Composer, changed: Int,
): String {
    val block: @Composable () -> String = {
        AddressFormatter.formatPostalAddress(countryCode, state, province, lastName, firstName, streetName, houseNumber, company)
    }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> String)(composer, 0)
}
