package app.energy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.format.EnergyFormatter
import app.theme.LocalizedResources

/*
 * Pieces of EnergyUsageContent: the energy formatter's accessor and the plain form of labelText.
 */

/** The energy formatter of these resources (the formatters' kind 19). */
val LocalizedResources.energyFormatter: EnergyFormatter
    get() = getLayers()

/** A line of the transaction's detail card, as [labelText] draws it. */
@Composable
fun labelText(text: String) {
    labelText(text, currentComposer, 0)
}
