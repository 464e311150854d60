package app.format

import app.theme.LocalizedResources
import java.text.NumberFormat
import java.util.Locale

/** Formats a power in kilowatts (the unit is in the surrounding string): at most one decimal. */
class KilowattFormatter(locale: Locale) {
    private val numberFormat = NumberFormat.getNumberInstance(locale).apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
    }

    fun format(kilowatts: Double): String = numberFormat.format(kilowatts)
}

/** The kilowatt formatter in the locale of these resources. */
val LocalizedResources.kilowattFormatter: KilowattFormatter
    get() = KilowattFormatter(addressFormatter.locale)
