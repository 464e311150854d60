/*
 * Formats power in kilowatts with a narrow-width ICU MeasureFormat built on first use. The
 * LocalizedResources property builds a new formatter on every read from its addressFormatter's
 * locale, so the MeasureFormat is created again for each instance.
 */
package app.format

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import app.theme.LocalizedResources
import java.util.Locale

class KilowattFormatter(locale: Locale) {
    private val formatter = lazy { MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW) }

    fun format(kiloWatt: Double?): String {
        val kiloWatt2 = Measure(kiloWatt, MeasureUnit.KILOWATT)
        return formatter.value.format(kiloWatt2)
    }
}

/** The kilowatt formatter in the locale of these resources. */
val LocalizedResources.kilowattFormatter: KilowattFormatter
    get() = KilowattFormatter(addressFormatter.locale)
