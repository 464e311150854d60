/*
 * Formats integers with the locale's integer format, built lazily, either alone or as a from-to
 * range through integer_range_format; e.g. 1000 and 2000 in English fill it with 1,000 and 2,000.
 */
package app.format

import de.syletec.ladeapp.R
import android.content.Context
import android.icu.text.NumberFormat
import java.util.Locale

class NumberFormatter internal constructor(
    locale: Locale,
    private val context: Context,
) {
    val numberFormat: NumberFormat by lazy {
        FormatterFactory(locale, 0).invoke() as NumberFormat
    }

    fun formatNumber(number: Int): String = numberFormat.format(number)

    fun formatRange(from: Int, to: Int): String =
        context.getString(
                R.string.integer_range_format,
                numberFormat.format(from),
                numberFormat.format(to),
        )
}
