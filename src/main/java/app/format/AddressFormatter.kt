/*
 * Builds display strings for addresses and parking spots from string resources, inside Compose.
 * Instance methods format a street line and a city line and join them into a full address. The
 * companion functions read the shared AddressFormatter, and a name formatter, from
 * LocalFormatters.current, so they only run during composition. The parking spot text groups spots
 * by floor and, where floors or spot numbers are whole numbers in an unbroken run, collapses them
 * into a range; otherwise it falls back to a floor-only text or the section header. The locale's
 * integer format is built on first use and serves these range texts.
 */
package app.format

import de.syletec.ladeapp.R
import kotlinx.collections.immutable.ImmutableList
import android.content.Context
import android.icu.text.NumberFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.charging4.Country
import app.theme.LocalFormatters
import java.util.Locale
import kotlin.math.abs

class AddressFormatter constructor(
    val locale: Locale,
    val context: Context,
) {
    /**
     * Integer format of this formatter's locale, used by the companion's range texts; e.g. 1234 in
     * German prints as 1.234.
     */
    private val numberFormat by lazy {
        context.run {
            NumberFormat.getIntegerInstance(locale)
        }
    }

    /**
     * Blankness is tested on the formatted lines, so whether empty inputs drop a line depends on
     * the template text. When both lines remain they fill address_format_w2space; otherwise the
     * one non-blank line is returned, or an empty string if neither is.
     */
    @Composable
    fun formatFullAddress(streetName: String, houseNumber: String, zipCode: String, city: String): String {
        val streetLine = formatStreetLine(streetName, houseNumber)

        val cityLine = formatCityLine(zipCode, city)

        return when {
            streetLine.isNotBlank() && cityLine.isNotBlank() -> stringResource(
                R.string.address_format_w2space,
                streetLine,
                cityLine
            )

            streetLine.isNotBlank() -> streetLine

            cityLine.isNotBlank() -> cityLine

            else -> ""
        }
    }


    /**
     * Arguments go into the template as given, so empty parts are not removed here.
     */
    @Composable
    fun formatCityLine(zipCode: String, city: String): String {
        return stringResource(
            R.string.address_format_city,
            zipCode,
            city
        )
    }

    @Composable
    fun formatStreetLine(streetName: String, houseNumber: String): String {
        return stringResource(
            R.string.address_format_w_space,
            streetName,
            houseNumber,
        )
    }

    companion object {
        /**
         * Returns null for an empty list, and also wherever the section header is the fallback but
         * withSegment is false.
         */
        @Composable
        fun formatParkingSpots(
            parkingSpotInfos: ImmutableList<ParkingSpot>,
            withSegment: Boolean = true,
        ): String? {
            // The companion has no instance of its own, so it borrows the composition's formatter
            // for its locale-aware integer format.
            val addressFormatter = LocalFormatters.current.addressFormatter

            val sectionHeader = if (withSegment)
                stringResource(R.string.section_header_parking_spot)
            else
                null

            // groupBy keeps floors in order of first appearance and never creates an empty group;
            // spots with a null floor form a group of their own.
            val floorGroups = parkingSpotInfos
                .groupBy { it.floorLevel }

            return when (floorGroups.size) {
                //  No Floor
                0 -> null

                // Exactly one floor
                1 -> {
                    // Fetch First Item
                    val onlyFloor = floorGroups.keys.first()
                    // Spot numbers of the single floor, which may include nulls.
                    val numbers = floorGroups[onlyFloor]?.map { it.parkingSpotNumber } ?: listOf()

                    when {
                        // A missing or blank floor gives only the section header, whatever the
                        // spot numbers are.
                        onlyFloor.isNullOrBlank() -> sectionHeader

                        numbers.isEmpty() -> stringResource(
                            R.string.parking_spots_format,
                            onlyFloor
                        )

                        // With one spot, floor "2" and spot "14" fill parking_spots_floor_format
                        // with both; a blank or null number gives the floor-only text.
                        numbers.size == 1 -> {
                            // Do we have 1 number?
                            val numberString = numbers.firstOrNull()

                            if (numberString.isNullOrBlank()) {
                                stringResource(
                                    R.string.parking_spots_format,
                                    onlyFloor
                                )
                            } else {
                                stringResource(
                                    R.string.parking_spots_floor_format,
                                    onlyFloor,
                                    numberString
                                )
                            }
                        }

                        else -> {
                            // Is there more than one number?
                            // Sort all items that can be cast to int (if possible)
                            val numberInts = numbers.map { it?.toIntOrNull() }
                            // One null or non-integer number, e.g. ["5", "A"], sends the whole
                            // floor to the floor-only text.
                            val allNumbersAreValid = numberInts.all { it != null }

                            if (allNumbersAreValid) {
                                // Sorting is numeric after parsing, so ["10", "9"] becomes [9,
                                // 10].
                                val sortedNumbers = numberInts.filterNotNull().sorted()

                                // Check if all elements are consequent
                                // zipWithNext will fetch sublists with 2 elements stepping one item at a time.
                                // e.g. The list [ 1, 2, 3, 4 ] results in three tuples: (1, 2), (2, 3), and (3, 4).
                                val allElementsAreConsequent =
                                    sortedNumbers.zipWithNext().all { widow ->
                                        val (first, second) = widow

                                        // The list is sorted ascending, so the difference is never
                                        // negative. Equal numbers give 0 and break the run; e.g.
                                        // "5" and "05" both parse to 5 and fall back to the
                                        // floor-only text.
                                        abs(second - first) == 1
                                    }

                                // ["7", "5", "6"] sorts to [5, 6, 7] and prints the floor with the
                                // range 5 to 7, while [5, 7] misses 6 and gets the floor-only
                                // text.
                                if (allElementsAreConsequent) {
                                    val lowestNumber = sortedNumbers.first()
                                    val highestNumber = sortedNumbers.last()

                                    stringResource(
                                        R.string.parking_spots_floor_number_range_format,
                                        onlyFloor,
                                        addressFormatter.numberFormat.format(lowestNumber),
                                        addressFormatter.numberFormat.format(highestNumber)
                                    )
                                } else {
                                    stringResource(
                                        R.string.parking_spots_format,
                                        onlyFloor
                                    )
                                }
                            } else {
                                // There are none-integer values
                                stringResource(
                                    R.string.parking_spots_format,
                                    onlyFloor
                                )
                            }
                        }
                    }
                }

                // More than on floors are present
                else -> {
                    // We ignore the numbers and show the floors as a range when they are consecutive
                    val allItemsInts = floorGroups.keys.map { it?.toIntOrNull() }
                    // A null floor key, or a floor that is not an integer, makes the result the
                    // section header.
                    val validFloorValues = allItemsInts.all { it != null }

                    if (validFloorValues) {
                        val floorNumbers = allItemsInts.filterNotNull().sorted()

                        // Floors "-1", "0" and "1" sort to [-1, 0, 1] and print as a range from -1
                        // to 1, while floors "1" and "3" leave a gap and give the section header.
                        // Distinct keys such as "1" and "01" both parse to 1, differ by 0 and also
                        // fall back.
                        val allFloorsAreConsequent =
                            floorNumbers.zipWithNext().all { widow ->
                                val (first, second) = widow

                                abs(second - first) == 1
                            }

                        if (allFloorsAreConsequent) {
                            val lowestFloor = floorNumbers.first()
                            val highestFloor = floorNumbers.last()

                            stringResource(
                                R.string.parking_spots_floor_level_range_format,
                                addressFormatter.numberFormat.format(lowestFloor),
                                addressFormatter.numberFormat.format(highestFloor)
                            )
                        } else
                            sectionHeader

                    } else
                        sectionHeader
                }
            }
        }

        /**
         * Builds up to four lines (name, company, street, country) and joins the non-blank ones
         * with newlines. E.g. with no name or company and no state or province, the result is the
         * street line, a newline, then the country's name.
         */
        @Composable
        fun formatPostalAddress(
            countryCode: Country,
            state: String?,
            province: String?,
            lastName: String? = null,
            firstName: String? = null,
            streetName: String?,
            houseNumber: String? = null,
            company: String? = null,
        ): String {
            val nameFormatter = LocalFormatters.current.nameFormatter

            // Without a first name the name is the last name alone, possibly null. With one, the
            // name formatter's full name is used, falling back to the last name when it returns
            // null.
            var name = lastName
            if (firstName != null) {
                name = nameFormatter.formatFullName(
                    firstName,
                    lastName ?: ""
                ) ?: name
            }

            val addressFormatter = LocalFormatters.current.addressFormatter

            // A null street yields an empty line, which the final filter drops; a null house
            // number is passed as empty text.
            val streetAddress = if (streetName != null) {
                addressFormatter.formatStreetLine(
                    streetName,
                    houseNumber ?: ""
                )
            } else {
                ""
            }

            // If either state or province is given, both go into the template, with the missing
            // one as empty text; otherwise the line is the country's name alone.
            val countryLine = if (state != null || province != null) {
                stringResource(
                    R.string.address_format_w2country,
                    countryCode.name,
                    state ?: "",
                    province ?: ""
                )
            } else {
                countryCode.name
            }

            // Null and blank entries are removed before joining, so no empty lines appear between
            // the remaining ones.
            return listOf(
                name,
                company,
                streetAddress,
                countryLine
            )
                .filter { !it.isNullOrBlank() }
                .joinToString("\n")
        }
    }
}
