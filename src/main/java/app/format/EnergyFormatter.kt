/*
 * Formats energy amounts in kilowatt-hours as locale text with a short-width ICU MeasureFormat
 * created on first call.
 */
package app.format

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale

class EnergyFormatter(locale: Locale) {
    private val measureFormatter = lazy { MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT) }
    /**
     * Narrow-width formatter for the same locale, built only when its value is first read.
     */
    val altFormatter = lazy { MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW) }

    fun formatKilowattHours(kiloWatt: Number): String {
        val kiloWatt2 = Measure(kiloWatt, MeasureUnit.KILOWATT_HOUR)
        return measureFormatter.value.format(kiloWatt2)
    }
}
