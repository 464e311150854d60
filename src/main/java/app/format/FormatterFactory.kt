/*
 * Maps an integer index to a new formatter for one locale, returning it as Any, so callers cast it
 * to the type they expect. Indices 0 to 12 build ICU number, measure and list formatters or
 * java.time formatters. Indices 13 to 21 construct classes of this package with the same locale,
 * and any other index builds a TimeFormatter. Each invoke creates a fresh object, so callers wrap
 * it in lazy to build each formatter once. Date and time formatters take the system default zone
 * at the moment invoke runs.
 */
package app.format

import android.icu.math.BigDecimal
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.icu.text.ListFormatter
import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import android.os.Build
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

internal class FormatterFactory(
    private val locale: Locale,
    private val index: Int,
) : () -> Any {
    /**
     * A wrong index for the expected type only shows up as a ClassCastException at the caller's
     * cast.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> NumberFormat.getIntegerInstance(locale)

            1 -> DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                .withLocale(locale)
                .withZone(ZoneId.systemDefault())

            2 -> DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
                .withLocale(locale)
                .withZone(ZoneId.systemDefault())

            3 -> DateTimeFormatter.ofPattern("MMMM yyyy")
                .withLocale(locale)
                .withZone(ZoneId.systemDefault())

            4 -> DateTimeFormatter.ofPattern("MMMM")
                .withLocale(locale)
                .withZone(ZoneId.systemDefault())

            5 -> DateTimeFormatter.ofLocalizedDateTime(
                FormatStyle.MEDIUM,
                FormatStyle.SHORT,
            )
                .withLocale(locale)
                .withZone(ZoneId.systemDefault())

            // No decimals, with half-up rounding: 2.5 prints as 3 and 2.4 as 2. The measure format
            // shows the unit in its short form.
            6 -> NumberFormat.getNumberInstance(locale)
                .apply {
                    maximumFractionDigits = 0
                    roundingMode = BigDecimal.ROUND_HALF_UP
                }.let {
                    MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT, it)
                }

            7 -> NumberFormat.getNumberInstance(locale)
                .apply {
                    maximumFractionDigits = 0
                    roundingMode = BigDecimal.ROUND_HALF_UP
                }.let {
                    MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT, it)
                }

            8 -> NumberFormat.getNumberInstance(locale)
                .apply {
                    maximumFractionDigits = 0
                    roundingMode = BigDecimal.ROUND_HALF_UP
                }.let {
                    MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT, it)
                }

            // Up to two decimals, with the number format's default rounding; e.g. 1.234 prints as
            // 1.23.
            9 -> NumberFormat.getNumberInstance(locale)
                .apply {
                    maximumFractionDigits = 2
                }.let {
                    MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT, it)
                }
            // The overload taking a type and width exists from API 33; older devices get the
            // locale's default list style.
            10 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ListFormatter.getInstance(locale, ListFormatter.Type.AND, ListFormatter.Width.NARROW)
            else
                ListFormatter.getInstance(locale)

            // Positive values get an explicit plus sign, so 5 prints as +5. With
            // ROUND_UNNECESSARY, a value that needs rounding makes formatting throw instead of
            // rounding.
            11 -> (NumberFormat.getIntegerInstance(locale) as DecimalFormat).apply {
                positivePrefix = DecimalFormatSymbols.getInstance(locale).plusSign.toString()
                negativePrefix = DecimalFormatSymbols.getInstance(locale).minusSign.toString()
                maximumFractionDigits = 0
                minimumFractionDigits = 0
                roundingMode = BigDecimal.ROUND_UNNECESSARY
            }

            12 -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                .withLocale(locale)
                .withZone(ZoneId.systemDefault())

            13 -> TimeFormatter2(locale)

            14 -> DayOfWeekFormatter(locale)

            15 -> DecimalHolder(locale)

            16 -> DurationFormatter(locale)

            17 -> ListJoiner(locale)

            18 -> KilowattFormatter(locale)

            19 -> EnergyFormatter(locale)

            20 -> DistanceFormatter(locale)

            21 -> DateFormatter(locale)

            else -> TimeFormatter(locale)
        }
}
