package app.format

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds one locale; the decimal format that parses to BigDecimal is built on first use.
 */
class DecimalHolder(val locale: Locale) {
    val decimalFormat: Lazy<DecimalFormat> = lazy {
        (NumberFormat.getNumberInstance(locale) as DecimalFormat).apply {
            decimalFormatSymbols = java.text.DecimalFormatSymbols.getInstance(locale)
            // Parsing to BigDecimal keeps every decimal digit instead of rounding through double.
            isParseBigDecimal = true
        }
    }
}
