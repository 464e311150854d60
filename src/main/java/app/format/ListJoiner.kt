/*
 * Joins strings into one locale-aware list phrase with ICU ListFormatter, optionally cutting the
 * list short and ending it with a count of the rest.
 */
package app.format

import android.icu.text.DecimalFormat
import android.icu.text.ListFormatter
import android.icu.text.NumberFormat
import java.util.Locale

class ListJoiner(locale: Locale) {
    private val listFormatter = lazy { ListFormatter.getInstance(locale) }
    private val countFormatter = lazy { NumberFormat.getIntegerInstance(locale) as DecimalFormat }

    // Lists at most `limit` items and appends the count of the remaining ones
    fun joinLimited(items: List<String>, limit: Int): String = when {
        items.isEmpty() -> ""
        // A single item is returned as is, whatever the limit.
        items.size == 1 -> items.first()
        // Example: five items with limit 2 pass the first two plus the count 3, written with the
        // locale's digits and grouping, as a third list entry.
        items.size > limit -> listFormatter.value.format(
            items.take(limit) + countFormatter.value.format(items.size - limit)
        )
        else -> listFormatter.value.format(items)
    }
}
