/*
 * Compose parts of a detail screen: a clickable summary card at its head, and a column with the
 * payload's title and text over the data's entry rows. Header and Body are the composables. header
 * and body wrap them through bridge for compiled callers that pass a Composer, and they ignore the
 * changed flags. Clicks on entries are not handled here but passed on, per entry, to the caller's
 * callbacks.
 */
package details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.ui.components.bridge
import model.DetailData
import payloads.DetailPayload
import settings.EntryRows
import settings.EntryClickLambda
import summary.SummaryState

/** The parts of a detail screen: the summary at its head and the body under it. */
object DetailViews {
    /** The [summary] in a clickable card, with a progress bar while [loading]; nothing without one. */
    @Composable
    fun Header(summary: SummaryState?, loading: Boolean, modifier: Modifier, onClick: () -> Unit) {
        // Without a summary nothing is drawn, so onClick cannot fire.
        if (summary == null) return
        OutlinedCard(modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Column(Modifier.padding(16.dp)) {
                Text(summary.title, style = ThemeUtils.typographyLocal.current.getLabelStyle())
                Text(summary.value, style = ThemeUtils.typographyLocal.current.titleStyle())
                // The bar sits under the value only while loading; the summary stays shown
                // meanwhile.
                if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
            }
        }
    }

    @JvmStatic
    fun header(summary: SummaryState?, loading: Boolean, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        bridge(composer) { Header(summary, loading, modifier, onClick) }

    /**
     * The [payload]'s title and text, then the [data]'s entries; a click on an entry goes to
     * [onEntryClick], its trailing action to [onEntryAction].
     */
    @Composable
    fun Body(
        data: DetailData?, payload: DetailPayload?, onEntryClick: ((Any?) -> Unit)?, onEntryAction: ((Any?) -> Unit)?,
        modifier: Modifier,
    ) {
        Column(modifier.fillMaxWidth()) {
            if (payload != null) {
                Text(payload.title, Modifier.padding(horizontal = 16.dp), style = ThemeUtils.typographyLocal.current.titleStyle())
                payload.text?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) }
            }
            // Null data or null entries draws no rows. Each entry is wrapped twice, with 0 for the
            // row click and 1 for the trailing action, and a null callback is passed on as it is.
            data?.entries?.forEach { entry ->
                EntryRows.EntryRow(entry, EntryClickLambda(onEntryClick, entry, 0), EntryClickLambda(onEntryAction, entry, 1), Modifier)
            }
        }
    }

    /**
     * Here a null modifier becomes the plain Modifier, whereas header requires one.
     */
    @JvmStatic
    fun body(
        data: DetailData?, payload: DetailPayload?, onEntryClick: ((Any?) -> Unit)?, onEntryAction: ((Any?) -> Unit)?,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = bridge(composer) { Body(data, payload, onEntryClick, onEntryAction, modifier ?: Modifier) }
}
