package app.energy

import android.icu.text.MeasureFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.LocalizedResources
import java.util.Locale

/*
 * Pieces of EnergyUsageContent: the energy formatter and the plain form of labelText.
 */

/** Formats measures such as the charged energy with their unit, e.g. "2.45 kWh". */
class EnergyFormatter(val locale: Locale) {
    /** The short form of the unit ("kWh"), built on first use. */
    val altFormatter: Lazy<MeasureFormat> = lazy { MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT) }
}

/** The energy formatter in the locale of these resources. */
val LocalizedResources.energyFormatter: EnergyFormatter
    get() = EnergyFormatter(addressFormatter.locale)

/** A line of the transaction's detail card, as [labelText] draws it. */
@Composable
fun labelText(text: String) {
    labelText(text, currentComposer, 0)
}
