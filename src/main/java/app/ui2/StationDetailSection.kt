/*
 * Lays out a station's summary as a spaced column of name, street address, operator and an
 * optional note. StationDetailSection.render gives callers that pass the composer a static entry,
 * with a null modifier replaced by Modifier.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging2.StationDetail
import app.dispatch.StationHeading
import app.dispatch.StationNote
import app.ui.components.bridge
import de.syletec.ladeapp.R

/** A station's summary: its name, address and operator, and its note when it has one. */
@Composable
fun StationDetailSummary(detail: StationDetail, modifier: Modifier = Modifier) {
    // Each pair of children is separated by 4 dp.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The name and the note use StationHeading and StationNote from app.dispatch rather than
        // plain Text.
        StationHeading(detail.name)
        // Only the street name and house number fill the address format; zip code and city are not
        // shown here.
        Text(
            stringResource(R.string.address, detail.address.streetName, detail.address.houseNumber),
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(detail.operator.name, style = MaterialTheme.typography.bodyMedium)
        // A note that is null, empty or only whitespace, such as "  ", shows nothing.
        detail.note?.takeIf { it.isNotBlank() }?.let { StationNote(it) }
    }
}

/** [StationDetailSummary] for the compiled restart lambda (DispatchingComposable's default kind). */
object StationDetailSection {
    @JvmStatic
    fun render(detail: StationDetail, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        bridge(composer) { StationDetailSummary(detail, modifier ?: Modifier) }
}
