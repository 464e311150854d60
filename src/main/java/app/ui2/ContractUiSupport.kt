package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.charging4.PelraDorPreview
import app.format.CurrencyFormatter
import app.format.DurationFormatter
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.toImmutableList

/*
 * Pieces the contract offer components (ContractUiComponents.kt) draw with, in the forms they
 * call them.
 */

/** The currency formatter of the app's formatters (their getSpacing()). */
internal val LocalizedResources.spacing: CurrencyFormatter get() = getSpacing()

/** The duration formatter of the app's formatters (their getIcons()). */
internal val LocalizedResources.icons: DurationFormatter get() = getIcons()

/** Two lines of text, each in its own style: a label above its value. */
@Composable
fun TwoLineText(
    line1: String,
    line1Style: TextStyle,
    line2: String,
    line2Style: TextStyle,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        StyledText(line1, style = line1Style)
        StyledText(line2, style = line2Style)
    }
}

/** A card that is a button labelled [text]. */
@Composable
fun ClickableCard(text: String, onClick: () -> Unit, modifier: Modifier) {
    MaterialComponentsKt.ClickableCard(modifier = modifier, onClick = onClick) {
        StyledText(text, Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}

/** [app.ui.ClickableSurface] with its content padding given as [padding]. */
@Composable
fun ClickableSurface(modifier: Modifier, padding: PaddingValues, content: @Composable () -> Unit) {
    app.ui.ClickableSurface(modifier = modifier, contentPadding = padding, content = content)
}

/** A plain (not clickable) card around [content]. */
@Composable
fun ContentCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow),
        content = content,
    )
}

/**
 * A contract offer in the offer list: its name with the "select contract" button, the tariffs and
 * the additional information, and a link to the offer's details.
 */
@Composable
fun ContractContent(
    pelraDor: PelraDorPreview,
    onSelectContract: (PelraDorPreview) -> Unit,
    onDetailsClicked: (PelraDorPreview) -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        LabeledActionRow(pelraDor.pelraDorName, onClick = { onSelectContract(pelraDor) })
        Spacer(Modifier.height(8.dp))
        OfferList(pelraDor.tariffsPreviews.toImmutableList())
        pelraDor.additionalInfo?.let { AdditionalInfoSection(it) }
        TextButton(onClick = { onDetailsClicked(pelraDor) }, modifier = Modifier.fillMaxWidth()) {
            StyledText(stringResource(R.string.further_contract_information))
        }
    }
}
