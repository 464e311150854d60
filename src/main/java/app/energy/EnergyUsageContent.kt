/*
 * Shows one cell of a charging transaction in a column, chosen by kind: the start date and time,
 * the duration, the end date and time, or the charged energy. Each branch takes its formatter from
 * LocalContentColors, formats one field of item and shows the text through labelText.
 */
package app.energy

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.charging4.TransactionChargingData
import app.theme.LocalFormatters as LocalContentColors
import androidx.compose.foundation.layout.ColumnScope

class EnergyUsageContent(val item: TransactionChargingData, val kind: Int) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                val dateFormatter = LocalContentColors.current.dateFormatter
                // remember has no keys, so the text is formatted on first composition and kept
                // through later recompositions of this call site.
                val date = remember {
                    dateFormatter.formatDate(item.start)
                }
                val timeFormatter = LocalContentColors.current.timeFormatter
                val time = remember {
                    timeFormatter.formatDateTime(item.start)
                }
                labelText(date)
                labelText(time)
            }

            1 -> {
                val durationFormatter = LocalContentColors.current.durationFormatter
                val timeSpan = remember {
                    durationFormatter.formatDuration(item.timeSpan.duration, item.timeSpan.unit, false)
                }
                labelText(timeSpan)
            }

            2 -> {
                val dateFormatter = LocalContentColors.current.dateFormatter
                val date = remember {
                    dateFormatter.formatDate(item.end)
                }
                val timeFormatter = LocalContentColors.current.timeFormatter
                val time = remember {
                    timeFormatter.formatDateTime(item.end)
                }
                labelText(date)
                labelText(time)
            }

            else -> {
                // Any kind other than 0, 1 or 2, negative values included, ends up here.
                val energy = LocalContentColors.current.energyFormatter
                val chargedKwh = remember {
                    // chargedKwh is wrapped as a kilowatt-hour Measure, so the formatter held in
                    // altFormatter gets the unit along with the number.
                    energy.altFormatter.value.format(
                        Measure(item.chargedKwh, MeasureUnit.KILOWATT_HOUR)
                    )
                }
                labelText(chargedKwh)
            }
        }
    }


}
