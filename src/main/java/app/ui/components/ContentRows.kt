package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.Operator
import app.charging4.Provider
import app.energy.ShowContactCard
import de.syletec.ladeapp.R

/** The labelled values of a [ContentRow]; also callable on its own for a single header. */
object ContentRowScope {
    /** [title] as a small label over [message]; a missing message reads "Not available". */
    @Composable
    fun SectionHeader(title: String, message: String?, modifier: Modifier = Modifier) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(message ?: stringResource(R.string.not_available), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/** Labelled values side by side, with the card's inner padding. */
@Composable
fun ContentRow(modifier: Modifier?, content: @Composable ContentRowScope.() -> Unit) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        ContentRowScope.content()
    }
}

/** The contacts of a charge: the operator's (when known) and the provider's. */
@Composable
fun TraceViewCard(operator: Operator?, provider: Provider?, modifier: Modifier?) {
    Box(modifier ?: Modifier) {
        ShowContactCard(operator, provider)
    }
}
